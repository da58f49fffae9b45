/*
 * Defines the Binder interface that tells a process which named tables were invalidated, with a
 * Stub that turns an IBinder into this interface. asInterface returns the local object when the
 * binder is in the same process and implements the interface. Otherwise it wraps the binder in a
 * Proxy that writes the call into a Parcel and sends it across.
 */
package app.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {

        public static final int a = 0;

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A local object of some other type also falls through to Proxy, so any non-null
            // binder yields a usable implementation.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationCallback)) {
                return new Proxy(iBinder);
            }
            return (MultiInstanceInvalidationCallback) queryLocalInterface;
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The descriptor token lets the receiver's enforceInterface check that the
                    // call is meant for this interface.
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // one-way call
                    if (!this.mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY)) {
                        int ignored = Stub.a;
                    }
                } finally {
                    // Recycled in finally so the Parcel is returned even when transact throws, and
                    // no reply Parcel is needed because the call is one-way.
                    data.recycle();
                }
            }
        }
    }
}
