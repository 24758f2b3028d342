/*
 * Holds DRM settings copied from a DrmConfigurationBuilder and validated in the constructor, with
 * equals and hashCode over the same eight current fields. Each deprecated legacy field refers to
 * the same object as its current counterpart. The key set id array is copied, so later changes to
 * the builder's array do not reach this object.
 */
package app.media;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.UUID;

public final class DrmConfiguration {
    public final UUID uuid;
    public final Uri licenseUri;
    @Deprecated
    public final UUID legacyUuid;
    public final ImmutableMap<String, String> licenseRequestHeaders;
    @Deprecated
    public final ImmutableMap<String, String> legacyLicenseRequestHeaders;
    public final boolean multiSession;
    public final boolean uriRequired;
    public final boolean playClearContentWithoutKey;
    public final ImmutableList<Integer> forcedSessionTrackTypes;
    @Deprecated
    public final ImmutableList<Integer> legacyForcedSessionTracks;
    public final byte[] keySetId;

    public DrmConfiguration(DrmConfigurationBuilder drmConfigurationBuilder) {
        boolean uriRequired = drmConfigurationBuilder.uriRequired;
        boolean uriRequiredSatisfied = true;
        // uriRequiredSatisfied is false only when a license URI is required but absent. That
        // result is what goes to StateChecks.checkState.
        if (uriRequired && drmConfigurationBuilder.licenseUri == null) {
            uriRequiredSatisfied = false;
        }
        StateChecks.checkState(uriRequiredSatisfied);
        UUID uuid = drmConfigurationBuilder.uuid;
        // equals and hashCode dereference uuid directly, so it is handed to checkNotNull before
        // being stored.
        StateChecks.checkNotNull(uuid);
        this.uuid = uuid;
        // The legacy fields hold the same references as the current ones, so the two can never
        // disagree.
        this.legacyUuid = this.uuid;
        this.licenseUri = drmConfigurationBuilder.licenseUri;
        this.legacyLicenseRequestHeaders = drmConfigurationBuilder.licenseRequestHeaders;
        this.licenseRequestHeaders = this.legacyLicenseRequestHeaders;
        this.multiSession = drmConfigurationBuilder.multiSession;
        this.uriRequired = uriRequired;
        this.playClearContentWithoutKey = drmConfigurationBuilder.playClearContentWithoutKey;
        this.legacyForcedSessionTracks = drmConfigurationBuilder.forcedSessionTrackTypes;
        this.forcedSessionTrackTypes = this.legacyForcedSessionTracks;
        byte[] keySetId = drmConfigurationBuilder.keySetId;
        // A null key set id stays null; otherwise a separate array with the same length and bytes
        // is stored.
        this.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmConfiguration)) {
            return false;
        }
        DrmConfiguration other = (DrmConfiguration) obj;
        // licenseUri and the headers go through Equality.areEqual, while uuid and the track list
        // are called directly. keySetId compares by content through Arrays.equals, which also
        // counts two null arrays as equal.
        return this.uuid.equals(other.uuid) && Equality.areEqual(this.licenseUri, other.licenseUri) && Equality.areEqual(this.licenseRequestHeaders, other.licenseRequestHeaders) && this.multiSession == other.multiSession && this.uriRequired == other.uriRequired && this.playClearContentWithoutKey == other.playClearContentWithoutKey && this.forcedSessionTrackTypes.equals(other.forcedSessionTrackTypes) && Arrays.equals(this.keySetId, other.keySetId);
    }

    @Override
    public final int hashCode() {
        // Forms a running sum with multiplier 31 over the fields that equals compares. Each
        // boolean adds 1 or 0, and Arrays.hashCode gives 0 for a null keySetId.
        int result = (HashHelpers.baseHash(this.uuid) + ObjectHelpers.hashOfUri(this.licenseUri)) * 31;
        int result2 = (((ObjectHelpers.addHash(this.licenseRequestHeaders, result) + (this.multiSession ? 1 : 0)) * 31
                + (this.uriRequired ? 1 : 0)) * 31 + (this.playClearContentWithoutKey ? 1 : 0)) * 31;
        return ObjectHelpers.addHash(this.forcedSessionTrackTypes, result2) + Arrays.hashCode(this.keySetId);
    }
}
