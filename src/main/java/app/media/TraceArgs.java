/*
 * Reusable argument buffer: a ten-slot String array plus a count of the slots in use.
 */
package app.media;

public final class TraceArgs {
  public String[] args;
  public int argCount;
  public TraceArgs() {
    this.args = new String[10];
    this.argCount = 0;
  }
}
