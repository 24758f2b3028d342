/*
 * Searches a snapshot of the default AppManagerClient's install sessions for the first one whose
 * package info names this package. It returns that session passed through InstallSessionConverter.
 * A null session array, an empty array or no match all hand the converter null.
 */
package app.media;

import com.meta.libraries.appmanager.aidl.PackageInfo;
import com.meta.libraries.appmanager.aidl.PackageInstallSession;

public final class PackageSessionFinder implements ValueSupplier {
   public final String packageName;

   public PackageSessionFinder(String packageName) {
      this.packageName = packageName;
   }

   @Override
   public final Object findSession() {
      String packageName = this.packageName;
      InstallSessionConverter converter = InstallSessionConverter.INSTANCE;
      PackageInstallSession noMatch = null;
      PackageInstallSession[] sessions = AppManagerClient.snapshot(AppManagerClient.DEFAULT).installSessions;
      PackageInstallSession session = noMatch;
      if (sessions != null) {
         int count = sessions.length;
         int index = 0;

         while (true) {
            // The reset on each pass means that running past the last index leaves null rather
            // than the last session examined.
            session = noMatch;
            if (index >= count) {
               break;
            }

            session = sessions[index];
            PackageInfo info = session.packageInfo;
            // Sessions without packageInfo are compared using a null name rather than being
            // skipped.
            if (Checks.areEqual(info != null ? info.packageName : null, packageName)) {
               break;
            }

            ++index;
         }
      }

      return converter.convert(session);
   }
}
