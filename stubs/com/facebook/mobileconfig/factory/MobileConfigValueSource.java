// Stand-in for the mobile config library's value source: where a config value came from.
package com.facebook.mobileconfig.factory;

public enum MobileConfigValueSource {
    DEFAULT(0),
    SERVER(1),
    OVERRIDE(2);

    public final int source;

    MobileConfigValueSource(int source) {
        this.source = source;
    }

    public static MobileConfigValueSource fromInt(int source) {
        return values()[source];
    }
}
