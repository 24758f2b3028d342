/*
 * Checks that RelayAPIConfigModule exposes a fixed set of constants and that getSandbox answers
 * its callback with one empty string.
 */
package com.facebook.react.panelapp;

import static org.junit.Assert.assertEquals;

import app.media.ModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RelayAPIConfigModuleTest {
    @Test
    public void givesFixedConstantsAndEmptySandbox() {
        RelayAPIConfigModule module = new RelayAPIConfigModule(new ModuleContext(RuntimeEnvironment.getApplication()));

        // The constants are a 30000 fetch timeout, retry delays of 1000 then 3000, and an empty
        // graphURI. Map equality compares contents only.
        assertEquals(Map.of("fetchTimeout", 30000, "retryDelays", List.of(1000, 3000), "graphURI", ""), module.getConstants());
        List<Object> sandbox = new ArrayList<>();
        // The callback receives its values as varargs, and each one is copied into the list;
        // exactly one empty string is expected.
        module.getSandbox(values -> sandbox.addAll(List.of(values)));
        assertEquals(List.of(""), sandbox);
    }
}
