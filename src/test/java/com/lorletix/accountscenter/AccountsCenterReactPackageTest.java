/*
 * Checks that AccountsCenterReactPackage's module-info provider keys its map by exactly these four
 * module names; set equality fails on any missing or extra name, in any order.
 */
package com.lorletix.accountscenter;

import static org.junit.Assert.assertEquals;

import common.ModuleInfo;

import org.junit.Test;

import java.util.Map;
import java.util.Set;

public class AccountsCenterReactPackageTest {
    @Test
    public void providerNamesTheFourModules() {
        Map<String, ModuleInfo> infos = new AccountsCenterReactPackage$$ReactModuleInfoProvider().getModuleInfos();

        assertEquals(Set.of("RelayAPIConfig", "LinkingNavigationModule", "FXThirdPartyAccountLinkingModule", "ConnectivityStateModule"), infos.keySet());
    }
}
