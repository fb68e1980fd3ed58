/*
 * Builds a topics client when the device supports it and runs topics requests through a wrapped
 * coroutine call. The create method picks one of two adapters around the platform TopicsManager,
 * based on the value that adServicesInfo reports, and returns null when neither applies. Callers
 * must therefore check create for null before calling getTopics.
 */
package app.startup;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import app.topics2.BsUTWEAMAI;
import app.topics2.DxDJysLV5r;
import app.topics2.cWbN6pumKk;
import app.imaging.OooOoO;
import miretix.util.OooO0o0;
import oOOO0O0O.o0OOOoO0.OooO0o;
import kotlin.jvm.internal.Intrinsics;
import oOOO0O0O.o0OoO.OooO0OO;
import oOOO0O0O.oO00Ooo0.OooOoOO;
import oOOO0O0O.oO00o00.OooOO0o;

public final class TopicsClient {
    /**
     * Holds the BsUTWEAMAI or DxDJysLV5r adapter chosen by create.
     */
    public final OooOoO delegate;

    public TopicsClient(cWbN6pumKk topicsManagerFuture) {
        this.delegate = topicsManagerFuture;
    }

    public static final TopicsClient create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        oOOO0O0O.o00OOO0.HISPj7KHQ7 adServicesInfo = oOOO0O0O.o00OOO0.HISPj7KHQ7.HISPj7KHQ7;
        // The extension value is only read on API 30 or higher; below that it counts as 0, which
        // fails both later checks, so create returns null.
        int sdkVersion = Build.VERSION.SDK_INT >= 30 ? adServicesInfo.HISPj7KHQ7() : 0;
        // A reported value of 5 or more takes the BsUTWEAMAI adapter, exactly 4 takes DxDJysLV5r,
        // and a value of 3 returns null.
        if (sdkVersion >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            return new TopicsClient(new BsUTWEAMAI((TopicsManager) systemService));
        }
        if (Build.VERSION.SDK_INT < 30 || adServicesInfo.HISPj7KHQ7() != 4) {
            return null;
        }
        Object systemService = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
        return new TopicsClient(new DxDJysLV5r((TopicsManager) systemService));
    }

    /**
     * Builds a GetTopicsCall for this client and request, then hands it through the shown helpers,
     * which return an OooO0OO rather than the topics themselves.
     */
    public OooO0OO getTopics(app.topics2.HISPj7KHQ7 request) {
        Intrinsics.checkNotNullParameter(request, "request");
        oOOO0O0O.oO0OooOO.DxDJysLV5r dispatchers = OooOoOO.HISPj7KHQ7;
        return OooO0o.OoooO00(oOOO0O0O.o0OOo000.BsUTWEAMAI.BsUTWEAMAI(OooO0o0.Wja3o2vx62(OooOO0o.HISPj7KHQ7),
                new GetTopicsCall(this, request, null)));
    }
}
