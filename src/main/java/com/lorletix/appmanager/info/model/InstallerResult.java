/*
 * Parcelable installer result holding a status, message, detail and millisecond timestamp; the
 * status crosses the parcel as its int code.
 */
package com.lorletix.appmanager.info.model;

import common.InstallerStatus;
import common.ModelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallerResult implements Parcelable {
    public static final Parcelable.Creator<InstallerResult> CREATOR = new ModelCreator(2);
    public final String detail;
    public final String message;
    public final InstallerStatus status;
    public final long timestampMs;

    public InstallerResult(InstallerStatus status, String message, long timestampMs) {
        this.message = message;
        // Callers of this constructor cannot set detail; only a parcel read fills it.
        this.detail = "";
        this.timestampMs = timestampMs;
        this.status = status;
    }

    public InstallerResult(Parcel parcel) {
        this.message = parcel.readString();
        this.detail = parcel.readString();
        this.timestampMs = parcel.readLong();
        int statusCode = parcel.readInt();
        // Code 0 stands for a missing status and reads back as null; any other code goes through
        // InstallerStatus.fromInt.
        this.status = statusCode != 0 ? InstallerStatus.fromInt(statusCode) : null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.detail);
        dest.writeLong(this.timestampMs);
        InstallerStatus installerStatus = this.status;
        // Written last to match the read order; a null status is written as 0.
        dest.writeInt(installerStatus != null ? installerStatus.code : 0);
    }
}
