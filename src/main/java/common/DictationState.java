package common;

/**
 * State that the dictation client creates with each instance; nothing reads it.
 */
public final class DictationState {
}
