/*
 * Holds the context together with the SharedPreferences file "service_prefs" opened in private
 * mode, plus a fixed one-entry vendor list.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ServicePrefs {

    /**
     * Built through CollectionsKt.listOf, so code that shares this list should treat it as
     * read-only.
     */
    public static final List<String> vendorList = CollectionsKt.listOf("xiaomi");

    public final Context context;

    public final SharedPreferences prefs;

    public ServicePrefs(Context context) {
        // A null context fails here with a Kotlin null-parameter exception before any preferences
        // are opened.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = context.getSharedPreferences("service_prefs", 0);
    }
}
