/* Stand-in for the push SDK's set-up builder (the SDK is not served): it carries the application
   context and the handler that receives the push token, which IzootoHelper.initialize hands on. */
package shared.push;

import android.content.Context;

public class IzootoBuilder {
    public final Context context;
    public Object notificationHandler;

    public IzootoBuilder(Context context) {
        this.context = context;
    }
}
