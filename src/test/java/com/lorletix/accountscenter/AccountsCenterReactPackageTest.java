package com.lorletix.accountscenter;

import static org.junit.Assert.assertEquals;

import com.facebook.react.panelapp.RelayAPIConfigModule;

import common.ModuleInfo;

import org.junit.Test;

import java.util.Map;
import java.util.Set;

public class AccountsCenterReactPackageTest {
    @Test
    public void providerNamesTheFourModules() {
        Map<String, ModuleInfo> infos = new AccountsCenterReactPackage$$ReactModuleInfoProvider().getModuleInfos();

        assertEquals(Set.of("RelayAPIConfig", "LinkingNavigationModule", "FXThirdPartyAccountLinkingModule", "ConnectivityStateModule"), infos.keySet());
        assertEquals(RelayAPIConfigModule.NAME, infos.get(RelayAPIConfigModule.NAME).name);
    }
}
