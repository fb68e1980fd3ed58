/*
 * Binder interface whose DESCRIPTOR identifies the notification side channel in transactions.
 */
package app.sidechannel;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";
}
