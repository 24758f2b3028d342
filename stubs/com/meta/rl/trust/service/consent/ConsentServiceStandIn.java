// Stand-in for the headset's consent service (com.meta.rl.trust.service), a host program outside
// this app: it opens and releases sessions, and answers each consent-flow query as the user at its
// consent screen would, for the flow that the query names.
package com.meta.rl.trust.service.consent;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.meta.rl.consent.api.aidl.ConsentFlowQueryParams;
import com.meta.rl.consent.api.aidl.ConsentFlowQueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConsentServiceStandIn extends Binder {
    /**
     * The user's choice per flow name: true consents, false declines, null closes the screen
     * without a choice. A flow that is not named here is consented to.
     */
    public final Map<String, Boolean> choices = new HashMap<>();
    /** Each query that it was sent, in order. */
    public final List<ConsentFlowQueryParams> queries = new ArrayList<>();
    private final Set<String> sessions = new HashSet<>();
    private int opened;

    /**
     * 2 opens a session and answers its token; 1 queries a flow for a session and answers later
     * through the callback binder sent with it; 4 releases a session.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.meta.rl.consent.api.aidl.ConsentServiceHost");
        if (code == 2) {
            String token = "session-" + ++opened;
            sessions.add(token);
            reply.writeNoException();
            reply.writeString(token);
            return true;
        }
        String token = data.readString();
        if (code == 4) {
            sessions.remove(token);
            return true;
        }
        if (!sessions.contains(token)) {
            reply.writeException(new IllegalStateException("Unknown session " + token));
            return true;
        }
        ConsentFlowQueryParams params = data.readTypedObject(ConsentFlowQueryParams.CREATOR);
        IBinder callback = data.readStrongBinder();
        queries.add(params);
        Boolean choice = choices.getOrDefault(params.flowName, Boolean.TRUE);
        ConsentFlowQueryResult result = new ConsentFlowQueryResult();
        result.key = choice == null ? null : params.flowName;
        result.enabled = Boolean.TRUE.equals(choice);
        result.extras = params.extras;
        new Handler(Looper.getMainLooper()).post(() -> answer(callback, result));
        reply.writeNoException();
        return true;
    }

    private static void answer(IBinder callback, ConsentFlowQueryResult result) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.meta.rl.consent.api.aidl.ConsentFlowQueryCallback");
            data.writeTypedObject(result, 0);
            callback.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
