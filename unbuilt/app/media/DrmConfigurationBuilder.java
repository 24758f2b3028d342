/*
 * Mutable holder of DRM fields that callers set directly and the DrmConfiguration constructor
 * reads.
 */
package app.media;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.UUID;

public final class DrmConfigurationBuilder {
    public UUID uuid;
    public Uri licenseUri;
    public ImmutableMap<String, String> licenseRequestHeaders;
    public boolean multiSession;
    public boolean playClearContentWithoutKey;
    public boolean uriRequired;
    public ImmutableList<Integer> forcedSessionTrackTypes;
    public byte[] keySetId;

    @Deprecated
    public DrmConfigurationBuilder() {
        // Defaults are empty headers, an empty forced track list and clear content playable
        // without a key; uuid and licenseUri stay null.
        this.licenseRequestHeaders = ImmutableMap.of();
        this.playClearContentWithoutKey = true;
        this.forcedSessionTrackTypes = ImmutableList.of();
    }

    // Leaves every field unset; used when copying an existing configuration.
    public DrmConfigurationBuilder(int unused) {}
}
