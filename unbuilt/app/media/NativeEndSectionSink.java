/*
 * Emits an end-section event with the first argCount arguments. When TraceDirect.checkNative()
 * holds it uses the native call, and otherwise it writes an 'E' event through TypeWriter and
 * TraceUtils.writeEvent, under the same double Systrace.A09 check.
 */
package app.media;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

import java.io.FileOutputStream;

public final class NativeEndSectionSink implements TraceSink {
  public NativeEndSectionSink() {}

  @Override public final void traceSection(TraceArgs traceArgs, String sectionName, long timestampNanos) {
    if (!Systrace.A09(timestampNanos)) {
      return;
    }
    String[] args = traceArgs.args;
    int argumentsCount = traceArgs.argCount;
    Systrace.A00();
    if (Systrace.A09(timestampNanos)) {
      if (!TraceDirect.checkNative()) {
        FileOutputStream fileOutputStream = TraceFileHolder.traceFile;
        TypeWriter writer = new TypeWriter('E');
        // The end event is written without a section name, and the two '|' characters are appended
        // before the arguments.
        writer.builder.append('|').append('|');
        writer.appendArgs(args, argumentsCount);
        TraceUtils.writeEvent(writer);
        return;
      }
      TraceDirect.nativeEndSectionWithArgs(args, argumentsCount);
    }
  }

  public NativeEndSectionSink(int unused) {}
}
