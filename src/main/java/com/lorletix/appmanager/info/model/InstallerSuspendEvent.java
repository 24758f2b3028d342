/*
 * Moves an installer suspend event (package name, reason, timestamp and status) through a Parcel;
 * the status is written as its integer code and rebuilt with InstallerSuspendStatus.fromInt.
 */
package com.lorletix.appmanager.info.model;

import shared.InstallerSuspendStatus;
import shared.ParcelableCreators;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallerSuspendEvent implements Parcelable {
    public static final Parcelable.Creator<InstallerSuspendEvent> CREATOR = ParcelableCreators.create(44);
    public final long timestampMs;
    public final InstallerSuspendStatus status;
    public final String packageName;
    public final String reason;

    public InstallerSuspendEvent(final Parcel in) {
        // The Parcel order is package name, reason, timestamp, status, not the declaration order,
        // and writeToParcel must keep the same sequence.
        this.packageName = in.readString();
        this.reason = in.readString();
        this.timestampMs = in.readLong();
        this.status = InstallerSuspendStatus.fromInt(in.readInt());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        out.writeString(this.packageName);
        out.writeString(this.reason);
        out.writeLong(this.timestampMs);
        // A non-null status is needed here, since its code field is read.
        out.writeInt(this.status.code);
    }
}
