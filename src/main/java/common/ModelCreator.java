/*
 * Builds app-manager models from a Parcel; one creator class serves two model types and picks a
 * constructor by kind.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorletix.appmanager.info.model.InstallerAcknowledgement;
import com.lorletix.appmanager.info.model.InstallerResult;

/**
 * Creator of the app manager's models: kind 1 builds InstallerAcknowledgement, kind 2
 * InstallerResult.
 */
public final class ModelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // Any kind other than 1, not only 2, builds InstallerResult.
        return (T) (kind == 1 ? new InstallerAcknowledgement(parcel) : new InstallerResult(parcel));
    }

    @Override
    public T[] newArray(int size) {
        // The array's element type follows the same kind test, so an array from newArray holds the
        // type that createFromParcel returns.
        return (T[]) (kind == 1 ? new InstallerAcknowledgement[size] : new InstallerResult[size]);
    }
}
