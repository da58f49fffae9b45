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
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 registers and replies with an int, 2 unregisters, 3 passes an id and names to broadcastInvalidation,
        // and 1598968902 is IBinder.INTERFACE_TRANSACTION, which replies with the descriptor.
        if (i != 1) {
            if (i == 2) {
                // enforceInterface throws SecurityException when the caller's descriptor differs,
                // before anything is read.
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
                // Reads must follow the caller's write order: binder first, then the client id.
                int clientId = parcel.readInt();
                // unregister the callback and forget its client
                unregisterCallback(callback, clientId);
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                broadcastInvalidation(parcel.readInt(), parcel.createStringArray());
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
        } else {
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // Reads the binder, then a string. writeNoException goes before the int, so the caller
            // reads the exception header first.
            int g2 = registerCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
            parcel2.writeNoException();
            parcel2.writeInt(g2);
            return true;
        }
    }

    public MultiInstanceInvalidationServiceStub() {
        // Registers this object under the descriptor, so queryLocalInterface in the same process
        // returns it directly.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
