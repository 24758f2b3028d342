/*
 * Mutable trace record holding a timestamp, a section name, a sink and its own argument buffer.
 */
package app.media;

public final class TraceState extends TraceStateBase {
  public long timestampNanos;
  public String sectionName;
  public TraceSink traceSink;
  public TraceArgs traceArgs = new TraceArgs();
}
