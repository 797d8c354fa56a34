/*
 * Binder client for a remote service with two calls, each returning an optional Bundle. Proxy2
 * writes an interface token, an int flag and the arguments into a Parcel, sends it through the
 * remote IBinder with transaction code 1 or 2, and reads the reply. readException rethrows any
 * exception the service reported, after which a non-zero int means a Bundle follows and zero
 * yields null. Both calls use the same request layout, and fetchBundle always sends the flag as 0.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteBundleService extends IInterface {

	 public abstract Bundle exchangeBundle(Bundle bundle, String apiKey, String[] packageNames)
	 throws RemoteException;

	public abstract Bundle fetchBundle(String domainName, String[] userTokens)
	throws RemoteException;
	
	public static abstract class Stub extends Binder implements RemoteBundleService {
		public static final int defaultCode = 0;

		/**
		 * Proxy2 is the client side: every call goes to the remote binder it wraps.
		 */
		public static final class Proxy2 implements RemoteBundleService {

			 public IBinder remote;

			 public Proxy2(IBinder remote) {
				 super();
				 this.remote = remote;
			 }

			@Override public final IBinder asBinder() {
				 return remote;
			 }

			@Override public final Bundle exchangeBundle(
			 Bundle bundle1, String apiKey, String[] packNames)
			 throws RemoteException {
				 Parcel parcel = Parcel.obtain();
				 Parcel parcel1 = Parcel.obtain();

				 try {
					 Bundle bundle = null;
					 parcel.writeInterfaceToken("k");
					 // The receiver reads this flag first: 1 means a Bundle follows, 0 stands for
					 // a null argument.
					 if (bundle1!=null) {
						 parcel.writeInt(1);
						 bundle1.writeToParcel(parcel, 0);
					 }
					 else parcel.writeInt(0);

					 parcel.writeString(apiKey);
					 parcel.writeStringArray(packNames);
					 // Flags 0 makes this a two-way call that blocks until the reply parcel is
					 // filled.
					 remote.transact(1, parcel, parcel1, 0);
					 // Must come before reading the result, so a remote failure surfaces as an
					 // exception instead of being read as data.
					 parcel1.readException();

					 if (parcel1.readInt() != 0)
						 bundle =
						 Bundle.CREATOR.createFromParcel(parcel1);

					 return bundle;
				 } finally {
					 // Both parcels go back to the pool whether the call returns or throws.
					 parcel1.recycle();
					 parcel.recycle();
				 }
			}

			@Override public final Bundle fetchBundle(
			 String domainName, String[] userTokens)
			 throws RemoteException {
				 Parcel parcel = Parcel.obtain();
				 Parcel parcel1 = Parcel.obtain();

				 try {
					 Bundle bundle = null;
					 parcel.writeInterfaceToken("k");
					 // No bundle is sent with this call
					 parcel.writeInt(0);
					 parcel.writeString(domainName);
					 parcel.writeStringArray(userTokens);
					 // Code 2 tells the service this is the fetch call rather than the exchange
					 // call (code 1).
					 remote.transact(2, parcel, parcel1, 0);
					 parcel1.readException();

					 if (parcel1.readInt() != 0)
						 bundle =
						 Bundle.CREATOR.createFromParcel(parcel1);

					 return bundle;
				 } finally {
					 parcel1.recycle();
					 parcel.recycle();
				 }
		}}}
}
