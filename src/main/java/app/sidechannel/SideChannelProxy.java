/*
 * Client-side handle that exposes the IBinder it stores as the side channel.
 */
package app.sidechannel;

import android.os.IBinder;

public final class SideChannelProxy implements NotificationSideChannel {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
