/*
 * Holds a binder proxy to a remote consent host, the session token that host issues, and an
 * observable connection state that starts DISCONNECTED. sendInit needs the proxy set and stores
 * the token. releaseSession and queryConsentFlow first go through requireService, which refuses a
 * missing proxy or token. Each call writes the host interface descriptor, the token and its
 * arguments into a Parcel, and recycles both parcels in finally. Every Throwable leaves through
 * rethrow, so checked exceptions escape without being declared.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.meta.rl.consent.api.aidl.ConsentFlowQueryParams;
import com.meta.rl.consent.api.aidl.ConsentServiceHost$Stub$Proxy;
import com.meta.rl.consent.api.impl.ConsentService$queryConsentFlow$1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConsentServiceConnection {
   /**
    * The single reference that setState passes on. ObservableProperty.setValue checks the
    * reference for null, so one must always be supplied.
    */
   public static final PropertyRef<Object>[] stateProperties;
   public ConsentServiceHost$Stub$Proxy service;
   /**
    * Null until sendInit succeeds. While it is null, requireService rejects every session call.
    */
   public String sessionToken;
   public final Context context;
   /**
    * Invoked with the new state whenever the state reference changes. The list starts empty.
    */
   public List<? extends Callback<? super ConsentState, NoResult>> stateListeners;
   public final PropertyDelegate stateProperty$delegate;
   public final ConsentServiceBinding connectionTask;
   public List<Runnable> pendingCalls = EmptyItems.INSTANCE;

   static {
      PropertyRefImpl stateRef = new PropertyRefImpl(ConsentServiceConnection.class, ReferenceDefaults.NO_RECEIVER, "state", "getState()Lcom/meta/rl/consent/api/IConsentService$State;", 0);
      stateProperties = new PropertyRef[]{stateRef};
   }

   public ConsentServiceConnection(Context context) {
      this.context = context;
      this.stateListeners = EmptyItems.INSTANCE;
      this.stateProperty$delegate = new ConnectionStateProperty(this, ConsentState.DISCONNECTED);
      this.connectionTask = new ConsentServiceBinding(this, 1);
   }

   /**
    * Checks the proxy before the token. A connected but uninitialized service reports "Service not
    * initialized", and no proxy at all reports "Service not connected".
    */
   public static final ConsentServiceHost$Stub$Proxy requireService(ConsentServiceConnection connection) {
      try {
         ConsentServiceHost$Stub$Proxy proxy = connection.service;
         if (proxy != null) {
            if (connection.sessionToken == null) {
               throw new RemoteException("Service not initialized");
            } else {
               return proxy;
            }
         } else {
            throw new RemoteException("Service not connected");
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes through the delegate so that listeners fire only on an actual state change.
    */
   public static final void setState(ConsentState state, ConsentServiceConnection connection) {
      connection.stateProperty$delegate.setValue(state, stateProperties[0]);
   }

   /**
    * Session init (transaction 2): the host answers with the session token that the later calls
    * send.
    */
   public final void sendInit() {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         data.writeInterfaceToken("com.meta.rl.consent.api.aidl.ConsentServiceHost");
         // Uses this.service directly rather than requireService, because requireService rejects
         // the null token that exists before init.
         this.service.remote.transact(2, data, reply, 0);
         // Raises any exception the host wrote before the token is read, so a failed init leaves
         // sessionToken unchanged.
         reply.readException();
         this.sessionToken = reply.readString();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   public final void releaseSession() {
      // Fails on a missing proxy or token before any parcel is obtained.
      ConsentServiceHost$Stub$Proxy proxy = requireService(this);
      String token = this.sessionToken;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         data.writeInterfaceToken("com.meta.rl.consent.api.aidl.ConsentServiceHost");
         data.writeString(token);
         BinderUtils.transact(proxy.remote, data, reply, 4);
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   public final void queryConsentFlow(Context context, ConsentFlowRequest request, Callback<? super ConsentFlowResult, NoResult> callback) {
      try {
         // The int returned by checkNotNullPair becomes the transaction code sent to the host.
         int transactionCode = Checks.checkNotNullPair(request, callback, 1);
         String flowName = request.flowName;
         Map<String, String> extras = request.extras;
         String sourceTag = request.sourceTag;
         Bundle bundle = null;
         Checks.checkNotNullParameter(flowName, 0);
         // The caller's callback is reached only through flowCallback, which the host calls back
         // via the binderCallback written into the parcel.
         ConsentFlowCallback flowCallback = new ConsentFlowCallback(context, request, this, callback);
         ConsentServiceHost$Stub$Proxy proxy = requireService(this);
         String token = this.sessionToken;
         ConsentFlowQueryParams params = new ConsentFlowQueryParams();
         params.flowName = flowName;
         // Every query is sent unforced and not silent, with no payload.
         params.forced = false;
         params.silent = false;
         params.payload = null;
         // Null extras leave params.extras null. Otherwise each entry is copied as a string into a
         // new Bundle, so {"a":"b"} becomes a bundle mapping "a" to "b".
         if (extras != null) {
            bundle = BundleUtils.newBundle();
            Iterator iterator = IntentUtils.entriesIterator(extras);

            while (iterator.hasNext()) {
               Map.Entry entry = EntryUtils.nextEntry(iterator);
               bundle.putString(EntryUtils.keyOf(entry), ObjectFactories.entryValue(entry));
            }
         }

         params.extras = bundle;
         params.sourceTag = sourceTag;
         ConsentService$queryConsentFlow$1 binderCallback = new ConsentService$queryConsentFlow$1(flowCallback);
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         // Send the query to the remote consent host.
         try {
            data.writeInterfaceToken("com.meta.rl.consent.api.aidl.ConsentServiceHost");
            data.writeString(token);
            data.writeTypedObject(params, 0);
            data.writeStrongInterface(binderCallback);
            // Flags 0 make this a two-way call that waits for the host's reply.
            proxy.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
