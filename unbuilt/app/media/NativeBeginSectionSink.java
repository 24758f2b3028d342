/*
 * Emits a begin-section event with the section name and the first argCount arguments. When
 * TraceDirect.checkNative() holds it uses the native call, and otherwise it formats a 'B' event
 * with TypeWriter and passes it to TraceUtils.writeEvent.
 */
package app.media;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

import java.io.FileOutputStream;

public final class NativeBeginSectionSink implements TraceSink {
  public NativeBeginSectionSink() {}

  @Override public final void traceSection(TraceArgs traceArgs, String sectionName, long timestampNanos) {
    if (!Systrace.A09(timestampNanos)) {
      return;
    }
    String[] args = traceArgs.args;
    int argumentsCount = traceArgs.argCount;
    Systrace.A00();
    // Systrace.A09 is tested again after Systrace.A00 runs, and nothing is written unless it still
    // holds.
    if (Systrace.A09(timestampNanos)) {
      if (!TraceDirect.checkNative()) {
        FileOutputStream fileOutputStream = TraceFileHolder.traceFile;
        TypeWriter writer = TypeWriter.create(sectionName, 'B');
        writer.appendArgs(args, argumentsCount);
        TraceUtils.writeEvent(writer);
        return;
      }
      TraceDirect.nativeBeginSectionWithArgs(sectionName, args, argumentsCount);
    }
  }

  public NativeBeginSectionSink(int unused) {}
}
