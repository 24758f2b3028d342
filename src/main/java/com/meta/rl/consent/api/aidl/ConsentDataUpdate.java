/*
 * A Parcelable with no fields: writeToParcel writes nothing and CREATOR reads nothing, so each
 * read gives a new empty instance.
 */
package com.meta.rl.consent.api.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A change of the consent data that a ConsentDataChangeListener is told of.
 */
public final class ConsentDataUpdate implements Parcelable {
    public static final Parcelable.Creator<ConsentDataUpdate> CREATOR = new Parcelable.Creator<ConsentDataUpdate>() {
        @Override
        public ConsentDataUpdate createFromParcel(Parcel source) {
            // Reads no bytes, so the parcel's position does not move; any data the sender wrote is
            // left for the next reader.
            return new ConsentDataUpdate();
        }

        @Override
        public ConsentDataUpdate[] newArray(int size) {
            return new ConsentDataUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
