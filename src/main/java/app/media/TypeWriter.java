/*
 * Appends each written string to one growing StringBuilder, which is never cleared.
 */
package app.media;

/**
 * Collects written text.
 */
public final class TypeWriter {
    public final StringBuilder text = new StringBuilder();

    public void write(String value) {
        this.text.append(value);
    }
}
