/*
 * Bundles many small callbacks into one UnaryFunction. Each ActionDispatcher pairs a target object
 * with an integer type, and apply() switches on that type: it casts the target or the argument to
 * the class that case expects and runs one fixed action. The actions cover back-gesture handling,
 * closing resources, view command retries, video player events, stereo layer attachment, drawable
 * progress, view manager creation, splash and consent results, surface lifecycle callbacks and
 * media control icons. Cases 5, 6 and 7 break out of the switch into one shared tail that
 * dispatches a VideoPlayerEvent; every other case returns or throws inside its own branch. Nothing
 * checks that type and target match, so the creator must pair them correctly.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.bridge.CxxCallbackImpl;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import com.facebook.react.panelapp.ocherovideoplayer.OCHeroVideoPlayerViewManager;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.meta.react.modules.splashscreen.SplashScreenModule;
import com.lorletix.ocui.view.button.OCButton;
import com.lorletix.ocui.view.drawable.ProgressGradientDrawable;
import com.lorletix.react.ReactActivity;
import com.lorletix.react.scrollview.HorizontalScrollViewManager;
import com.lorletix.react.scrollview.ScrollViewManager;
import com.lorletix.react.xe.hzoauthaccountlinking.OAuthAccountLinkingActivityBase;
import com.lorletix.spatialify.client.common.SpatialifyClientNativeUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class ActionDispatcher extends BaseLambda implements UnaryFunction {
    // Selects which of the bundled callbacks apply() runs.
    public final int type;

    /**
     * Object the selected case acts on. Its class depends on type: BackDispatcher for 0 and 1,
     * HeroVideoView for 5 to 7, StereoLayerDelegate for 11 and 12, PlayerControls for 23 and 25 to
     * 27. Cases 0, 1, 3, 5, 7, 9, 10, 26 and 29 read it through extractOwner; the other cases cast
     * it directly.
     */
    public final Object target;

    public ActionDispatcher(Object target, int type) {
        super(1);
        this.type = type;
        this.target = target;
    }

    /**
     * Checks argument, then returns the dispatcher's own target rather than argument.
     */
    public static Object extractOwner(Object argument, ActionDispatcher dispatcher) {
        RuntimeChecks.checkArgument(argument, 0);
        return dispatcher.target;
    }

    /**
     * Registers a new dispatcher built from target and type as an observer of observable, scoped to
     * owner.
     */
    public static void observeWith(ObserverOwner owner, ObservableValue observable, Object target, int type) {
        // The observer handed to observe is a fresh dispatcher, so the chosen type and target are
        // fixed for the lifetime of that registration.
        observable.observe(owner, new ActionDispatcher(target, type));
    }

    @Override
    public final Object apply(Object obj) {
        // The four locals after this one are set only by cases 5, 6 and 7 and are read by the
        // event dispatch after the switch. progressGradientDrawable is reused by cases 13 and 14.
        ProgressGradientDrawable progressGradientDrawable;
        WritableNativeMap eventMap;
        SurfaceContext surfaceContext;
        HeroVideoView videoView;
        VideoEvent videoEvent;
        // Each case casts target or obj without checking. A type paired with a target or argument
        // of the wrong class fails with ClassCastException at the cast, before any state changes.
        switch (this.type) {
            case 0:
                BackDispatcher backDispatcher = (BackDispatcher) extractOwner(obj, this);
                ListIterator iterator = ValueHelpers.listIteratorAtEnd(backDispatcher.callbacks);
                Object previous;
                // Walk back from the newest callback to the first enabled one.
                do {
                    // If the list is empty or no callback is enabled, the loop ends with previous
                    // set to null. That null is then stored as activeCallback, which clears any
                    // earlier choice.
                    if (!iterator.hasPrevious()) {
                        previous = null;
                        break;
                    }
                    previous = iterator.previous();
                } while (!((BackCallback) previous).enabled);
                BackCallback callback = (BackCallback) previous;
                // The old active callback is cancelled before the new choice replaces it, so a
                // gesture that was already in progress is ended first.
                if (backDispatcher.activeCallback != null) {
                    BackDispatcher.cancelActiveCallback(backDispatcher);
                }
                backDispatcher.activeCallback = callback;
                // Only a StackBackCallback starts a stack operation. Any other enabled callback is
                // just recorded as active, and a null result records nothing beyond clearing the
                // field.
                if (callback != null && (callback instanceof StackBackCallback)) {
                    StackManager manager = ((StackBackCallback) callback).manager;
                    // prepareBackStart runs on the manager before the BackStartOperation is queued
                    // on that same manager.
                    StackManager.prepareBackStart(manager);
                    manager.runOperation(new BackStartOperation(manager));
                }
                return VoidResult.INSTANCE;
            case 1:
                // Progress uses the callback that was recorded when the back gesture started. If
                // none was recorded, the newest enabled callback is found the same way as in case
                // 0, but this case does not store it.
                BackProgressEvent backEvent = (BackProgressEvent) obj;
                BackDispatcher progressDispatcher = (BackDispatcher) extractOwner(backEvent, this);
                BackCallback activeCallback = progressDispatcher.activeCallback;
                if (activeCallback == null) {
                    ListIterator iterator2 = ValueHelpers.listIteratorAtEnd(progressDispatcher.callbacks);
                    Object previous2;
                    do {
                        if (!iterator2.hasPrevious()) {
                            previous2 = null;
                            break;
                        }
                        previous2 = iterator2.previous();
                    } while (!((BackCallback) previous2).enabled);
                    activeCallback = (BackCallback) previous2;
                    // With no enabled callback at all, the progress event is dropped.
                    if (activeCallback == null) {
                        return VoidResult.INSTANCE;
                    }
                }
                // Only stack callbacks respond to progress, and only while their manager has a
                // pendingTransaction.
                if (activeCallback instanceof StackBackCallback) {
                    StackManager manager2 = ((StackBackCallback) activeCallback).manager;
                    PendingTransaction transaction = manager2.pendingTransaction;
                    if (transaction != null) {
                        // Collects the effect controllers for the single pending transaction into
                        // a HashSet, so each controller is visited once even if it appears more
                        // than once.
                        Iterator it = ((HashSet<EffectController>) manager2.collectControllers(
                                ObjectFactories.newArrayListFrom(Collections.singletonList(transaction)), 0, 1)).iterator();
                        while (it.hasNext()) {
                            EffectController controller = (EffectController) it.next();
                            RuntimeChecks.checkArgument(backEvent, 0);
                            List list = controller.effects;
                            ArrayList effectList = ObjectFactories.newArrayList();
                            Iterator it2 = list.iterator();
                            if (it2.hasNext()) {
                                it2.next();
                                throw ObjectFactories.missingProperty("effects");
                            }
                            List distinct = ListOps.distinctList(ListOps.flatten(effectList));
                            if (0 < distinct.size()) {
                                distinct.get(0);
                                throw ObjectFactories.missingProperty("onProgress");
                            }
                        }
                        Iterator it3 = manager2.progressListeners.iterator();
                        if (it3.hasNext()) {
                            it3.next();
                            throw ObjectFactories.missingProperty("onBackStackChangeProgressed");
                        }
                    }
                }
                return VoidResult.INSTANCE;
            case 2:
                // Closes the argument after cancelling the close timeout recorded on the target
                // resource.
                Closeable closeable = (Closeable) obj;
                RuntimeChecks.checkArgument(closeable, 0);
                CloseScheduler scheduler = CloseScheduler.INSTANCE;
                ClosableResource resource = (ClosableResource) this.target;
                RuntimeChecks.checkArgument(resource, 0);
                Handler handler = CloseScheduler.handler;
                CloseTimeoutRunnable timeout = resource.closeTimeout;
                // The timeout runnable is removed from both the handler queue and pendingCloses
                // before closing, so it does not fire later for a resource that has already been
                // closed here.
                handler.removeCallbacks(timeout);
                CloseScheduler.pendingCloses.remove(timeout);
                // An IOException from close is caught and the case still returns VoidResult. Any
                // other exception from close propagates to the caller.
                try {
                    closeable.close();
                } catch (IOException unused) {
                }
                return VoidResult.INSTANCE;
            case 3:
                // Treats the target as another UnaryFunction, passes the same argument straight
                // through, and wraps that function's result with toResult. This is the only case
                // whose return value comes from another function.
                return RuntimeChecks.toResult(((UnaryFunction) extractOwner(obj, this)).apply(obj));
            case 4:
                ViewCommandItem commandItem = (ViewCommandItem) obj;
                RuntimeChecks.checkArgument(commandItem, 0);
                if (FabricFlags.current.enableFabricLogs()) {
                    FabricLogger.log(commandItem, "dispatchMountItems: Executing viewCommandMountItem");
                }
                // The first RetryableMountException sets retryCount to 1 and queues the item again
                // through enqueueRetry. When an item already has retryCount 1, the exception is
                // logged as a soft exception instead, so this case retries an item at most once.
                try {
                    MountDispatcher.executeCommand((MountDispatcher) this.target, commandItem);
                } catch (RetryableMountException e) {
                    if (commandItem.retryCount == 0) {
                        commandItem.retryCount = 1;
                        ((MountDispatcher) this.target).enqueueRetry(commandItem);
                    } else {
                        String message = IntentUtils.concat("Caught exception executing ViewCommand: ", commandItem);
                        RuntimeChecks.checkArgument(message, 0);
                        ReactSoftExceptionLogger.logSoftException("MountItemDispatcher", new MountFailureException(message, e));
                    }
                } catch (Throwable th) {
                    ReactSoftExceptionLogger.logSoftException("MountItemDispatcher", ObjectFactories.newRuntimeException(IntentUtils.concat("Caught exception executing ViewCommand: ", commandItem), th));
                }
                return VoidResult.INSTANCE;
            case 5:
                PlaybackState state = (PlaybackState) obj;
                videoView = (HeroVideoView) extractOwner(state, this);
                surfaceContext = videoView.surfaceContext;
                RuntimeChecks.checkArgument(surfaceContext, 1);
                eventMap = ObjectFactories.newNativeMap();
                // Sends the constant's name as the state string; for example,
                // PlaybackState.Playing is sent as "Playing".
                eventMap.putString("state", state.name());
                videoEvent = VideoEvent.onVideoStateChanged;
                // These cases use break instead of return so that the shared code after the switch
                // dispatches the event.
                break;
            case 6:
                ValuePair progressPair = (ValuePair) obj;
                RuntimeChecks.checkArgument(progressPair, 0);
                // first becomes currentPositionMs and second becomes durationMs in the event map.
                // Both are read as long and narrowed to int when they are put in the map.
                long currentMs = ReactUtils.toLong(progressPair.first);
                long totalMs = ReactUtils.toLong(progressPair.second);
                videoView = (HeroVideoView) this.target;
                surfaceContext = videoView.surfaceContext;
                eventMap = RuntimeChecks.newMapChecked(surfaceContext, 1);
                eventMap.putInt("currentPositionMs", (int) currentMs);
                eventMap.putInt("durationMs", (int) totalMs);
                videoEvent = VideoEvent.onProgressChanged;
                break;
            case 7:
                Size size = (Size) obj;
                videoView = (HeroVideoView) extractOwner(size, this);
                surfaceContext = videoView.surfaceContext;
                // The dimensions are copied unchanged; for example, a 1920 by 1080 Size yields
                // width 1920 and height 1080.
                int width = size.getWidth();
                int height = size.getHeight();
                eventMap = RuntimeChecks.newMapChecked(surfaceContext, 1);
                eventMap.putInt("width", width);
                eventMap.putInt("height", height);
                videoEvent = VideoEvent.onVideoSizeChanged;
                break;
            case 8:
                AccessibilityState accessibilityState = (AccessibilityState) obj;
                RuntimeChecks.checkArgument(accessibilityState, 0);
                // Applies the state to the target view through the shared AccessibilityUpdater
                // instance.
                AccessibilityUpdater.INSTANCE.update((View) this.target, accessibilityState);
                return VoidResult.INSTANCE;
            // The argument is checked as the owner argument and is also the FrameTimingSequence
            // recorded on the target inspector.
            case 9:
                ((ReactHostInspectorTarget) extractOwner(obj, this)).recordFrameTimings((FrameTimingSequence) obj);
                return VoidResult.INSTANCE;
            case 10:
                NodeHost nodeHost = (NodeHost) obj;
                // The argument is the host, and the target node is attached to it.
                nodeHost.attach((HostNode) extractOwner(nodeHost, this));
                return VoidResult.INSTANCE;
            case 11:
                // Attaches the target delegate to the StereoLayer registered under its config's
                // layerName, creating and registering that layer on first use. It returns the
                // layer; a null layerName throws instead.
                StereoLayerDelegate delegate = (StereoLayerDelegate) this.target;
                StereoLayerConfig config = delegate.config;
                String layerName = config.layerName;
                if (layerName != null) {
                    // LAYERS is a static map, so every delegate with the same layerName shares one
                    // StereoLayer.
                    Map layers = StereoLayer.LAYERS;
                    Object existing = layers.get(layerName);
                    if (existing == null) {
                        existing = new StereoLayer(config);
                        layers.put(layerName, existing);
                    }
                    StereoLayer layer = (StereoLayer) existing;
                    // The delegate is added only when its view's root view equals the layer's
                    // rootView. Otherwise the illegalState exception below is thrown, and nothing
                    // is added.
                    if (RuntimeChecks.areEqual(delegate.view.getRootView(), layer.rootView)) {
                        layer.delegates.add(delegate);
                        // Unlinks the delegate from its previous parent before looking for a new
                        // one, so it is not left in an old parent's childDelegates.
                        StereoLayerDelegate oldParent = delegate.parentDelegate;
                        if (oldParent != null) {
                            oldParent.childDelegates.remove(delegate);
                        }
                        delegate.parentDelegate = null;
                        View view = delegate.view;
                        // Climb the view tree to the nearest stereo layer host.
                        do {
                            ViewParent parent = view.getParent();
                            view = parent instanceof View ? (View) parent : null;
                        } while (view != null && !(view instanceof StereoLayerHost));
                        StereoLayerHost host = view instanceof StereoLayerHost ? (StereoLayerHost) view : null;
                        StereoLayerDelegate parentDelegate;
                        // With no host, or a host that has no delegate, parentDelegate stays null.
                        // The same layer is returned either way.
                        if (host != null && (parentDelegate = host.getDelegate()) != null) {
                            delegate.parentDelegate = parentDelegate;
                            parentDelegate.childDelegates.add(delegate);
                            return layer;
                        }
                        return layer;
                    }
                    throw ObjectFactories.illegalState("StereoLayer.attach: Cannot attach to a StereoLayer that uses a different RootView");
                }
                throw ObjectFactories.illegalState("StereoLayer.attach: layerName cannot be null");
            case 12:
                StereoLayer attachedLayer = (StereoLayer) obj;
                StereoLayerDelegate layerDelegate = (StereoLayerDelegate) this.target;
                // Stores the new layer and clears surfaceReady and transformApplied before
                // refresh, so refresh starts from a reset state for this layer.
                layerDelegate.layer = attachedLayer;
                layerDelegate.surfaceReady = false;
                layerDelegate.transformApplied = false;
                StereoLayerDelegate.refresh(layerDelegate);
                return VoidResult.INSTANCE;
            case 13:
                progressGradientDrawable = (ProgressGradientDrawable) this.target;
                // The argument is converted with toFloat. invalidateSelf makes the drawable redraw
                // with the new progress.
                progressGradientDrawable.progress = ReactUtils.toFloat(obj);
                progressGradientDrawable.invalidateSelf();
                return VoidResult.INSTANCE;
            case 14:
                progressGradientDrawable = (ProgressGradientDrawable) this.target;
                progressGradientDrawable.lightenProgress = ReactUtils.toFloat(obj);
                // The lighten effect is applied to the gradient again before invalidating, so the
                // next draw uses the new lightenProgress.
                progressGradientDrawable.applyLightenEffectToGradient();
                progressGradientDrawable.invalidateSelf();
                return VoidResult.INSTANCE;
            case 15:
                // Cases 15 to 17 each call the provider's initializer.get() first and then build a
                // new manager on every apply. Cases 15 and 17 ignore the argument; case 16 uses it
                // as the manager context.
                ScrollViewConfig horizontalConfig = (ScrollViewConfig) Injector.get(InjectionKeys.SCROLL_VIEW_CONFIG);
                ViewManagerProvider provider = (ViewManagerProvider) this.target;
                provider.initializer.get();
                return new HorizontalScrollViewManager(horizontalConfig, true);
            case 16:
                ViewManagerContext managerContext = (ViewManagerContext) obj;
                RuntimeChecks.checkArgument(managerContext, 0);
                ViewManagerProvider videoProvider = (ViewManagerProvider) this.target;
                videoProvider.initializer.get();
                return new OCHeroVideoPlayerViewManager(managerContext, false);
            case 17:
                ScrollViewConfig scrollConfig = (ScrollViewConfig) Injector.get(InjectionKeys.SCROLL_VIEW_CONFIG);
                ViewManagerProvider scrollProvider = (ViewManagerProvider) this.target;
                scrollProvider.initializer.get();
                return new ScrollViewManager(scrollConfig, true);
            case 18:
                // Acts only when the argument unboxes to false; true changes nothing.
                if (!ValueHelpers.unboxBoolean(obj)) {
                    ReactActivity reactActivity = (ReactActivity) this.target;
                    // Clears the splash listener, then sends "onSplashScreenHidden" through the
                    // SplashScreenModule callback. If there is no current context, module or
                    // callback, that call is skipped, but the listener is still cleared.
                    reactActivity.splashHolder.listener = null;
                    ModuleRegistry registry = reactActivity.hostHolder.currentContext();
                    if (registry != null) {
                        ModuleHandle handle = (ModuleHandle) registry.getModule(SplashScreenModule.class);
                        if (handle != null) {
                            CxxCallbackImpl cxxCallbackImpl = handle.callback;
                            if (cxxCallbackImpl != null) {
                                cxxCallbackImpl.invoke("onSplashScreenHidden");
                            }
                        }
                    }
                }
                return VoidResult.INSTANCE;
            case 19:
                ConsentFlowResult consentResult = (ConsentFlowResult) obj;
                RuntimeChecks.checkArgument(consentResult, 0);
                // An approved ConsentResponse calls onConsentApproved and returns. A
                // ConsentResponse with any other status, and a ConsentCancelled, both fall through
                // to the cancel path below. Any other result type throws.
                if (consentResult instanceof ConsentResponse) {
                    if (((ConsentResponse) consentResult).status == ConsentStatus.APPROVED) {
                        ((OAuthAccountLinkingActivityBase) this.target).onConsentApproved();
                        return VoidResult.INSTANCE;
                    }
                } else if (!(consentResult instanceof ConsentCancelled)) {
                    throw UnexpectedCase.create();
                }
                OAuthAccountLinkingActivityBase linkingActivity = (OAuthAccountLinkingActivityBase) this.target;
                Intent errorIntent = new Intent();
                errorIntent.putExtra("error", "CONSENT_DENIED_BY_USER");
                RuntimeChecks.checkValue(errorIntent);
                // The result is set through finishWithResult with RESULT_CANCELED and the
                // CONSENT_DENIED_BY_USER error extra before finish() closes the activity.
                linkingActivity.finishWithResult(Activity.RESULT_CANCELED, errorIntent);
                linkingActivity.finish();
                return VoidResult.INSTANCE;
            case 20:
                Surface surface = (Surface) obj;
                StereoSurfaceAdaptor adaptor = (StereoSurfaceAdaptor) this.target;
                // A non-null surface is stored and reported as created to every registered
                // SurfaceHolder.Callback, with the adaptor passed as the holder. surfaceChanged
                // follows only when a size can be read for the surface.
                if (surface != null) {
                    adaptor.surface = surface;
                    adaptor.pendingCreate = false;
                    Iterator it4 = adaptor.callbacks.iterator();
                    while (it4.hasNext()) {
                        ((SurfaceHolder.Callback) it4.next()).surfaceCreated(adaptor);
                    }
                    Size surfaceSize = SpatialifyClientNativeUtils.Companion.getInstance().getSurfaceSize(surface);
                    if (surfaceSize != null) {
                        Iterator it5 = adaptor.callbacks.iterator();
                        while (it5.hasNext()) {
                            ((SurfaceHolder.Callback) it5.next()).surfaceChanged(adaptor, 1, surfaceSize.getWidth(), surfaceSize.getHeight());
                        }
                    }
                } else if (adaptor.surface != null) {
                    Iterator it6 = adaptor.callbacks.iterator();
                    while (it6.hasNext()) {
                        ((SurfaceHolder.Callback) it6.next()).surfaceDestroyed(adaptor);
                    }
                    adaptor.surface = null;
                } else if (!adaptor.released) {
                    Log.e("StereoSurfaceAdaptor", "SpatialifyService failed to create surface adaptor");
                }
                // pendingCreate is cleared on every path, including both null cases.
                adaptor.pendingCreate = false;
                return VoidResult.INSTANCE;
            case 21:
                // The change's index picks the listener call: 1 activates, 2 deactivates and 3
                // disposes. Any other index does nothing.
                int eventIndex = RuntimeChecks.indexOf((StateChange) obj);
                if (eventIndex == 1) {
                    ((StateListener) this.target).onActivated();
                    return VoidResult.INSTANCE;
                } else if (eventIndex == 2) {
                    ((StateListener) this.target).onDeactivated();
                    return VoidResult.INSTANCE;
                } else if (eventIndex == 3) {
                    ((StateListener) this.target).onDisposed();
                    return VoidResult.INSTANCE;
                } else {
                    return VoidResult.INSTANCE;
                }
            // The value is set with setValue here, while cases 24 and 28 deliver their values with
            // postValue.
            case 22:
                ((ObservableValue) this.target).setValue(obj);
                return VoidResult.INSTANCE;
            case 23:
                boolean playing = ValueHelpers.unboxBoolean(obj);
                PlayerControls controls = (PlayerControls) this.target;
                OCButton playPauseButton = controls.playPauseButton;
                Resources.Theme theme = controls.context.getTheme();
                int playPauseIcon = com.lorletix.accountscenter.R.drawable.oc_icon_pause_filled_24;
                // Shows the pause icon while playing and the play icon otherwise.
                if (!playing) {
                    playPauseIcon = com.lorletix.accountscenter.R.drawable.oc_icon_play_filled_24;
                }
                playPauseButton.setDrawableCenter(theme.getDrawable(playPauseIcon));
                return VoidResult.INSTANCE;
            case 24:
                // Posts the sign of the argument as -1, 0 or 1; for example, -2.5 gives -1 and 0.0
                // gives 0. A NaN fails both comparisons and gives 1.
                double d = ReactUtils.toFloat(obj);
                ((SeekDirection) this.target).direction.postValue(ObjectFactories.boxInt(d < 0.0d ? -1 : d == 0.0d ? 0 : 1));
                return VoidResult.INSTANCE;
            case 25:
                boolean muted = ValueHelpers.unboxBoolean(obj);
                PlayerControls controls2 = (PlayerControls) this.target;
                OCButton muteButton = controls2.muteButton;
                Resources.Theme theme2 = controls2.context.getTheme();
                int muteIcon = com.lorletix.accountscenter.R.drawable.oc_icon_volume_off_filled_24;
                // Shows the volume-off icon when muted and the volume-on icon otherwise.
                if (!muted) {
                    muteIcon = com.lorletix.accountscenter.R.drawable.oc_icon_volume_on_filled_24;
                }
                muteButton.setDrawableCenter(theme2.getDrawable(muteIcon));
                return VoidResult.INSTANCE;
            // The argument is the URI string loaded into the thumbnail view, and null is passed as
            // the second argument to setImageURI.
            case 26:
                ((PlayerControls) extractOwner(obj, this)).thumbnailView.setImageURI((String) obj, null);
                return VoidResult.INSTANCE;
            case 27:
                int skipAmount = ValueHelpers.unboxInt(obj);
                int backwardIcon = com.lorletix.accountscenter.R.drawable.oc_icon_10s_backward_filled_24;
                int forwardIcon = com.lorletix.accountscenter.R.drawable.oc_icon_10s_forward_filled_24;
                // Values above 12500 switch both buttons to the 15s icons, and 12500 or less keeps
                // the 10s icons. For example, 15000 selects the 15s icons and 10000 keeps the 10s
                // icons.
                if (skipAmount > 12500) {
                    backwardIcon = com.lorletix.accountscenter.R.drawable.oc_icon_15s_backward_filled_24;
                    forwardIcon = com.lorletix.accountscenter.R.drawable.oc_icon_15s_forward_filled_24;
                }
                PlayerControls controls3 = (PlayerControls) this.target;
                OCButton rewindButton = controls3.rewindButton;
                Context context = controls3.context;
                rewindButton.setDrawableCenter(context.getTheme().getDrawable(backwardIcon));
                OCButton forwardButton = controls3.forwardButton;
                forwardButton.setDrawableCenter(context.getTheme().getDrawable(forwardIcon));
                return VoidResult.INSTANCE;
            case 28:
                ValuePair timePair = (ValuePair) obj;
                RuntimeChecks.checkArgument(timePair, 0);
                long positionMs = ReactUtils.toLong(timePair.first);
                long durationMs = ReactUtils.toLong(timePair.second);
                ObservableValue progressValue = ((PlaybackBinder) this.target).model.progress;
                // Both values are divided by 1000 with integer truncation before posting; for
                // example, 65999 and 120000 become 65 and 120.
                PlaybackProgress playbackProgress = new PlaybackProgress((int) (positionMs / 1000), (int) (durationMs / 1000));
                progressValue.postValue(playbackProgress);
                return VoidResult.INSTANCE;
            // playing is set to true only when the argument equals PlaybackState.Playing; any
            // other state sets it to false.
            case 29:
                ((PlaybackBinder) extractOwner(obj, this)).model.playing.setValue(IntentUtils.isEqualBoxed(obj, PlaybackState.Playing));
                return VoidResult.INSTANCE;
            case 30:
                PlaybackTicker.tick((PlaybackTicker) this.target);
                return VoidResult.INSTANCE;
            // Any type not listed above, including negative values, lands here. The argument is
            // cast to Number, so a non-Number argument fails with ClassCastException before the
            // tick runs.
            default:
                ((Number) obj).longValue();
                PlaybackTicker.tickWithPosition((PlaybackTicker) this.target);
                return VoidResult.INSTANCE;
        }
        // Shared tail for cases 5 to 7. It builds a VideoPlayerEvent from the map and event type
        // chosen by the case, adds the surface id and the video view's id, and sends it through
        // the surface's event dispatcher.
        EventDispatcher eventDispatcher = SurfaceContexts.eventDispatcherFor(surfaceContext);
        int surfaceId = SurfaceContexts.surfaceIdOf(surfaceContext);
        int viewId = videoView.getId();
        eventDispatcher.dispatchEvent(new VideoPlayerEvent(eventMap, videoEvent, surfaceId, viewId));
        return VoidResult.INSTANCE;
    }
}
