/*
 * Binder interface for a remote service that manages views tied to IViewsSession callers: adding,
 * updating, removing and querying them, registering callbacks and forwarding intents. Stub is the
 * receiving side: onTransact checks the interface token, unpacks a session binder and any Bundle
 * or Intent, calls the abstract method, and writes a reply only for codes that return a value.
 * Proxy2 is the calling side and writes the same layout, so both sides must keep codes 1 to 8 and
 * the argument order in step. Codes 1 and 8 wait for a reply, while codes 2 to 6 are sent one-way.
 */
package com.oplus.flashbacksdk;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IViewsService extends IInterface {
    boolean addView(IViewsSession iViewsSession, Bundle bundle) throws RemoteException;

    int getViewCount() throws RemoteException;

    boolean hasView(IViewsSession iViewsSession) throws RemoteException;

    void registerCallback(IViewsSession iViewsSession) throws RemoteException;

    void removeView(IViewsSession iViewsSession) throws RemoteException;

    void sendIntent(IViewsSession iViewsSession, Intent intent) throws RemoteException;

    void unregisterCallback(IViewsSession iViewsSession) throws RemoteException;

    void updateView(IViewsSession iViewsSession, Bundle bundle) throws RemoteException;

    /**
     * Subclasses implement the service methods. attachInterface in the constructor lets
     * queryLocalInterface with this descriptor return the Stub itself within the same process.
     */
    public abstract class Stub extends Binder implements IViewsService {
        public static final int VERSION = 0;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, "com.oplus.flashbacksdk.IViewsService");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface transaction, answered with the descriptor
            if (code != 1598968902) {
                // Null placeholders, used when the incoming flag int is 0, meaning no Bundle or
                // Intent was sent.
                Intent intent = null;
                Bundle bundle = null;
                switch (code) {
                    case 1: {
                        // enforceInterface throws SecurityException when the parcel's token is not
                        // this descriptor, so a parcel written for another interface never reaches
                        // the methods.
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        // Read order is session binder, then an int flag, then the Bundle only
                        // when the flag is non-zero. The boolean result goes back as 1 or 0, after
                        // an empty exception header.
                        int added = addView(IViewsSession.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : bundle) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(added);
                        return true;
                    }
                    // Codes 2 to 6 write nothing to the reply. Proxy2 sends them with flag 1 and a
                    // null reply parcel, so no reply is expected.
                    case 2:
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        removeView(IViewsSession.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case 3:
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        registerCallback(IViewsSession.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case 4:
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        unregisterCallback(IViewsSession.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case 5:
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        sendIntent(IViewsSession.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : intent);
                        return true;
                    case 6:
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        updateView(IViewsSession.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : bundle);
                        return true;
                    case 7: {
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        // The session binder is read and discarded, because getViewCount takes no
                        // argument.
                        IViewsSession.Stub.asInterface(data.readStrongBinder());
                        int viewCount = getViewCount();
                        reply.writeNoException();
                        reply.writeInt(viewCount);
                        return true;
                    }
                    case 8: {
                        data.enforceInterface("com.oplus.flashbacksdk.IViewsService");
                        int hasView = hasView(IViewsSession.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(hasView);
                        return true;
                    }
                    default:
                        // Any other code goes to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface transaction with the descriptor string, which tells the caller
            // which interface this binder implements.
            reply.writeString("com.oplus.flashbacksdk.IViewsService");
            return true;
        }

        public static final class Proxy2 implements IViewsService {
            /**
             * Binder of the remote Stub. Every call is packed into a Parcel and sent through
             * transact on it.
             */
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean addView(IViewsSession iViewsSession, Bundle bundle) throws RemoteException {
                boolean z = false;
                // Request and reply parcels come from Parcel's pool and are recycled in finally,
                // so they are returned even when transact throws RemoteException.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.oplus.flashbacksdk.IViewsService");
                    // A null session is written as a null binder rather than rejected.
                    obtain.writeStrongBinder(iViewsSession != null ? iViewsSession.asBinder() : null);
                    // Writes 1 followed by the Bundle, or just 0 for null, matching the flag the
                    // Stub reads before it creates a Bundle.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flag 0 makes this a blocking call that waits for the Stub's reply.
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int i = Stub.VERSION;
                    }
                    // readException rethrows an exception reported by the remote side. Otherwise
                    // the next int is the result, and any non-zero value means true.
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final int getViewCount() throws RemoteException {
                throw new UnsupportedOperationException();
            }

            @Override
            public final void unregisterCallback(IViewsSession iViewsSession) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.oplus.flashbacksdk.IViewsService");
                    obtain.writeStrongBinder(iViewsSession != null ? iViewsSession.asBinder() : null);
                    // Flag 1 makes the call one-way: transact returns without waiting, no reply
                    // parcel is used, and exceptions thrown by the remote method are not delivered
                    // back.
                    if (!this.remote.transact(4, obtain, null, 1)) {
                        int i = Stub.VERSION;
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void sendIntent(IViewsSession iViewsSession, Intent intent) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.oplus.flashbacksdk.IViewsService");
                    obtain.writeStrongBinder(iViewsSession != null ? iViewsSession.asBinder() : null);
                    // The Intent uses the same 1-or-0 presence flag as Bundle arguments.
                    if (intent != null) {
                        obtain.writeInt(1);
                        intent.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(5, obtain, null, 1)) {
                        int i = Stub.VERSION;
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void removeView(IViewsSession iViewsSession) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.oplus.flashbacksdk.IViewsService");
                    obtain.writeStrongBinder(iViewsSession != null ? iViewsSession.asBinder() : null);
                    if (!this.remote.transact(2, obtain, null, 1)) {
                        int i = Stub.VERSION;
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void updateView(IViewsSession iViewsSession, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.oplus.flashbacksdk.IViewsService");
                    obtain.writeStrongBinder(iViewsSession != null ? iViewsSession.asBinder() : null);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(6, obtain, null, 1)) {
                        int i = Stub.VERSION;
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final void registerCallback(IViewsSession iViewsSession) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.oplus.flashbacksdk.IViewsService");
                    obtain.writeStrongBinder(iViewsSession != null ? iViewsSession.asBinder() : null);
                    if (!this.remote.transact(3, obtain, null, 1)) {
                        int i = Stub.VERSION;
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final boolean hasView(IViewsSession iViewsSession) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.oplus.flashbacksdk.IViewsService");
                    obtain.writeStrongBinder(iViewsSession != null ? iViewsSession.asBinder() : null);
                    // Like addView, this sends its code, 8, synchronously and decodes the reply
                    // int as a boolean.
                    if (!this.remote.transact(8, obtain, obtain2, 0)) {
                        int i = Stub.VERSION;
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
