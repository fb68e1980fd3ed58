/*
 * Forms an OnSuccessListener that, when a task result arrives, passes the stored InAppMessage and
 * the result, cast to String, to one of two static MetricsLoggerClient methods. Client and message
 * are fixed at construction, so each listener is tied to one message.
 */
package inappmessaging.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class MetricsLoggerListener implements OnSuccessListener {
    public final int type;
    public final MetricsLoggerClient client;
    public final InAppMessage message;

    public MetricsLoggerListener(MetricsLoggerClient client, InAppMessage inAppMessage, int i) {
        this.type = i;
        this.client = client;
        this.message = inAppMessage;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.type;
        MetricsLoggerClient metricsLoggerClient = this.client;
        InAppMessage inAppMessage = this.message;
        // A non-String success value throws ClassCastException here before either branch runs; a
        // null result passes the cast as null.
        String str = (String) obj;
        switch (i) {
            case 0:
                MetricsLoggerClient.DxDJysLV5r(metricsLoggerClient, inAppMessage, str);
                break;
            default:
                MetricsLoggerClient.eyd3OXAZgV(metricsLoggerClient, inAppMessage, str);
                break;
        }
    }
}
