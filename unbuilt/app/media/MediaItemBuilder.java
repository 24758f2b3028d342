/*
 * Assembles a MediaItemData from mutable fields, starting either from defaults or from an existing
 * item. The copy constructor first runs the default constructor, then overwrites clipping, live,
 * id and metadata fields. When the item has a local configuration, it also overwrites the playback
 * fields and turns nested configurations back into fresh builders. build validates the DRM
 * builder, creates a PlaybackConfiguration only when a URI is set, and replaces a null mediaId or
 * metadata with empty defaults.
 */
package app.media;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class MediaItemBuilder {
    public ClippingConfigBuilder clippingConfig;
    public DrmConfigurationBuilder drmBuilder;
    public List<StreamKey> streamKeys;
    public ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigs;
    public LiveConfigBuilder liveConfig;
    public ItemMetadata mediaMetadata;
    public long startPositionUs;
    public String mediaId;
    public Object tag;
    public MetadataSet metadata;
    public Uri uri;
    public String cacheKey;
    public String mimeType;

    public MediaItemBuilder() {
        this.clippingConfig = new ClippingConfigBuilder();
        this.drmBuilder = new DrmConfigurationBuilder();
        this.streamKeys = Collections.emptyList();
        this.subtitleConfigs = ImmutableList.of();
        this.liveConfig = new LiveConfigBuilder();
        this.mediaMetadata = ItemMetadata.EMPTY;
        // The default is Long.MIN_VALUE + 1; the copy constructor replaces it only when the source
        // item has a local configuration.
        this.startPositionUs = -9223372036854775807L;
    }

    public MediaItemBuilder(MediaItemData mediaItem) {
        // Defaults come first, so any part the item lacks keeps its default value. A null local
        // configuration, for example, leaves the default DRM builder, stream keys and subtitles in
        // place.
        this();

        ClippingConfig clippingProperties = mediaItem.clipping;
        ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder(0);
        clippingBuilder.startPositionUs = clippingProperties.startPositionUs;
        clippingBuilder.endPositionUs = clippingProperties.endPositionUs;
        clippingBuilder.relativeToLiveWindow = clippingProperties.relativeToLiveWindow;
        clippingBuilder.relativeToDefaultPosition = clippingProperties.relativeToDefaultPosition;
        clippingBuilder.startsAtKeyFrame = clippingProperties.startsAtKeyFrame;
        clippingBuilder.allowUnseekableMedia = clippingProperties.allowUnseekableMedia;
        this.clippingConfig = clippingBuilder;

        this.mediaId = mediaItem.mediaId;
        this.metadata = mediaItem.metadataSet;

        LiveConfig liveProperties = mediaItem.liveConfiguration;
        LiveConfigBuilder liveBuilder = new LiveConfigBuilder(0);
        liveBuilder.targetOffsetMs = liveProperties.targetOffsetMs;
        liveBuilder.minOffsetMs = liveProperties.minOffsetMs;
        liveBuilder.maxOffsetMs = liveProperties.maxOffsetMs;
        liveBuilder.minPlaybackSpeed = liveProperties.minPlaybackSpeed;
        liveBuilder.maxPlaybackSpeed = liveProperties.maxPlaybackSpeed;
        this.liveConfig = liveBuilder;

        this.mediaMetadata = mediaItem.itemMetadata;

        PlaybackConfiguration localConfiguration = mediaItem.localConfiguration;
        if (localConfiguration != null) {
            this.cacheKey = localConfiguration.cacheKey;
            this.mimeType = localConfiguration.mimeType;
            this.uri = localConfiguration.uri;
            this.streamKeys = localConfiguration.streamKeys;
            this.subtitleConfigs = localConfiguration.subtitleConfigurations;
            this.tag = localConfiguration.tag;

            DrmConfiguration drmConfiguration = localConfiguration.drmConfiguration;
            if (drmConfiguration != null) {
                // The int constructor sets no defaults, so every DRM field is copied explicitly.
                // keySetId is copied by reference here, and a copy of the array is made only when
                // build creates a DrmConfiguration.
                this.drmBuilder = new DrmConfigurationBuilder(0);
                DrmConfigurationBuilder destination = this.drmBuilder;
                destination.uuid = drmConfiguration.uuid;
                destination.licenseUri = drmConfiguration.licenseUri;
                destination.licenseRequestHeaders = drmConfiguration.licenseRequestHeaders;
                destination.multiSession = drmConfiguration.multiSession;
                destination.playClearContentWithoutKey = drmConfiguration.playClearContentWithoutKey;
                destination.uriRequired = drmConfiguration.uriRequired;
                destination.forcedSessionTrackTypes = drmConfiguration.forcedSessionTrackTypes;
                destination.keySetId = drmConfiguration.keySetId;
            } else {
                // Without DRM the builder goes back to defaults with a null uuid, so build later
                // creates no DrmConfiguration.
                this.drmBuilder = new DrmConfigurationBuilder();
            }

            this.startPositionUs = localConfiguration.startPositionUs;
        }
    }

    public MediaItemData build() {
        boolean drmWellFormed = false;
        DrmConfigurationBuilder drmBuilder = this.drmBuilder;
        // A license URI is allowed only together with a UUID. For example, licenseUri set and uuid
        // null gives false; licenseUri null passes whatever uuid holds.
        if (drmBuilder.licenseUri == null || drmBuilder.uuid != null) {
            drmWellFormed = true;
        }
        StateChecks.checkState(drmWellFormed);

        PlaybackConfiguration localConfiguration = null;
        Uri uri = this.uri;
        // Without a URI no playback configuration is built. DRM, subtitles, tag, MIME type, cache
        // key, stream keys and start position then do not reach the result.
        if (uri != null) {
            // DRM settings are included only when a UUID is set. The DrmConfiguration constructor
            // then also checks uriRequired against licenseUri, so building can still fail there.
            DrmConfiguration drmConfiguration = drmBuilder.uuid != null ? new DrmConfiguration(drmBuilder) : null;
            localConfiguration = new PlaybackConfiguration(uri, drmConfiguration, this.subtitleConfigs, this.tag, this.mimeType, this.cacheKey, this.streamKeys, this.startPositionUs);
        }

        MediaItemData mediaItem = MediaItemData.EMPTY;
        String mediaId = this.mediaId;
        if (mediaId == null) {
            mediaId = "";
        }

        ClippingProperties clippingProperties = new ClippingProperties(this.clippingConfig);
        LiveConfig liveProperties = new LiveConfig(this.liveConfig);
        MetadataSet metadata = this.metadata;
        if (metadata == null) {
            metadata = MetadataSet.EMPTY;
        }
        return new MediaItemData(clippingProperties, liveProperties, localConfiguration, this.mediaMetadata, metadata, mediaId);
    }
}
