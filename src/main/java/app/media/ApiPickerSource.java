package app.media;

/**
 * What a FixedApiPicker is made from; it reads nothing from it.
 */
public interface ApiPickerSource {
}
