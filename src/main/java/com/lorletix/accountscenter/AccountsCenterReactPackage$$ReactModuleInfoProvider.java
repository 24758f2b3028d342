/*
 * Reports which React modules the package provides: getModuleInfos creates a fresh map through the
 * object factory, registers four module names into it in a fixed order and returns it, so each
 * call yields a new map.
 */
package com.lorletix.accountscenter;

import common.ModuleInfo;
import common.ModuleInfoProvider;
import app.media.ObjectFactories;

import com.facebook.redex.annotations.IgnoreStringLiterals;

import java.util.HashMap;
import java.util.Map;

@IgnoreStringLiterals
public class AccountsCenterReactPackage$$ReactModuleInfoProvider implements ModuleInfoProvider {
    public AccountsCenterReactPackage$$ReactModuleInfoProvider() {}

    @Override
    public final Map<String, ModuleInfo> getModuleInfos() {
        HashMap moduleInfos = ObjectFactories.newHashMap();
        ModuleInfo.register("RelayAPIConfig", moduleInfos);
        ModuleInfo.register("LinkingNavigationModule", moduleInfos);
        ModuleInfo.register("FXThirdPartyAccountLinkingModule", moduleInfos);
        ModuleInfo.register("ConnectivityStateModule", moduleInfos);
        return moduleInfos;
    }

    /**
     * Takes an int that it ignores and otherwise does the same as the no-argument constructor.
     */
    public AccountsCenterReactPackage$$ReactModuleInfoProvider(int ignored) {}
}
