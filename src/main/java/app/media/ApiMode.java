/*
 * Lists the calling modes that ApiVersionPicker derives from installed versions.
 */
package app.media;

public enum ApiMode {
   UNKNOWN,
   PARAMS_MAP_ONLY,
   WITH_PROCESS_NAME_AND_PID,
   WITH_SESSION_INFO,
   WITH_ADDED_PARAMS_AND_SESSION_INFO,
   NO_BASE_PARAMS_MAP;
}
