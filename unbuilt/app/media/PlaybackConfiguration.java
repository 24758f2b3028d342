/*
 * Holds a media item's playback settings: URI, normalized MIME type, optional DRM, stream keys,
 * cache key, subtitles, tag and start position. equals and hashCode cover every field except the
 * legacy subtitle list. The constructor normalizes the MIME type through MimeTypeNormalizer and
 * builds the legacy list as a separate ImmutableList of the same subtitles.
 */
package app.media;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfiguration drmConfiguration;
    public final List<StreamKey> streamKeys;
    public final String cacheKey;
    public final ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigurations;
    @Deprecated
    public final List legacySubtitles;
    public final Object tag;
    public final long startPositionUs;

    public PlaybackConfiguration(Uri uri, DrmConfiguration drmConfiguration, ImmutableList subtitleConfigurations, Object tag, String mimeType, String cacheKey, List streamKeys, long startPositionUs) {
        ImmutableList.Builder subtitlesBuilder;

        this.uri = uri;
        this.mimeType = MimeTypeNormalizer.normalize(mimeType);
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.cacheKey = cacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        // subtitleConfigurations must be non-null and free of null elements, because Guava's
        // ImmutableList builder rejects both.
        subtitlesBuilder = ImmutableList.builder();
        // The legacy list holds the same subtitle configurations, in order.
        subtitlesBuilder.addAll(subtitleConfigurations);
        this.legacySubtitles = subtitlesBuilder.build();
        this.tag = tag;
        this.startPositionUs = startPositionUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackConfiguration)) {
            return false;
        }
        PlaybackConfiguration other = (PlaybackConfiguration) obj;
        // legacySubtitles is left out because it repeats subtitleConfigurations.
        return this.uri.equals(other.uri) && Equality.areEqual(this.mimeType, other.mimeType) && Equality.areEqual(this.drmConfiguration, other.drmConfiguration) && this.streamKeys.equals(other.streamKeys) && Equality.areEqual(this.cacheKey, other.cacheKey) && this.subtitleConfigurations.equals(other.subtitleConfigurations) && Equality.areEqual(this.tag, other.tag) && this.startPositionUs == other.startPositionUs;
    }

    @Override
    public final int hashCode() {
        // The drmConfiguration term is multiplied by 31 twice before streamKeys is added. Each
        // later field multiplies the running value by 31 once.
        int result = ((((HashHelpers.baseHash(this.uri) + ObjectHelpers.hashOfString(this.mimeType)) * 31 + ObjectHelpers.hashOfObject(this.drmConfiguration)) * 31 * 31 + this.streamKeys.hashCode()) * 31
                + ObjectHelpers.hashOfString(this.cacheKey)) * 31;
        int result2 = ObjectHelpers.addHash(this.subtitleConfigurations, result);
        Object tag = this.tag;
        // The tag hash is added in int arithmetic, then the value widens to long through 31L. The
        // cast keeps only the low 32 bits, so a startPositionUs of 2^32 changes nothing in the
        // result.
        return (int) ((result2 + (tag != null ? tag.hashCode() : 0)) * 31L + this.startPositionUs);
    }
}
