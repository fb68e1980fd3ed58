package app.receiver;

import android.content.BroadcastReceiver;

/**
 * Abstract and empty, so subclasses must still implement onReceive from BroadcastReceiver.
 */
public abstract class AppReceiver extends BroadcastReceiver {
}
