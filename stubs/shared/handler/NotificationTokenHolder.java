/* Stand-in for the push SDK's token handler (the SDK is not served): the splash hands it to the
   builder; no device is registered, so no token ever reaches it. */
package shared.handler;

import android.content.Context;

public class NotificationTokenHolder {
    public NotificationTokenHolder(Context context) {
    }
}
