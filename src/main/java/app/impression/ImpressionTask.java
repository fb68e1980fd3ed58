/*
 * Builds one view report as a map of six string fields (pid, cid, rid, op, ver, bKey) and posts it
 * to baseUrl, or does nothing when MiretixSdk.appContext is null. Any exception thrown while
 * building the map or starting the post is reported with the rid and cid appended, not rethrown.
 */
package app.impression;

import android.content.Context;

import java.util.HashMap;

import app.ads.view.ChatSession;
import app.ads.view.MiretixSdk;
import app.ads.view.ResponseHandler;
import app.network.NetworkUtil;
import miretix.util2.MiretixEncoderUtil;

/** Sends one push impression (campaign cid, request rid) to the impression host baseUrl. */
public final class ImpressionTask implements Runnable {
    public final String cid;
    public final String rid;
    public final String baseUrl;

    public ImpressionTask(String cid, String rid, String baseUrl) {
        this.cid = cid;
        this.rid = rid;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        Context context = MiretixSdk.appContext;
        // Without an application context neither the pid nor the key can be read, so the
        // impression is dropped.
        if (context == null) {
            return;
        }
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("pid", ChatSession.getInstance(context).readPid());
            params.put("cid", cid);
            params.put("rid", rid);
            params.put("op", "view");
            params.put("ver", "3.1.1");
            params.put("bKey", MiretixEncoderUtil.getBKey(context));
            NetworkUtil.postRequest(baseUrl, params, null, new ResponseHandler(1));
        } catch (Exception e) {
            MiretixEncoderUtil.reportException(context, e + "RID" + rid + "CID" + cid, "NotificationEventManager", "impressionNotification");
        }
    }
}
