/*
 * Client-side handle that returns the stored remote binder.
 */
package app.receiver2;

import android.os.IBinder;

public final class ResultReceiverProxy implements IResultReceiver {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
