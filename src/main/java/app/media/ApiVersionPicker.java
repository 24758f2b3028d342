/*
 * Maps a package's installed versionName to an ApiMode through fixed version thresholds. The
 * constructor reads and caches the version of the serviceName package. pickApiMode reuses that
 * cached version for that package and asks the PackageManager again for any other package. In the
 * newest range, an injected Callable chooses between two modes. Lookup failures are logged and
 * become null, which pickApiMode turns into UNKNOWN.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

public final class ApiVersionPicker implements ApiPicker {
   /**
    * Thresholds are compared with VersionNumber.compare. pickApiMode treats each lower threshold
    * as an exclusive upper bound, so a version equal to a threshold falls into the next mode.
    */
   public static final VersionNumber SUPPORTED_V24 = new VersionNumber("24");
   public static final VersionNumber SUPPORTED_V30 = new VersionNumber("30");
   public static final VersionNumber SUPPORTED_V62 = new VersionNumber("62");
   public static final VersionNumber SUPPORTED_V69 = new VersionNumber("69");
   public static final VersionNumber SUPPORTED_V66_0_0_0_178 = new VersionNumber("66.0.0.0.178");
   public static final VersionNumber SUPPORTED_V68_0_0_0_457 = new VersionNumber("68.0.0.0.457");
   public static final VersionNumber SUPPORTED_V76_0_0_0_347 = new VersionNumber("76.0.0.0.347");
   public static final VersionNumber SUPPORTED_V68_0_0_201_486 = new VersionNumber("68.0.0.201.486");
   public static final VersionNumber SUPPORTED_V69_0_0_0_122 = new VersionNumber("69.0.0.0.122");
   public final Context context;
   /**
    * Consulted only for versions in the newest eligible range. A thrown exception or a null result
    * counts as false.
    */
   public final Callable<Boolean> shouldUseNoParamsMap;
   public final String serviceName;
   /**
    * Read once at construction and never refreshed. hasNewServiceVersion and same-package
    * pickApiMode calls see only this value.
    */
   public final VersionNumber installedVersion;

   public ApiVersionPicker(Context context, String serviceName, Callable<Boolean> shouldUseNoParamsMap) {
      this.context = context;
      this.shouldUseNoParamsMap = shouldUseNoParamsMap;
      this.serviceName = serviceName;
      this.installedVersion = readAppVersion(context, serviceName);
   }

   /**
    * Returns null without logging when there is no PackageManager. On a failure it logs a message
    * chosen by exception type (missing package, unparsable version as the default, or anything
    * else) and returns null.
    */
   public static VersionNumber readAppVersion(Context context, String packageName) {
      String message = "Cannot parse mobile config service app version";
      Exception error;
      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager != null) {
            String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            Checks.checkNotNull(versionName);
            return new VersionNumber(versionName);
         }
         return null;
      } catch (PackageManager.NameNotFoundException notFound) {
         error = notFound;
         message = "Cannot find mobile config service app version";
      } catch (NumberFormatException badFormat) {
         error = badFormat;
      } catch (Exception other) {
         error = other;
         message = "Cannot get mobile config service app version";
      }

      LogUtil.logFailure("APIPicker", message, error);
      return null;
   }

   @Override
   public final ApiMode pickApiMode(String packageName) {
      VersionNumber version;
      // Reuses the cached version instead of a second PackageManager lookup.
      if (this.serviceName.equals(packageName)) {
         version = this.installedVersion;
      } else {
         version = readAppVersion(this.context, packageName);
      }

      if (version == null) {
         return ApiMode.UNKNOWN;
      } else if (VersionNumber.compare(version, SUPPORTED_V24) < 0) {
         return ApiMode.PARAMS_MAP_ONLY;
      } else if (VersionNumber.compare(version, SUPPORTED_V30) < 0) {
         return ApiMode.WITH_PROCESS_NAME_AND_PID;
      } else if (VersionNumber.compare(version, SUPPORTED_V62) < 0) {
         return ApiMode.WITH_SESSION_INFO;
      } else {
         // Eligible only at or above 68.0.0.201.486 and outside the span from 69 up to
         // 69.0.0.0.122. For example, 70 passes both tests.
         if (VersionNumber.compare(version, SUPPORTED_V68_0_0_201_486) >= 0
            && (VersionNumber.compare(version, SUPPORTED_V69) < 0
               || VersionNumber.compare(version, SUPPORTED_V69_0_0_0_122) >= 0)) {
            Boolean useNoParamsMap;
            try {
               useNoParamsMap = this.shouldUseNoParamsMap.call();
            } catch (Exception callFailure) {
               LogUtil.logError("APIPicker", "mShouldUseNoParamsMapSubscribeCallable.call() failed", callFailure);
               useNoParamsMap = false;
            }

            // Checked for null before unboxing, so a null from the callable falls through like
            // false.
            if (useNoParamsMap != null && useNoParamsMap) {
               return ApiMode.NO_BASE_PARAMS_MAP;
            }
         }

         return ApiMode.WITH_ADDED_PARAMS_AND_SESSION_INFO;
      }
   }

   @Override
   public final boolean hasNewServiceVersion() {
      VersionNumber version = this.installedVersion;
      // False when the version is unknown. Otherwise the comparison with 68.0.0.0.457 goes through
      // ReactUtils.isNegative and is negated.
      return version == null ? false : !ReactUtils.isNegative(VersionNumber.compare(version, SUPPORTED_V68_0_0_0_457));
   }
}
