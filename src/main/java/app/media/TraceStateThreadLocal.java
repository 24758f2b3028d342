/*
 * Gives each thread its own TraceState, created on that thread's first get().
 */
package app.media;

public final class TraceStateThreadLocal extends ThreadLocal<TraceState> {

  @Override
  public final TraceState initialValue() {
    return new TraceState();
  }
}
