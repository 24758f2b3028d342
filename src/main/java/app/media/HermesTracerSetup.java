/*
 * One shared instance with no state or members of its own.
 */
package app.media;

/**
 * The Hermes coverage tracer's setup, which a screen runs when the coverage property is on.
 */
public final class HermesTracerSetup {
    public static final HermesTracerSetup INSTANCE = new HermesTracerSetup();
}
