// Stand-in for React Native's default host delegate: what the host is made of. Only the packages
// are read, since the host runs no JavaScript.
package com.facebook.react.defaults;

import app.media.InstallerHook;
import app.media.ReactHostBuilder;
import app.media.ReactHostConfig;

import com.facebook.fbreact.instance.FbBindingsInstaller;
import com.facebook.react.runtime.hermes.HermesInstance;

import java.util.ArrayList;
import java.util.List;

public class DefaultReactHostDelegate {
    /**
     * The builder's packages, then the further ones.
     */
    public final List<Object> packages = new ArrayList<>();

    public DefaultReactHostDelegate(ReactHostConfig config, ReactHostBuilder builder, FbBindingsInstaller bindingsInstaller, HermesInstance runtime, List<?> morePackages, InstallerHook hook) {
        packages.addAll(builder.packages);
        packages.addAll(morePackages);
    }
}
