// Stand-in for React Native's inspector frame timings: one frame's timings, handed on as they are.
package com.facebook.react.devsupport.inspector;

public final class FrameTimingSequence {
}
