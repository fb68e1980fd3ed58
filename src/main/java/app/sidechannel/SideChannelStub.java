/*
 * Abstract service-side Binder for the side channel, declaring its notify transaction code.
 */
package app.sidechannel;

import android.os.Binder;

public abstract class SideChannelStub extends Binder implements NotificationSideChannel {
    public static final int TRANSACTION_notify = 0;
}
