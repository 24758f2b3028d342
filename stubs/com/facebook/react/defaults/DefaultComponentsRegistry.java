// Stand-in for React Native's registry of the default native components: with no renderer there is
// nothing to register.
package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

public final class DefaultComponentsRegistry {
    public static void register(ComponentFactory componentFactory) {
    }
}
