/*
 * Implements fi.a by routing the single callback value to a static MediationServiceImpl method,
 * with mode deciding how the stored objects are cast. Mode 0 treats adapter as g and data as fi;
 * any other mode treats them as fe and a.a_2. In both cases the value must be a String or null, or
 * the cast throws ClassCastException.
 */
package app.mediation.tasks;

import com.applovin.impl.fe;
import com.applovin.impl.fi;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.a;
import com.applovin.impl.mediation.g;

public final class ListenerCallback implements fi.a {
    public final int mode;
    public final MediationServiceImpl service;
    public final Object adapter;
    public final Object data;

    public ListenerCallback(MediationServiceImpl service, Object adapter, Object data, int mode) {
        this.mode = mode;
        this.service = service;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void a(Object value) {
        int mode = this.mode;
        MediationServiceImpl service = this.service;
        Object data = this.data;
        Object adapter = this.adapter;
        switch (mode) {
            case 0:
                MediationServiceImpl.Wja3o2vx62(service, (g) adapter, (fi) data, (String) value);
                return;
            default:
                MediationServiceImpl.R7N8DF4OVS(service, (fe) adapter, (a.a_2) data, (String) value);
        }
    }
}
