/*
 * The compute method switches on the kind given at construction, casts the stored source to the
 * type that branch needs, and passes it to one private static helper. The helpers read values from
 * a video-player utilities module, fetch the player of a visible player view, invalidate or reset
 * lists of objects, and create wrappers, bindings, caches and views. Other helpers set up an
 * encrypted store and its master key, recreate a stereo renderer, and answer telemetry identity
 * and naming queries. Helpers with no useful result return Done.INSTANCE. Kinds that have no case,
 * including 18 and 19, reach the default branch, which treats source as a Context.
 */
package app.media;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.util.LruCache;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.quicklog.LightweightQuickPerformanceLogger;
import com.facebook.react.panelapp.ocherovideoplayer.OCHeroUtilsModule;
import com.facebook.react.panelapp.ocherovideoplayer.OCHeroVideoPlayerViewManager;
import com.facebook.react.uimanager.ViewManager;
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;
import com.lorletix.media.stereoview.StereoSurfaceRenderer;
import com.lorletix.react.accesstoken.AccessTokenModule;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.KeyGenerator;

// Runs one of several small tasks against the source object, selected by kind.
public final class MultiTask extends TaskBase implements Producer {
    /**
     * Chooses the compute branch; it is final, so one instance always runs the same task.
     */
    public final int kind;
    public final Object source;

    public MultiTask(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object compute() {
        // A kind paired with a source of the wrong type throws ClassCastException at the cast,
        // before the helper runs. The List casts for kinds 5 and 6 check only that source is a
        // List; the element casts happen inside the helpers.
        switch (kind) {
            case 0:
                return wrapHeroUtils((OCHeroUtilsModule) source);
            case 1:
                return touchVisibleVideoPlayer((HeroVideoPlayerView) source);
            case 2:
                return resolveFirstValue(((OCHeroVideoPlayerViewManager) source));
            case 3:
                return resolveSecondValue(((OCHeroVideoPlayerViewManager) source));
            case 4:
                return resolveThirdValue(((OCHeroVideoPlayerViewManager) source));
            case 5:
                return invalidateAll((List<Invalidatable>) source);
            case 6:
                return resetViewManagers((List<ViewManager>) source);
            case 7:
                return createHostWrapper((HostComponent) source);
            case 8:
                return createBinding((BindingHost) source);
            case 9:
                return createStateView((StateSource) source);
            case 10:
                return createLruCache();
            case 11:
                // Kinds 11 to 15 differ only in the cache name handed to createSecureStore.
                return createSecureStore((AccountAuthProviderImpl) source, "AppSecureStore_com.facebook_Facebook");
            case 12:
                return createSecureStore((AccountAuthProviderImpl) source, "AppSecureStore_com.instagram_Instagram");
            case 13:
                return createSecureStore((AccountAuthProviderImpl) source, "AppSecureStore_com.meta_Meta");
            case 14:
                return createSecureStore((AccountAuthProviderImpl) source, "AppSecureStore_com.lorletix_Oculus");
            case 15:
                return createSecureStore((AccountAuthProviderImpl) source, "AppSecureStore_com.threads_Threads");
            case 16:
                try {
                    // compute cannot declare KeyStoreException, so sneakyThrow rethrows the same
                    // exception object without wrapping it.
                    return createMasterKey((EncryptedSharedPrefSecureStore) source);
                } catch (KeyStoreException e) {
                    throw sneakyThrow(e);
                }
            case 17:
                return recreateRenderer((StereoPlayer) source);
            case 20:
                return getAccountManager((AccessTokenModule) source);
            case 21:
                return hasValidIdentifier((TelemetryClient) source);
            case 22:
                return createTelemetryContext((TelemetryClient) source);
            case 23:
                return resolveComponentName((TelemetryContext) source);
            case 24:
                return getPackageName((TelemetryContext) source);
            case 25:
                return createTelemetryLogger();
            // Kinds 18, 19 and any other value without a case build a hidden view from source as a
            // Context.
            default:
                return createHiddenView((Context) source);
        }
    }

    /**
     * Returns null when the module's A00 is null; otherwise it returns a new handle around that
     * value.
     */
    private static HeroUtilsHandle wrapHeroUtils(OCHeroUtilsModule receiver) {
        HeroUtilsState result = receiver.A00;
        if (result != null) {
            return new HeroUtilsHandle(result);
        }
        return null;
    }

    /**
     * Fetches the player only when the view is active, its vertical span overlaps the display, it
     * has a player source and Checks.isVisible agrees. For example, top 1900 with height 300 on a
     * 1920-pixel display gives bottom 2200; since 1900 < 1920 and 2200 > 0, the span overlaps.
     */
    private static Done touchVisibleVideoPlayer(HeroVideoPlayerView receiver) {
        Set<String> set = HeroVideoPlayerView.KEYS;
        if (receiver.active) {
            int[] location = new int[2];
            receiver.getLocationOnScreen(location);
            // location[1] is the view's top edge in screen pixels, as filled in by
            // getLocationOnScreen.
            int top = location[1];
            int bottom = receiver.getHeight() + top;
            if (top < CommonHelpers.displayMetrics(receiver).heightPixels && bottom > 0 && receiver.active && receiver.playerSource != null && Checks.isVisible(receiver)) {
                receiver.getVideoPlayer$arvr_libraries_react_panellib_Components_OCHeroVideoPlayer_java_com_facebook_react_panelapp_ocherovideoplayer_ocherovideoplayer();
            }
        }
        return Done.INSTANCE;
    }

    /**
     * Kinds 2, 3 and 4 share this lookup and differ only in reading the module's A03, A04 or A05.
     * When the module is missing, the exception built by CommonHelpers.unavailable is thrown
     * instead.
     */
    private static Object resolveFirstValue(OCHeroVideoPlayerViewManager receiver) {
        OCHeroUtilsModule utilsModule = receiver.A00.A03(OCHeroUtilsModule.class);
        if (utilsModule == null) {
            throw CommonHelpers.unavailable("OCHeroUtilsModule is not available");
        }
        return utilsModule.A03.getValue();
    }

    private static Object resolveSecondValue(OCHeroVideoPlayerViewManager receiver) {
        OCHeroUtilsModule utilsModule = receiver.A00.A03(OCHeroUtilsModule.class);
        if (utilsModule == null) {
            throw CommonHelpers.unavailable("OCHeroUtilsModule is not available");
        }
        return utilsModule.A04.getValue();
    }

    private static Object resolveThirdValue(OCHeroVideoPlayerViewManager receiver) {
        OCHeroUtilsModule utilsModule = receiver.A00.A03(OCHeroUtilsModule.class);
        if (utilsModule == null) {
            throw CommonHelpers.unavailable("OCHeroUtilsModule is not available");
        }
        return utilsModule.A05.getValue();
    }

    /**
     * Calls invalidate on each element in iteration order. An element that is not Invalidatable
     * throws ClassCastException, and elements after it are not reached.
     */
    private static Done invalidateAll(List receiver) {
        Iterator it = receiver.iterator();
        while (it.hasNext()) {
            ((Invalidatable) it.next()).invalidate();
        }
        return Done.INSTANCE;
    }

    /**
     * Only managers whose A01 is non-null get a new value from CommonHelpers.createEmpty; a null
     * A01 stays null.
     */
    private static Done resetViewManagers(List receiver) {
        Iterator it = receiver.iterator();
        while (it.hasNext()) {
            ViewManager viewManager = (ViewManager) it.next();
            if (viewManager.A01 != null) {
                viewManager.A01 = CommonHelpers.createEmpty();
            }
        }
        return Done.INSTANCE;
    }

    private static HostComponentWrapper createHostWrapper(HostComponent receiver) {
        return new HostComponentWrapper(receiver);
    }

    private static Binding createBinding(BindingHost receiver) {
        HostSettings settings = receiver.settings;
        return new Binding(BindingMode.DEFAULT, settings);
    }

    private static StateSourceView createStateView(StateSource current) {
        return new StateSourceView(current);
    }

    /**
     * android.util.LruCache counts each entry as 1 under the default sizeOf, so this cache holds
     * at most 5000 entries.
     */
    private static LruCache createLruCache() {
        return new LruCache(5000);
    }

    /**
     * Creates an EncryptedSharedPrefSecureStore under cacheName and records performance marker
     * points before and after. Any Exception in the try block is logged and recorded as an error
     * point, and a NoOpSecureStore is returned in its place, so construction failures do not reach
     * the caller.
     */
    private static Object createSecureStore(AccountAuthProviderImpl provider, String cacheName) {
        Context context = provider.context;
        SecureStoreMarkers secureStoreUtil = provider.secureStoreMarkers;

        // The same random cookie goes to every marker call below, including the one in the catch
        // block, for this single attempt.
        int markerCookie = secureStoreUtil.random.nextInt();
        try {
            LightweightQuickPerformanceLogger qpl = secureStoreUtil.logger;
            qpl.markerAnnotate(189415311, markerCookie, "cache_name", cacheName);
            qpl.markerPoint(189415311, markerCookie, "start_initialize_cache");
            EncryptedSharedPrefSecureStore secureCache = new EncryptedSharedPrefSecureStore(context, cacheName);
            qpl.markerPoint(189415311, markerCookie, "initialize_cache_success");
            return secureCache;
        } catch (Exception e) {
            AppLog.error("SecureStore", StringHelpers.concat("Failed to initialize EncryptedSharedPrefSecureStore for ", cacheName, ", using NoOpSecureStore fallback"), e);
            secureStoreUtil.logger.markerPoint(189415311, markerCookie, "initialize_cache_error", StringHelpers.concat("Failed to initialize EncryptedSharedPrefSecureStore for ", cacheName, ", using NoOpSecureStore fallback"));
            return new NoOpSecureStore();
        }
    }

    /**
     * Builds an AES key spec with a 256-bit size, GCM, no padding and encrypt plus decrypt
     * purposes, then checks each of those properties. It generates the key in AndroidKeyStore only
     * when the alias is absent, and returns a handle holding the alias and the spec. Any failure,
     * whether from a check or thrown by the keystore, leaves this method as a KeyStoreException.
     */
    private static MasterKeyHandle createMasterKey(EncryptedSharedPrefSecureStore receiver) throws KeyStoreException {
        try {
            receiver.context.getApplicationContext();
            MasterKeyScheme encryptionScheme = MasterKeyScheme.AES256_GCM;
            Throwable failure;
            // Only the scheme with ordinal 0 builds a spec; any other scheme goes straight to the
            // unsupported-scheme error.
            if (encryptionScheme.ordinal() == 0) {
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                // Each failed check stores an error in failure, which is thrown after the chain.
                // Whatever its type, one of the catch blocks below logs it and turns it into a
                // KeyStoreException.
                if (spec != null) {
                    KeyGenParameterSpec defaultSpec = MasterKeySpecs.DEFAULT_SPEC;
                    if (spec.getKeySize() == 256) {
                        if (Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                            if (spec.getPurposes() == (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
                                if (Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                                    // Passes when authentication is not required, or when it is
                                    // required with a validity window of at least one second. A
                                    // window below 1 means per-operation authentication, which is
                                    // rejected.
                                    if (!spec.isUserAuthenticationRequired()
                                            || spec.getUserAuthenticationValidityDurationSeconds() >= 1) {
                                        // Generate the key only if the keystore does not hold it yet.
                                        synchronized (MasterKeySpecs.LOCK) {
                                            // Holding MasterKeySpecs.LOCK makes the alias check
                                            // and the generation a single step among callers using
                                            // that lock. Two such callers therefore cannot both
                                            // find the alias missing and both generate the key.
                                            String keystoreAlias = spec.getKeystoreAlias();
                                            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                            // A KeyStore must be loaded before containsAlias can
                                            // be queried; AndroidKeyStore takes null because it
                                            // reads from no stream.
                                            keyStore.load(null);
                                            if (!keyStore.containsAlias(keystoreAlias)) {
                                                try {
                                                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                                    keyGenerator.init(spec);
                                                    keyGenerator.generateKey();
                                                } catch (ProviderException e) {
                                                    // ProviderException is unchecked; rewrapping it as
                                                    // GeneralSecurityException sends it to the matching
                                                    // catch block below with its message kept.
                                                    throw new GeneralSecurityException(e.getMessage(), e);
                                                }
                                            }
                                        }
                                        return new MasterKeyHandle(spec.getKeystoreAlias(), spec);
                                    }
                                    failure = CommonHelpers.unsupported("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                                } else {
                                    failure = StringHelpers.errorWithText("invalid padding mode, want NoPadding got ",
                                            Arrays.toString(spec.getEncryptionPaddings()));
                                }
                            } else {
                                failure = StringHelpers.errorWithNumber("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ",
                                        spec.getPurposes());
                            }
                        } else {
                            failure = StringHelpers.errorWithText("invalid block mode, want GCM got ",
                                    Arrays.toString(spec.getBlockModes()));
                        }
                    } else {
                        failure = StringHelpers.errorWithNumberAndSuffix("invalid key size, want 256 bits got ", " bits",
                                spec.getKeySize());
                    }
                } else {
                    failure = CommonHelpers.missing("KeyGenParameterSpec was null after build() check");
                }
            } else {
                failure = ObjectHelpers.errorWithValue(encryptionScheme, "Unsupported scheme: ", CommonHelpers.newStringBuilder());
            }
            throw failure;
        } catch (GeneralSecurityException e) {
            AppLog.error("EncryptedSharedPrefSecureStore", "error creating master key", e);
            throw new KeyStoreException(e);
        } catch (IOException e) {
            AppLog.error("EncryptedSharedPrefSecureStore", "error creating master key", e);
            throw new KeyStoreException(e);
        } catch (NullPointerException e) {
            AppLog.error("EncryptedSharedPrefSecureStore", "KeyStore service is null while creating master key", e);
            throw new KeyStoreException("KeyStore service unavailable", e);
        } catch (Throwable e) {
            AppLog.error("EncryptedSharedPrefSecureStore", "error creating master key", e);
            throw new KeyStoreException(e);
        }
    }

    /**
     * Releases any existing renderer, then creates a new one on the video surface's current
     * Surface using its stored width and height. The new renderer is stored on the player before
     * StereoPlayer.onRendererCreated is called.
     */
    private static Done recreateRenderer(StereoPlayer receiver) {
        StereoSurfaceRenderer existingRenderer = receiver.renderer;
        if (existingRenderer != null) {
            existingRenderer.release();
        }
        double framesPerSecond = StereoSurfaceRenderer.FRAMES_PER_SECOND;
        VideoSurface videoSurface = receiver.videoSurface;
        Object surface = videoSurface.surfaceReference().get();
        Checks.requireValue(surface);
        int width = videoSurface.width;
        int height = videoSurface.height;

        StereoSurfaceRenderer stereoRenderer = new StereoSurfaceRenderer((Surface) surface, width, height);
        // Must be assigned before onRendererCreated, which receives the player rather than the
        // renderer.
        receiver.renderer = stereoRenderer;
        StereoPlayer.onRendererCreated(receiver);
        return Done.INSTANCE;
    }

    private static AccountManager getAccountManager(AccessTokenModule receiver) {
        return AccountManager.get(receiver.context);
    }

    /**
     * The identifier is valid if identifierOf is positive or exactly -1 and the client is not
     * anonymous; 0 or -2, for example, fail this test. Otherwise, once IDENTIFIER_FLAG is ready, a
     * non-null primary or secondary identifier value still qualifies. If neither path succeeds, a
     * message naming the client is logged under the client tag.
     */
    private static boolean hasValidIdentifier(TelemetryClient receiver) {
        boolean hasIdentifier;
        if ((TelemetryClient.identifierOf(receiver) > 0 || TelemetryClient.identifierOf(receiver) == -1) && !(receiver instanceof AnonymousTelemetryClient)) {
            hasIdentifier = true;
        } else {
            hasIdentifier = false;
            if (LazyValue.isReady(TelemetryClient.IDENTIFIER_FLAG)) {
                if (receiver.primaryIdentifier.getValue() != null || receiver.secondaryIdentifier.getValue() != null) {
                    hasIdentifier = true;
                }
            }
            if (!hasIdentifier) {
                StringHelpers.logWithTag(receiver.displayName(), " couldn't be initialized, there is no valid identifier to use.", TelemetryClient.TAG);
            }
        }
        return hasIdentifier;
    }

    private static TelemetryContext createTelemetryContext(TelemetryClient receiver) {
        return new TelemetryContext(receiver.context);
    }

    private static String resolveComponentName(TelemetryContext current) {
        // Unwraps context wrappers until an Activity, Service or Application is reached.
        Context baseContext = current.context;
        Context activityContext;
        // activityContext trails baseContext by one step. The loop therefore ends on the first
        // Activity, Service, Application or non-wrapper context, or on the last wrapper whose base
        // context is null.
        do {
            activityContext = baseContext;
            if (!(baseContext instanceof ContextWrapper)) {
                break;
            }
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
        } while (!(activityContext instanceof Activity) && !(activityContext instanceof Service)
                && !(activityContext instanceof Application) && baseContext != null);
        Class<? extends Context> c = activityContext.getClass();
        String simpleName = c.getSimpleName();
        // An anonymous class has an empty simple name, so its full binary name, such as Outer$1,
        // is used instead.
        if (simpleName.length() == 0) {
            simpleName = c.getName();
        }
        Checks.requireText(simpleName);
        return simpleName;
    }

    private static String getPackageName(TelemetryContext current) {
        String tag = TelemetryContext.TAG;
        return current.context.getPackageName();
    }

    /**
     * If the logger constructor throws an Exception, it logs a warning and returns null; callers
     * must handle a null logger.
     */
    private static IPCTelemetryLogger createTelemetryLogger() {
        try {
            String tag = TelemetryContext.TAG;
            return new IPCTelemetryLogger(0);
        } catch (Exception e) {
            Log.w(TelemetryContext.TAG, "IPCTelemetryLogger initialization failed, telemetry disabled", e);
            return null;
        }
    }

    private static View createHiddenView(Context context) {
        View view = new View(context);
        // The layout params wrap content in both directions.
        view.setLayoutParams(new PanelLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A gone view takes no layout space.
        view.setVisibility(View.GONE);
        return view;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
