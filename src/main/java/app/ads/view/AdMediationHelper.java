package app.ads.view;

import app.network.NetworkUtil;
import miretix.util.NotificationUtils;

/** The fallback step of a mediated push: when the payload fetch fails, the payload's fallback URL is asked. */
public final class AdMediationHelper {
    private AdMediationHelper() {
    }

    public static String getFallbackUrl(AdMediationData data) {
        return data.fallbackUrl;
    }

    /** Requests the fallback body; its answer is parsed by the fallback branch of PayloadFetchCallback. */
    public static void requestFallback(String url, AdMediationData data) {
        if (url == null || url.isEmpty()) {
            return;
        }
        NetworkUtil.getRequest(new PayloadFetchCallback(data, 1), url);
    }

    public static void trackImpression(AdMediationData data) {
        NotificationUtils.trackImpression(data);
    }
}
