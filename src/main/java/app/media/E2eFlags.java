/*
 * A boxed Boolean, so null can mean not yet read, distinct from false.
 */
package app.media;

/**
 * End-to-end test settings read once per process; null until read.
 */
public final class E2eFlags {
    public static Boolean jsCoverageEnabled;
}
