/*
 * Lets generic code make a binder call without declaring RemoteException.
 */
package app.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderUtils {
    /**
     * ReactUtils.transactRemote for a caller that declares no RemoteException: one that the call
     * throws passes on unchanged.
     */
    public static <T extends Throwable> boolean transact(IBinder binder, Parcel data, Parcel reply, int code) throws T {
        try {
            return ReactUtils.transactRemote(binder, data, reply, code);
        } catch (RemoteException e) {
            // The cast is unchecked and erased, so the RemoteException is rethrown as itself
            // whatever T is.
            throw (T) e;
        }
    }
}
