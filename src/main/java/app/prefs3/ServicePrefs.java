package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import miretix.util2.eyd3OXAZgV;
import app.utils.Wja3o2vx62;

public final class ServicePrefs {

    public static final List<String> vendorList = Wja3o2vx62.OooOOOO("xiaomi");

    public final Context context;

    public final SharedPreferences prefs;

    public ServicePrefs(Context context) {
        eyd3OXAZgV.o0OoOo0(context, "context");
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can use the "service_prefs" file.
        this.prefs = context.getSharedPreferences("service_prefs", 0);
    }
}
