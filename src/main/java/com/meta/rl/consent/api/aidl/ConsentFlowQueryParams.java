/*
 * Carries a consent-flow query across a binder: writeToParcel writes the six fields in the order
 * they are declared, and CREATOR reads them back in that same order.
 */
package com.meta.rl.consent.api.aidl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a consent-flow query asks the host for, written in the order of its fields.
 */
public final class ConsentFlowQueryParams implements Parcelable {
    public static final Parcelable.Creator<ConsentFlowQueryParams> CREATOR = new Parcelable.Creator<ConsentFlowQueryParams>() {
        @Override
        public ConsentFlowQueryParams createFromParcel(Parcel source) {
            ConsentFlowQueryParams params = new ConsentFlowQueryParams();
            // The reads must match writeToParcel field by field; reordering either side misreads
            // every field after the change.
            params.flowName = source.readString();
            // Parcel.readBoolean and writeBoolean need API 29 or higher.
            params.forced = source.readBoolean();
            params.silent = source.readBoolean();
            params.payload = source.readString();
            // This class's loader lets the bundle's values of app classes be unparcelled.
            params.extras = source.readBundle(ConsentFlowQueryParams.class.getClassLoader());
            params.sourceTag = source.readString();
            return params;
        }

        @Override
        public ConsentFlowQueryParams[] newArray(int size) {
            return new ConsentFlowQueryParams[size];
        }
    };
    public String flowName;
    public boolean forced;
    public boolean silent;
    public String payload;
    public Bundle extras;
    public String sourceTag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a marker and reads back as null.
        dest.writeString(flowName);
        dest.writeBoolean(forced);
        dest.writeBoolean(silent);
        dest.writeString(payload);
        // A null bundle is written as a marker and reads back as null.
        dest.writeBundle(extras);
        dest.writeString(sourceTag);
    }
}
