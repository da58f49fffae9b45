/*
 * Receives raw Binder transactions for the multi-instance invalidation service and turns each into
 * a call on registerCallback, unregisterCallback or broadcastInvalidation, which a subclass
 * supplies. The constructor attaches this object under the service descriptor so that same-process
 * lookups get it directly. Codes 1 and 2 write a no-exception reply, and code 1 also returns the
 * client id from registration.
 */
package app.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IMultiInstanceInvalidationService {

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 registers and replies with an int, 2 unregisters, 3 passes an id and names to broadcastInvalidation,
        // and IBinder.INTERFACE_TRANSACTION replies with the descriptor.
        if (code != 1) {
            if (code == 2) {
                // Rejects a Parcel whose interface token differs from this service's descriptor
                // before any field is read.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                int clientId = data.readInt();
                // unregister the callback and forget its client
                unregisterCallback(callback, clientId);
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // Reads the int id first and then the string array, in the order they were
                // written, and writes no reply for this code.
                broadcastInvalidation(data.readInt(), data.createStringArray());
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                // Unknown codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
        } else {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // Java evaluates arguments left to right, so the callback binder is read before the
            // name string, matching the order the caller wrote them.
            int clientId = registerCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
            reply.writeNoException();
            reply.writeInt(clientId);
            return true;
        }
    }

    public MultiInstanceInvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
