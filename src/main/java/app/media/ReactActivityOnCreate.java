/*
 * Runs the work of a React-based activity's creation as a single Runnable, in one fixed order. It
 * first applies the theme, installs the window decor with a layout listener and a delayed host
 * timeout, and restores saved state. It then starts performance logging and crash resilience, and
 * on E2E devices can wire up Hermes code coverage tracing. On first use in the process it builds
 * the shared ReactHostImpl and stores it in AppGlobals, so later activities reuse it. Finally it
 * initializes the activity delegate, handles the launch intent and deep link, attaches the layout
 * listener and records performance marker points with the logger created earlier.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.fbreact.instance.FbBindingsInstaller;
import com.facebook.jsi.mdcd.HermesCodeCoverage;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.facebook.systrace.Systrace;
import com.lorletix.accountscenter.AccountsCenterActivity;
import com.lorletix.react.ReactActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the activity and its saved-state bundle so that run() can do the creation work later,
 * wherever this Runnable is posted or called.
 */
public final class ReactActivityOnCreate implements Runnable {
    public ReactActivityOnCreate(Bundle bundle, ReactActivity activity) {
        this.activity = activity;
        this.savedState = bundle;
    }
    @Override
    public final void run() {
                ReactActivity activity = this.activity;
        // Theme setup runs inside a named Systrace section, so its cost shows up separately in
        // traces.
        Systrace.runInSection(new ThemeRunnable(activity), "ReactActivity.onCreate.setTheme");

                {
                        ReactHostState hostState = activity.reactHostState;
            // The exit action is only set for the new layout; with the legacy layout, onExit keeps
            // whatever value it already had.
            if (hostState.newLayout)
                hostState.onExit = new ActionDispatcher(activity, 18);
                                    Activity hostActivity = hostState.activity;
            WindowDecor windowDecor = new WindowDecorHolder(hostActivity).decor;
            windowDecor.install();

            // The same hostState.newLayout flag picks both the exit handling above and which
            // listener class the decor reports to.
            LayoutListener listener = hostState.newLayout
                    ? new NewLayoutListener(hostState)
                    : new LegacyLayoutListener(hostState);
            Checks.checkParameter(listener, 0);
            windowDecor.setListener(listener);

            Handler mainHandler = IntentUtils.mainHandler();

            HostTimeoutRunnable runnable = new HostTimeoutRunnable(hostState);

            // The timeout runnable is posted to the main handler 2000 ms after this point, with
            // the host state it was given.
            mainHandler.postDelayed(runnable, 2000L);
        }

                int perfMarkerId;
        // Saved state is applied before the intent, extras and creation time are read below.
        ReactActivity.applySavedState(this.savedState, activity);

                // Read before the shared ReactHost may be created below
                boolean reactHostExisted = IntentUtils.isNotNull(AppGlobals.reactHost);
        Intent intent = activity.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        long startTime = activity.createTime;

        // Only AccountsCenterActivity gets a second marker id; 0 means no extra marker, and the
        // checks at the host-creation and activity_create markers skip it.
        if (activity instanceof AccountsCenterActivity) {
            // Extra marker logged alongside the shared activity marker
            perfMarkerId = 374749922;
        } else {
            perfMarkerId = 0;
        }

                // initPerfTracing
                Context applicationContext = AppGlobals.application;
        // Without an application context the method throws here, before any tracing section has
        // been opened.
        if (applicationContext == null) {
            Checks.throwUninitialized("applicationContext");
            throw Errors.createAndThrow();
        }
        // Each beginSection needs a matching endSection with the same tag, which here is the one
        // after the coverage block.
        Systrace.beginSection(8192L, "initPerfTracing");

                QuickLoggerRegistry quickLoggerRegistry = QuickLoggerRegistry.get();
        Checks.checkNotNull(quickLoggerRegistry);

                PerfLoggerFactory factory = PerfLoggerFactory.INSTANCE;
        Checks.checkNotNull(applicationContext.getPackageName());

        PerfLoggerConfig config = new PerfLoggerConfig();
        // This logger is kept for the whole method and is used again at the end for the
        // activity_create point.
        QuickPerformanceLogger perfLogger = factory.create(applicationContext, extras, config);
        factory.start(perfLogger, perfMarkerId, startTime, AppGlobals.perfSession);

                // Pending markers are cleared once the logger has been started for this activity.
                PendingMarkers.markers.clear();

                // Crash resilience data goes into a "crash_resilience" directory under the app's
                // external cache directory.
                File crashDir = ObjectFactories.newFile(applicationContext.getExternalCacheDir(), "crash_resilience");
        CrashResilience crashResilience = new CrashResilience(quickLoggerRegistry, crashDir);
        new CrashResilienceInstaller(applicationContext, crashResilience);

                // The system property is read only while the cached flag is null; the result is
                // then stored in E2eFlags, so later activities reuse it. Any value other than
                // exactly "true", including a missing property, gives false.
                Boolean hermesCodeCoverageFlag = E2eFlags.jsCoverageEnabled;
        if (hermesCodeCoverageFlag == null) {
            String jsCoverageProp = SystemProps.get("persist.ovr.e2e.js_coverage.gauntlet.enable");
            boolean enabled = "true".equals(jsCoverageProp);
            hermesCodeCoverageFlag = enabled;
            E2eFlags.jsCoverageEnabled = enabled;
        }
        if (hermesCodeCoverageFlag) {
            String TAG_H = "HermesTracer";
            Checks.checkParameter(HermesTracerSetup.INSTANCE, 1);
            String msg;
            // Outside E2E mode, coverage is only logged as unavailable and nothing is registered.
            if (!E2eMode.isEnabled()) {
                msg = "Device is not in E2E tests mode!";
                Logger.log(TAG_H, msg);
            } else {
                Logger.logFormat(TAG_H, "Initializing HermesTracer for non e2e/perftest/debug builds because: %s", "T153468500: Temporarily enabling for release builds to collect coverage data");

                // The receiver listens for the start and stop coverage-trace actions, is
                // registered with the given permission string, and has its callbacks delivered on
                // a dedicated HandlerThread.
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.facebook.testing.e2e.START_HERMES_COVERAGE_TRACE");
                filter.addAction("com.facebook.testing.e2e.STOP_HERMES_COVERAGE_TRACE");

                CoverageReceiver receiver = new CoverageReceiver(0);
                HandlerThread thread = new HandlerThread("com.facebook.coverage.HermesTracer");
                Looper looper = ObjectFactories.startAndGetLooper(thread);
                // If the thread's looper is null, the receiver is not registered, but coverage
                // tracing below is still attempted.
                if (looper != null) {
                    ReceiverRegistrar.register(receiver, applicationContext, filter, new Handler(looper), "com.facebook.testing.e2e.METHOD_TRACE_PERMISSION", true);
                    msg = "Initialized Hermes Coverage Tracer";
                } else {
                    msg = "Failed to initialize Hermes Coverage Tracer because the thread looper is null";
                }
                Logger.log(TAG_H, msg);

                // Coverage is turned on only when the native library loads; the enabled flag is
                // set before enableNative is called.
                if (!HermesCodeCoverage.enabled && E2eMode.isEnabled()) {
                    if (!HermesCodeCoverage.loadNativeIfNeeded()) {
                        Logger.log("HermesCodeCoverage", "hermes code coverage profiler failed to enable.");
                    } else {
                        HermesCodeCoverage.enabled = true;
                        HermesCodeCoverage.enableNative();
                    }
                }
                Logger.log(TAG_H, "Started coverage tracing");
                boolean loaded = HermesCodeCoverage.loadNativeIfNeeded();
                if (loaded) {
                    HermesCodeCoverage.enabled = true;
                    HermesCodeCoverage.enableNative();
                } else {
                    Logger.log(TAG_H, "Could not start coverage tracing");
                }
            }
        }
        Systrace.endSection(8192L);

                /*
          create the shared ReactHost if not initialized
        */
        if (AppGlobals.reactHost == null) {
            // Creation of the shared host runs only while AppGlobals.reactHost is null, and it
            // needs the Application itself, not only a Context.
            Application application = AppGlobals.application;
            if (application == null) {
                Checks.throwUninitialized("applicationContext");
                throw Errors.createAndThrow();
            }
            Systrace.beginSection(8192L, "initReactHost");
            // Captured before the build starts, so it can be logged as react_host_create_start
            // once the host exists.
            long uptimeMillis = SystemClock.uptimeMillis();
            String bundleName = IntentUtils.concat("AccountsCenterBundle.js", ".hbc", ObjectFactories.newBuilder());
            FeatureFlagsProvider flagsProvider = (FeatureFlagsProvider) Registry.get(Constants.FEATURE_FLAGS_KEY);
            ReactFeatureFlags.dispatchPointerEvents = true;
            // The flag is set before override is called, so the feature-flag override is applied
            // once per process even though each new host passes through here.
            if (!AppGlobals.featureFlagsOverridden) {
                                AppGlobals.featureFlagsOverridden = true;
                Checks.checkParameter(flagsProvider, 1);
                ReactNativeFeatureFlagsCxxInterop.override(new FlagOverride(flagsProvider));
            }
            String bundleAsset = IntentUtils.concat("assets://", bundleName, ObjectFactories.newBuilder());
            Checks.checkParameter(bundleAsset, 1);
            ReactHostConfig hostConfig = new ReactHostConfig(application, bundleAsset);
            ReactHostBuilder reactHostBuilder = new ReactHostBuilder();
            CorePackage corePackage = CorePackage.INSTANCE;
            Checks.checkParameter(corePackage, 0);
            // Packages are added to the builder in a fixed order: core package, package set, then
            // the module set wrapped in an ActionDispatcher.
            List hostPackages = reactHostBuilder.packages;
            hostPackages.add(corePackage);
            PackageSet packageSet = PackageSet.INSTANCE;
            Checks.checkParameter(packageSet, 0);
            hostPackages.add(packageSet);
            ModuleSet moduleSet = ModuleSet.INSTANCE;
            Checks.checkParameter(moduleSet, 0);
            hostPackages.add(new ActionDispatcher(moduleSet, 3));
            List filteredSources = Checks.singletonList(PackageSource.filter(PackageFilter.get(), Constants.PACKAGE_SOURCE_KEY));
            ArrayList listWithExtras = ListUtils.plus(Checks.singletonList(new PackageExtras(0)), filteredSources);
            ArrayList listWithExtras2 = ListUtils.plus(ExtraPackages.get(Constants.EXTRA_PACKAGES_KEY), listWithExtras);
            HermesInstance hermesInstance = new HermesInstance();
            FbBindingsInstaller fbBindingsInstaller = new FbBindingsInstaller();
            DefaultReactHostDelegate delegate = new DefaultReactHostDelegate(hostConfig, reactHostBuilder, fbBindingsInstaller, hermesInstance, listWithExtras2, InstallerHook.INSTANCE);
            ComponentFactory componentFactory = new ComponentFactory();
            DefaultComponentsRegistry.register(componentFactory);
            ReactHostImpl reactHostImpl = new ReactHostImpl(application, delegate, componentFactory, true, false);
            MemoryRouter router = reactHostImpl.memoryPressureRouter;
            MemoryListener memListener = AppGlobals.memoryListener;
            Checks.checkParameter(memListener, 0);
            CopyOnWriteArrayList<MemoryPressureCallback> list = router.listeners;
            // The contains check stops the same memory listener from being registered twice on
            // this router.
            if (!list.contains(memListener)) {
                list.add(memListener);
            }
            // The host is published only after it is built and its memory listener is attached.
            AppGlobals.reactHost = reactHostImpl;
            Marker marker = Markers.create("ReactNative", MarkerConfig.INSTANCE, MarkerKeys.INSTANCE);
            // Runs the application-level init task through ThreadRunner, tagged with a ReactNative
            // marker.
            ThreadRunner.run(new InitTask(application, null, 11), marker);

                        com.facebook.quicklog.QuickPerformanceLogger qpLogger = com.facebook.quicklog.QuickPerformanceLoggerProvider.getQPLInstance();
            // With no QuickPerformanceLogger instance, host-creation timing is not recorded at
            // all.
            if (qpLogger != null) {
                java.util.concurrent.TimeUnit ms = java.util.concurrent.TimeUnit.MILLISECONDS;
                qpLogger.markerPoint(PerfLoggerFactory.REACT_SCREEN_MARKER, 0, "react_host_create_start", uptimeMillis, ms);
                // One end timestamp is shared by both markers, so both show the same create
                // interval.
                long endUptime = SystemClock.uptimeMillis();
                qpLogger.markerPoint(PerfLoggerFactory.REACT_SCREEN_MARKER, 0, "react_host_create_end", endUptime, ms);
                if (perfMarkerId != 0) {
                    qpLogger.markerPoint(perfMarkerId, 0, "react_host_create_start", uptimeMillis, ms);
                    qpLogger.markerPoint(perfMarkerId, 0, "react_host_create_end", endUptime, ms);
                }
            }
            Systrace.endSection(8192L);
        }
        // Runs for every activity, whether the host was just created or already existed.
        ReactActivitySetup.setup(activity);

                /*
          ReactActivityDelegate init
         */
        ActivityDelegate delegate = activity.activityDelegate;
        Systrace.runInSection(new DelegateInitRunnable(delegate), "ReactActivityDelegate.onCreate::init");
        Intent activityIntent = activity.getIntent();
        Checks.checkNotNull(activityIntent);
        ReactActivity.handleIntent(activityIntent);
        Uri data = activity.getIntent().getData();
        // The deep link is routed here only when this activity created the host; if a host already
        // existed, it is not handled here.
        if (data != null && !reactHostExisted) {
            DeepLinkHandler deepLinkHandler = delegate.deepLinkHandler();
            if (deepLinkHandler != null) {
                DeepLinkHandler.handle(deepLinkHandler, data);
            }
        }

                Marker marker2 = Markers.create("ReactNative", MarkerConfig.INSTANCE, MarkerKeys.INSTANCE);
        // The activity-level init task is run with its own ReactNative marker.
        ThreadRunner.run(new InitTask(activity, null, 10), marker2);

        View view = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = view.getViewTreeObserver();
        // The activity's shared global layout listener is attached to the content view.
        observer.addOnGlobalLayoutListener(activity.globalLayoutListener);

                java.util.concurrent.TimeUnit ts = java.util.concurrent.TimeUnit.MILLISECONDS;
        // The activity's own creation time is used, not the current time, so this point can come
        // before the host-creation points.
        perfLogger.markerPoint(PerfLoggerFactory.REACT_SCREEN_MARKER, 0, "activity_create", startTime, ts);
        perfLogger.markerAnnotate(PerfLoggerFactory.REACT_SCREEN_MARKER, 0, "panel_activity", true);
        if (perfMarkerId != 0) {
            perfLogger.markerPoint(perfMarkerId, 0, "activity_create", startTime, ts);
            perfLogger.markerAnnotate(perfMarkerId, 0, "panel_activity", true);
        }
    }

        /**
         * The activity whose creation this Runnable performs; set once in the constructor.
         */
        public final ReactActivity activity;
    /**
     * The bundle passed to applySavedState; it may be null.
     */
    public final Bundle savedState;
    public static final String __redex_internal_original_name = "ReactActivity$onCreate$1";
}
