/*
 * Moves a subtitle track's URI, language, default flag and label through a Parcel, writing them
 * and reading them back in one fixed order.
 */
package com.facebook.video.heroplayer.ipc;

import shared.Conversions;
import shared.ParcelableCreators;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class SubtitleConfiguration implements Parcelable {
    public static final Parcelable.Creator<SubtitleConfiguration> CREATOR = ParcelableCreators.create(16);
    public final Uri uri;
    public final String language;
    public final boolean isDefault;
    public final String label;

    public SubtitleConfiguration(final Parcel in) {
        // This read order must match writeToParcel, or every later field is misread.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.language = in.readString();
        this.isDefault = Conversions.isNonZero(in.readByte());
        this.label = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        out.writeParcelable(this.uri, flags);
        out.writeString(this.language);
        // The flag travels as one byte, 1 or 0, matching the single readByte in the constructor.
        out.writeByte((byte) (this.isDefault ? 1 : 0));
        out.writeString(this.label);
    }
}
