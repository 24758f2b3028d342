// Stand-in for React Native's marker of a module that JavaScript loads on first use.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {
}
