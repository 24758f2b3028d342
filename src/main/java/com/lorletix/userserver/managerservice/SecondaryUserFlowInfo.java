/*
 * Holds a secondary-user flow's step number and id, and writes them into a Parcel inside a header
 * from ParcelWriter.
 */
package com.lorletix.userserver.managerservice;

import shared.ParcelWriter;
import shared.ParcelableCreators;

import android.os.Parcel;
import android.os.Parcelable;

public final class SecondaryUserFlowInfo implements Parcelable {
    public static final Parcelable.Creator<SecondaryUserFlowInfo> CREATOR;
    public int flowStep;
    public String flowId;

    public SecondaryUserFlowInfo() {
        // New instances start at step 0 with a null flowId until callers set the public fields.
        this.flowStep = 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Fields are wrapped in a header that records the written length
        final int startPos = ParcelWriter.beginObjectHeader(dest);
        dest.writeInt(this.flowStep);
        dest.writeString(this.flowId);
        // This call must follow both field writes so that the header covers them, and it uses the
        // startPos returned above.
        ParcelWriter.finishObjectHeader(dest, startPos);
    }
    
    static {
        CREATOR = ParcelableCreators.create(48);
    }
}
