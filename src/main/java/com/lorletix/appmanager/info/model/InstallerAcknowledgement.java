/*
 * Parcelable record of an installer acknowledgement: a request identifier, a package name and a
 * millisecond timestamp, written and read back in that order.
 */
package com.lorletix.appmanager.info.model;

import common.ModelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallerAcknowledgement implements Parcelable {

    public static final Parcelable.Creator<InstallerAcknowledgement> CREATOR = new ModelCreator(1);
    public final String requestIdentifier;
    public final String packageName;
    public final long timestampMs;

    public InstallerAcknowledgement(String requestIdentifier, String packageName, long timestampMs) {
        this.requestIdentifier = requestIdentifier;
        // A null package name is stored as an empty string here, but the Parcel constructor keeps
        // whatever string it reads.
        this.packageName = packageName != null ? packageName : "";
        this.timestampMs = timestampMs;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing only one of the two
     * orders would shift every field.
     */
    public InstallerAcknowledgement(Parcel parcel) {
        this.requestIdentifier = parcel.readString();
        this.packageName = parcel.readString();
        this.timestampMs = parcel.readLong();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestIdentifier);
        dest.writeString(this.packageName);
        dest.writeLong(this.timestampMs);
    }
}
