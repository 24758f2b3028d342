// Stand-in for React Native's native component factory: the renderer is not part of this build.
package com.facebook.react.fabric;

public class ComponentFactory {
}
