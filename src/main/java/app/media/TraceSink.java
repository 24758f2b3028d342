package app.media;

/**
 * Where a TraceState's section is written.
 */
public interface TraceSink {
}
