// Stand-in for React Native's host inspector target: it keeps the frame timings recorded for a debugger.
package com.facebook.react.runtime;

import com.facebook.react.devsupport.inspector.FrameTimingSequence;

import java.util.ArrayList;
import java.util.List;

public class ReactHostInspectorTarget {
    public final List<FrameTimingSequence> frameTimings = new ArrayList<>();

    public void recordFrameTimings(FrameTimingSequence timings) {
        frameTimings.add(timings);
    }
}
