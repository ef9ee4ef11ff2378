/*
 * Binder client proxy. Each call writes the interface token and its arguments into a Parcel and
 * transacts with a fixed code: 1 for register, 2 for unregister and 3 for setValues. register and
 * unregister wait for a reply, while setValues is one-way. Every parcel obtained is recycled in a
 * finally block.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteService {
    /**
     * Must be set before any call; a null binder makes every method throw a NullPointerException.
     */
    public IBinder remote;

    @Override // unnamed.RemoteService
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // unnamed.RemoteService
    public final int register(RemoteListener remoteListener, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // Written first because the receiving side checks the token against the same
            // descriptor before reading arguments.
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(remoteListener);
            obtain.writeString(str);
            this.remote.transact(1, obtain, obtain2, 0);
            // Reads the reply's exception header first, so a remote failure is rethrown here
            // instead of being read as the returned int.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // unnamed.RemoteService
    public final void setValues(int i, String[] strArr) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeInt(i);
            obtain.writeStringArray(strArr);
            // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel, the call returns without
            // waiting and remote errors are not reported back.
            this.remote.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override // unnamed.RemoteService
    public final void unregister(RemoteListener remoteListener, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(remoteListener);
            obtain.writeInt(i);
            // Unlike setValues, this call is synchronous and waits for the reply parcel.
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
