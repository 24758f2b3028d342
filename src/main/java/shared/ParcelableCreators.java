/*
 * Builds parcelable models from a Parcel, one creator class for three model types, chosen by kind.
 */
package shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.video.heroplayer.ipc.SubtitleConfiguration;
import com.lorletix.appmanager.info.model.InstallerSuspendEvent;
import com.lorletix.userserver.managerservice.SecondaryUserFlowInfo;

/**
 * Creators by model number: 16 SubtitleConfiguration, 44 InstallerSuspendEvent, 48
 * SecondaryUserFlowInfo.
 */
public final class ParcelableCreators<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelableCreators(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a new creator on every call; nothing is cached.
     */
    public static <T> Parcelable.Creator<T> create(int kind) {
        return new ParcelableCreators<>(kind);
    }

    @Override
    public T createFromParcel(Parcel in) {
        // Any kind other than 16 and 44, not only 48, takes the default branch.
        switch (kind) {
            case 16:
                return (T) new SubtitleConfiguration(in);
            case 44:
                return (T) new InstallerSuspendEvent(in);
            default:
                // Reads back the header that writeToParcel wrote, then skips to its end.
                SecondaryUserFlowInfo info = new SecondaryUserFlowInfo();
                // The fields must be read in the order the writer wrote them, flowStep then
                // flowId.
                int length = in.readInt();
                int start = in.dataPosition();
                info.flowStep = in.readInt();
                info.flowId = in.readString();
                // Jumps past any fields this reader does not know; a length of 20 read at position
                // 100 gives start 104 and leaves the parcel at 124, whatever was read.
                in.setDataPosition(start + length);
                return (T) info;
        }
    }

    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 16:
                return (T[]) new SubtitleConfiguration[size];
            case 44:
                return (T[]) new InstallerSuspendEvent[size];
            default:
                // Same kind test as createFromParcel, so the array's element type matches the
                // objects that it builds.
                return (T[]) new SecondaryUserFlowInfo[size];
        }
    }
}
