/*
 * Resolves an intent to a single component from a given list, keeping only components whose owning
 * app passes the resolver's trust check. resolveIntent prepares the intent and filters the list
 * through isTrustedApp. It then either wraps a chooser over the trusted components or sets the
 * intent's class name to one picked component. When several remain, the pick prefers the first
 * whose signing relation to the caller matches the chooser mode.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageItemInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class FamilyIntentResolver extends IntentResolverBase {
    /**
     * Tag passed to every error logged by this resolver.
     */
    public final String scopeName;
    public final TrustChecker trustChecker;

    public FamilyIntentResolver(ChooserMode chooserMode, ResolverConfig resolverConfig, ResolverLogger logger,
                                TrustChecker trustChecker) {
        super(chooserMode, resolverConfig, logger);
        this.scopeName = "FamilyIntentScope";
        this.trustChecker = trustChecker;
    }

    public FamilyIntentResolver(ResolverConfig resolverConfig, ResolverLogger logger,
                                TrustChecker trustChecker, String scopeName, boolean showChooser) {
        // True maps to SHOW_CHOOSER and false to OTHER_APP_FIRST, so SAME_APP_FIRST is reachable
        // only through the other constructor.
        super(showChooser ? ChooserMode.SHOW_CHOOSER : ChooserMode.OTHER_APP_FIRST, resolverConfig, logger);
        this.scopeName = scopeName;
        this.trustChecker = trustChecker;
    }

    public static Intent resolveIntent(Context context, Intent intent, FamilyIntentResolver resolver,
                                       List<ComponentInfo> componentInfos) {
        ResolverLogger logger = resolver.logger;
        IntentHelper.prepareIntent(context, intent, logger);

        ArrayList<PackageItemInfo> trustedComponents = new ArrayList<>(componentInfos.size());
        for (ComponentInfo componentInfo : componentInfos) {
            ApplicationInfo appInfo = componentInfo.applicationInfo;
            // Components with no application info are dropped rather than treated as trusted.
            if (appInfo != null && isTrustedApp(context, appInfo, resolver)) {
                trustedComponents.add(componentInfo);
            }
        }

        if (trustedComponents.isEmpty()) {
            // An empty input list returns null without logging; only a non-empty list filtered
            // down to nothing is reported.
            if (!componentInfos.isEmpty()) {
                logger.logError(resolver.scopeName,
                    StringFormat.concat("Components matching the intent were found but none match the given scope. [",
                        resolver.scopeName, "]"), null);
            }
            // Only acquires and releases the shared lock.
            synchronized (resolver.lock) {
            }
            return null;
        }

        ChooserMode chooserMode = resolver.mode;
        // With exactly one trusted component, SHOW_CHOOSER skips the chooser and targets that
        // component directly.
        if (chooserMode == ChooserMode.SHOW_CHOOSER && trustedComponents.size() > 1) {
            return IntentResolverBase.wrapChooser(IntentResolverBase.createChooserIntent(intent, trustedComponents));
        }

        PackageItemInfo resolvedInfo = IntentResolverBase.pickDefault(trustedComponents);
        if (trustedComponents.size() > 1) {
            // Take the first component whose signing relation matches the chooser mode, else keep the default.
            for (PackageItemInfo candidate : trustedComponents) {
                boolean signedDifferently;
                try {
                    signedDifferently = !SignatureVerifier.hasSameSignature(context, candidate.packageName);
                } catch (SecurityException e) {
                    logger.logError(resolver.scopeName,
                        IntentUtils.concat("Error verifying the signature for ", candidate.packageName, ObjectFactories.newStringBuilder()), e);
                    // A failed check counts as the same signature, so that component can only
                    // match SAME_APP_FIRST.
                    signedDifferently = false;
                }

                // For example, in OTHER_APP_FIRST with [A same-signed, B signed differently], A
                // maps to SAME_APP_FIRST and is skipped, and B matches and is picked; in
                // SHOW_CHOOSER mode no candidate matches, so pickDefault's result stays.
                ChooserMode target = signedDifferently ? ChooserMode.OTHER_APP_FIRST : ChooserMode.SAME_APP_FIRST;
                if (chooserMode == target) {
                    resolvedInfo = candidate;
                    break;
                }
            }
        }

        // The caller's intent is modified in place and the same object is returned.
        IntentUtils.setClassName(intent, resolvedInfo.packageName, resolvedInfo.name);
        return intent;
    }

    public static boolean isTrustedApp(Context context, ApplicationInfo appInfo, FamilyIntentResolver resolver) {
        String packageName = appInfo.packageName;
        try {
            if (!resolver.trustChecker.isTrusted(context, appInfo.uid)) {
                // Only acquires and releases the shared lock.
                synchronized (resolver.lock) {
                }
                return false;
            }
        } catch (SecurityException e) {
            // A SecurityException from the trust check is logged and the app is treated as
            // untrusted.
            resolver.logger.logError(resolver.scopeName,
                IntentUtils.concat("Unexpected exception in checking trusted app for ", packageName, ObjectFactories.newStringBuilder()), e);
            synchronized (resolver.lock) {
            }
            return false;
        }
        return true;
    }
}
