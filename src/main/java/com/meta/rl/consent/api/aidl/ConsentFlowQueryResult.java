/*
 * Carries the host's answer across a binder: writeToParcel writes the pending intent, extras, key
 * and enabled flag in that order, and CREATOR reads them back in the same order.
 */
package com.meta.rl.consent.api.aidl;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The host's answer to a consent-flow query: the consent recorded under key and whether it is
 * enabled, with a pending intent and extras that go with it.
 */
public final class ConsentFlowQueryResult implements Parcelable {
    public static final Parcelable.Creator<ConsentFlowQueryResult> CREATOR = new Parcelable.Creator<ConsentFlowQueryResult>() {
        @Override
        public ConsentFlowQueryResult createFromParcel(Parcel source) {
            ConsentFlowQueryResult result = new ConsentFlowQueryResult();
            // The OrNull pair writes a marker for a null intent, so a missing pending intent reads
            // back as null instead of failing.
            result.pendingIntent = PendingIntent.readPendingIntentOrNullFromParcel(source);
            result.extras = source.readBundle(ConsentFlowQueryResult.class.getClassLoader());
            result.key = source.readString();
            result.enabled = source.readBoolean();
            return result;
        }

        @Override
        public ConsentFlowQueryResult[] newArray(int size) {
            return new ConsentFlowQueryResult[size];
        }
    };
    public PendingIntent pendingIntent;
    public Bundle extras;
    public String key;
    public boolean enabled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with createFromParcel; the pending intent comes first on
        // both sides.
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent, dest);
        dest.writeBundle(extras);
        dest.writeString(key);
        dest.writeBoolean(enabled);
    }
}
