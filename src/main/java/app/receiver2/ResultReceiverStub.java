/*
 * Receives result-receiver calls over Binder and passes each result code and optional Bundle to a
 * local ResultReceiver; onTransact defers to handleTransact.
 */
package app.receiver2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public final ResultReceiver receiver;
    public static final int TRANSACTION_RESULT = 0;

    public ResultReceiverStub(ResultReceiver receiver) {
        super();

        this.receiver = receiver;
        // attachInterface lets queryLocalInterface return this stub, so callers in the same
        // process avoid parceling.
        this.attachInterface(ResultReceiverStub.this, DESCRIPTOR);
    }

    public final boolean handleTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        String descriptor = DESCRIPTOR;

        // Only codes 1 to 0xFFFFFF carry an interface token, so only they are checked against the
        // descriptor.
        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface(descriptor);
        }
        // Interface transaction: answer with the descriptor
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // Code 1 is the sole result call; other codes go to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int ri = data.readInt();
        // A nonzero flag means a parceled Bundle follows; zero delivers null.
        boolean bundleExists = data.readInt() != 0;
        Bundle bundleOutside = null;

        if (bundleExists != false)
            bundleOutside = (Bundle) Bundle.CREATOR.createFromParcel(data);

        ResultReceiver recvr = receiver;

        recvr.HISPj7KHQ7(ri, bundleOutside);

        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return handleTransact(code, data, reply, flags);
    }
}
