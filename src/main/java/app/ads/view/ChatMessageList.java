package app.ads.view;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import miretix.util2.MiretixEncoderUtil;

/**
 * The push SDK's mediation state: the ad payloads waiting for a push (mediation and passive
 * lists), the record URLs collected from its payloads, and the mediation ping that tells the SDK's
 * server which payload was shown (or that none was).
 */
public final class ChatMessageList {
    public static final List<AdMediationData> mediationAdList = new ArrayList<>();
    public static final List<AdMediationData> passiveAdList = new ArrayList<>();
    public static final List<String> rcUrlList = new ArrayList<>();

    private static final String MEDIATION_URL = "https://med.miretix.com/medi";

    private ChatMessageList() {
    }

    /**
     * The ping for payload: the push's ids, whether it was served (it has a title), and the record
     * URLs gathered so far.
     */
    public static JSONObject buildPayload(AdMediationData payload) {
        JSONObject ping = new JSONObject();
        try {
            ping.put("rid", payload.requestId);
            ping.put("cid", payload.campaignId);
            ping.put("ct", payload.timestamp);
            ping.put("served", payload.title != null && !payload.title.isEmpty() ? 1 : 0);
            ping.put("ti", payload.title == null ? "" : payload.title);
            ping.put("ln", payload.landingUrl == null ? "" : payload.landingUrl);
            ping.put("rc", new JSONArray(rcUrlList));
        } catch (Exception e) {
            MiretixEncoderUtil.reportException(MiretixSdk.appContext, e.toString(), "AdMediation", "buildPayload");
        }
        return ping;
    }

    /** Posts the ping for payload to the SDK's mediation server. */
    public static void sendPayload(JSONObject ping, AdMediationData payload) {
        Context context = MiretixSdk.appContext;
        if (context == null || ping == null) {
            return;
        }
        try {
            ChatSession session = ChatSession.getInstance(context);
            HashMap<String, String> params = new HashMap<>();
            params.put("pid", session.readPid());
            params.put("bKey", MiretixEncoderUtil.getBKey(context));
            params.put("rid", payload.requestId);
            params.put("cid", payload.campaignId);
            params.put("val", ping.toString());
            app.network.NetworkUtil.postRequest(MEDIATION_URL, params, null, new ResponseHandler(3));
        } catch (Exception e) {
            MiretixEncoderUtil.reportException(context, e.toString(), "AdMediation", "sendPayload");
        }
    }

    /**
     * After a payload was shown: its mediation ping goes out, and the record URLs it carried are
     * spent.
     */
    public static void processNotification(AdMediationData payload) {
        sendPayload(buildPayload(payload), payload);
        rcUrlList.clear();
    }
}
