/*
 * ApiPicker that ignores its delegate and the package name. It always reports
 * WITH_PROCESS_NAME_AND_PID and no new service version.
 */
package app.media;

public final class FixedApiPicker implements ApiPicker {
   public final ApiPickerSource delegate;

   public FixedApiPicker(final ApiPickerSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public final ApiMode pickApiMode(String packageName) {
      return ApiMode.WITH_PROCESS_NAME_AND_PID;
   }

   @Override
   public final boolean hasNewServiceVersion() {
      return false;
   }
}
