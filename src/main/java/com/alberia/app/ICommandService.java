/*
 * Defines the two-call Binder contract for running shell commands in another process. The service
 * side extends Stub, which unpacks each incoming Parcel in onTransact and calls the
 * implementation. Clients call asInterface and receive either that same object in-process or a
 * Proxy that packs the arguments and sends them over the binder. Both sides must agree on the
 * descriptor string and the two call codes, and each call writes and reads one String argument in
 * the same order.
 */
package com.alberia.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the Shizuku user service {@link CommandService}, written in the shape the
 * aidl tool generates for:
 * <pre>
 * interface ICommandService {
 *     int runCommand(String command) = 1;
 *     String runCommandWithOutput(String command) = 2;
 * }
 * </pre>
 */
public interface ICommandService extends IInterface {
    /**
     * Proxy sends this as the interface token and Stub checks it; on a mismatch enforceInterface
     * throws, so both processes must use the same value.
     */
    String DESCRIPTOR = "com.alberia.app.ICommandService";

    /** Runs the command in the service's shell and returns its exit code. */
    int runCommand(String command) throws RemoteException;

    /** Runs the command in the service's shell and returns its standard output. */
    String runCommandWithOutput(String command) throws RemoteException;

    abstract class Stub extends Binder implements ICommandService {
        /**
         * Stub and Proxy share these call codes; renumbering only one side routes calls to the
         * wrong method or to super.onTransact.
         */
        static final int TRANSACTION_runCommand = 1;
        static final int TRANSACTION_runCommandWithOutput = 2;

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface finds it
            // within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommandService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so its calls go through a
            // Proxy; in-process the object is used directly and no parceling happens.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommandService)) {
                return new Proxy(binder);
            }
            return (ICommandService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 16777215 are the user call range from FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION, and these calls must carry the interface token.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, the query a client uses to read the
            // descriptor.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_runCommand) {
                int exitCode = runCommand(data.readString());
                // writeNoException must come before the result because Proxy calls readException
                // before it reads the value.
                reply.writeNoException();
                reply.writeInt(exitCode);
                return true;
            }
            if (code == TRANSACTION_runCommandWithOutput) {
                String output = runCommandWithOutput(data.readString());
                reply.writeNoException();
                reply.writeString(output);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICommandService {
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override // com.alberia.app.ICommandService
            public int runCommand(String command) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeString(command);
                    this.mRemote.transact(TRANSACTION_runCommand, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    // Both parcels return to the pool in finally, even when transact throws
                    // RemoteException.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.alberia.app.ICommandService
            public String runCommandWithOutput(String command) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeString(command);
                    this.mRemote.transact(TRANSACTION_runCommandWithOutput, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
