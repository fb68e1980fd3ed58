/*
 * Pairs a RateLimiterClient with one model RateLimit, so the instance can act as a Filter2 over
 * stored counters and as a Transformer over stored rate-limit protos. The type picks the static
 * client method in each role, but the two roles test it differently. In test, only type 1 picks
 * DxDJysLV5r, and every other value, 0 included, picks Wja3o2vx62. In apply, only type 0 picks
 * SJowARcXwM, and every other value, 1 included, picks OyIbF7L6XB.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import app.callback.Filter2;
import app.callback.Transformer;

public final class RateLimitFilterMapper implements Transformer, Filter2 {
    public final int type;
    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitFilterMapper(RateLimiterClient client, RateLimit limit, int i) {
        this.type = i;
        this.client = client;
        this.limit = limit;
    }

    @Override // app.callback.Filter2
    public final boolean test(Object obj) {
        int i = this.type;
        RateLimiterClient rateLimiterClient = this.client;
        RateLimit rateLimit = this.limit;
        // The input is cast to RateLimitProto.Counter before branching, so every type expects a
        // counter here.
        RateLimitProto.Counter counter = (RateLimitProto.Counter) obj;
        switch (i) {
            case 1:
                return RateLimiterClient.DxDJysLV5r(rateLimiterClient, rateLimit, counter);
            default:
                return RateLimiterClient.Wja3o2vx62(rateLimiterClient, rateLimit, counter);
        }
    }

    @Override // app.callback.Transformer
    public final Object apply(Object obj) {
        int i = this.type;
        RateLimiterClient rateLimiterClient = this.client;
        RateLimit rateLimit = this.limit;
        RateLimitProto.RateLimit rateLimit2 = (RateLimitProto.RateLimit) obj;
        switch (i) {
            case 0:
                return RateLimiterClient.SJowARcXwM(rateLimiterClient, rateLimit, rateLimit2);
            default:
                return RateLimiterClient.OyIbF7L6XB(rateLimiterClient, rateLimit, rateLimit2);
        }
    }
}
