/*
 * Adapts a RateLimiterClient to Listener: with type 0 each value is a RateLimitProto.RateLimit
 * handed to HISPj7KHQ7, and with any other type it is a Throwable handed to eyd3OXAZgV.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;

import app.callback.Listener;

public final class RateLimitConsumer implements Listener {
    public final int type;
    public final RateLimiterClient client;

    public RateLimitConsumer(RateLimiterClient client, int i) {
        this.type = i;
        this.client = client;
    }

    @Override // app.callback.Listener
    public final void accept(Object obj) {
        int i = this.type;
        RateLimiterClient rateLimiterClient = this.client;
        switch (i) {
            case 0:
                // A cast failure surfaces here if the instance receives the other kind of value.
                RateLimiterClient.HISPj7KHQ7(rateLimiterClient, (RateLimitProto.RateLimit) obj);
                break;
            default:
                RateLimiterClient.eyd3OXAZgV(rateLimiterClient, (Throwable) obj);
                break;
        }
    }
}
