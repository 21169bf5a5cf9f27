/*
 * Defines a Binder contract with six calls that read or write string settings in three groups,
 * secure, global and system, each keyed by a string. On the calling side, Proxy writes the
 * interface token and arguments into a request parcel, sends it with a fixed transaction code,
 * then reads an exception header and the result from the reply. On the serving side,
 * Stub.onTransact reads the arguments back in the same order, calls the abstract method and writes
 * the header followed by the result. The two sides stay compatible only while they agree on the
 * descriptor string, the transaction codes and the argument order for each call. asInterface
 * returns the object itself when it lives in the same process, and wraps the binder in a Proxy
 * otherwise.
 */
package com.alberia.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISettingsService extends IInterface {
    /**
     * The same descriptor appears as a literal in the Stub constructor, asInterface, onTransact
     * and every Proxy method, so a change here has to be repeated in each of those places.
     */
    String DESCRIPTOR = "com.alberia.app.ISettingsService";
    abstract class Stub extends Binder implements ISettingsService {
        /**
         * Each code must equal the literal that the matching Proxy method passes to transact and
         * the branch in onTransact that handles it; Proxy uses the literals rather than these
         * constants.
         */
        static final int TRANSACTION_getGlobalSetting = 4;
        static final int TRANSACTION_getSecureSetting = 2;
        static final int TRANSACTION_getSystemSetting = 6;
        static final int TRANSACTION_putGlobalSetting = 3;
        static final int TRANSACTION_putSecureSetting = 1;
        static final int TRANSACTION_putSystemSetting = 5;
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object for callers in the same process, so their calls skip parceling.
            attachInterface(this, "com.alberia.app.ISettingsService");
        }

        /**
         * A null binder gives null; a binder whose local interface is already an ISettingsService
         * is returned as is.
         */
        public static ISettingsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.alberia.app.ISettingsService");
            // Any other binder, such as one from another process, is wrapped so that every call
            // goes through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISettingsService)) {
                return new Proxy(binder);
            }
            return (ISettingsService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range (1 to 16777215) carry an interface token, so
            // enforceInterface is skipped for system codes such as the descriptor query below.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.alberia.app.ISettingsService");
            }
            // This is the Binder interface-query code; it replies with the descriptor and does not
            // reach any setting method.
            if (code == 1598968902) {
                reply.writeString("com.alberia.app.ISettingsService");
                return true;
            }
            // Key and value are read in the order Proxy wrote them, and the boolean result goes
            // back as an int: 1 for true, 0 for false.
            if (code == 1) {
                String readString = data.readString();
                String readString2 = data.readString();
                boolean putSecureSetting = putSecureSetting(readString, readString2);
                // The no-exception header has to come before the result, because Proxy calls
                // readException before it reads the value.
                reply.writeNoException();
                reply.writeInt(putSecureSetting ? 1 : 0);
                return true;
            }
            if (code == 2) {
                // A null result from the implementation is written as a null string and reads back
                // as null in Proxy.
                String secureSetting = getSecureSetting(data.readString());
                reply.writeNoException();
                reply.writeString(secureSetting);
                return true;
            }
            if (code == 3) {
                String readString3 = data.readString();
                String readString4 = data.readString();
                boolean putGlobalSetting = putGlobalSetting(readString3, readString4);
                reply.writeNoException();
                reply.writeInt(putGlobalSetting ? 1 : 0);
                return true;
            }
            if (code == 4) {
                String globalSetting = getGlobalSetting(data.readString());
                reply.writeNoException();
                reply.writeString(globalSetting);
                return true;
            }
            if (code == 5) {
                String readString5 = data.readString();
                String readString6 = data.readString();
                boolean putSystemSetting = putSystemSetting(readString5, readString6);
                reply.writeNoException();
                reply.writeInt(putSystemSetting ? 1 : 0);
                return true;
            }
            if (code == 6) {
                String systemSetting = getSystemSetting(data.readString());
                reply.writeNoException();
                reply.writeString(systemSetting);
                return true;
            }
            // Codes not matched above go to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }
        /**
         * Runs on the calling side; every method blocks on transact and reports binder failures as
         * RemoteException.
         */
        public static class Proxy implements ISettingsService {
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.alberia.app.ISettingsService
            public String getGlobalSetting(String key) throws RemoteException {
                // One parcel carries the request and one receives the reply; the finally block
                // recycles both even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.alberia.app.ISettingsService");
                    obtain.writeString(key);
                    // Flags of 0 make this a two-way call that waits for the reply.
                    this.mRemote.transact(4, obtain, obtain2, 0);
                    // If the serving side wrote an exception in place of the no-exception header,
                    // it is rethrown here and no result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Not declared in ISettingsService, so it is reachable only through a Proxy reference.
             */
            public String getInterfaceDescriptor() {
                return "com.alberia.app.ISettingsService";
            }

            @Override // com.alberia.app.ISettingsService
            public String getSecureSetting(String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.alberia.app.ISettingsService");
                    obtain.writeString(key);
                    this.mRemote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.alberia.app.ISettingsService
            public String getSystemSetting(String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.alberia.app.ISettingsService");
                    obtain.writeString(key);
                    this.mRemote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.alberia.app.ISettingsService
            public boolean putGlobalSetting(String key, String value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.alberia.app.ISettingsService");
                    obtain.writeString(key);
                    obtain.writeString(value);
                    this.mRemote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any non-zero int counts as success; Stub only ever writes 1 or 0.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.alberia.app.ISettingsService
            public boolean putSecureSetting(String key, String value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.alberia.app.ISettingsService");
                    obtain.writeString(key);
                    obtain.writeString(value);
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.alberia.app.ISettingsService
            public boolean putSystemSetting(String key, String value) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.alberia.app.ISettingsService");
                    obtain.writeString(key);
                    obtain.writeString(value);
                    this.mRemote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    String getGlobalSetting(String str) throws RemoteException;

    String getSecureSetting(String str) throws RemoteException;

    String getSystemSetting(String str) throws RemoteException;

    boolean putGlobalSetting(String str, String str2) throws RemoteException;

    boolean putSecureSetting(String str, String str2) throws RemoteException;

    boolean putSystemSetting(String str, String str2) throws RemoteException;
}
