/*
 * Implements fi.b by capturing a request's context at construction: service, adapter, ad unit id,
 * timestamp, request, format and listener. When the callback fires, it hands all of that, together
 * with the callback's success flag, value and error, to MediationServiceImpl.eyd3OXAZgV. The value
 * must be a String and the error a MaxError, or either may be null. Any other type makes the cast
 * throw ClassCastException.
 */
package app.mediation.tasks;

import com.applovin.impl.fi;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g;
import com.applovin.impl.yj;
import com.applovin.impl.zj;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public final class MediationCallback implements fi.b {
    public final MediationServiceImpl service;
    public final long timestamp;
    public final g adapter;
    public final String adUnitId;
    public final zj request;
    public final MaxAdFormat adFormat;
    public final yj.a listener;

    public MediationCallback(MediationServiceImpl service, g adapter, String adUnitId, long timestamp, zj request, MaxAdFormat adFormat, yj.a listener) {
        this.service = service;
        this.timestamp = timestamp;
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.request = request;
        this.adFormat = adFormat;
        this.listener = listener;
    }

    @Override
    public final void a(boolean success, Object value, Object error) {
        String text = (String) value;
        MaxError maxError = (MaxError) error;
        MediationServiceImpl.eyd3OXAZgV(service, timestamp, adapter, adUnitId, request, adFormat, listener, success, text, maxError);
    }
}
