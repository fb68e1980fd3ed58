/*
 * Logs an analytics event named blur_bg_url that joins the guide data's blur-background URL with
 * the string this callback receives; GuideEffectLoader hands it to ImageUtils.loadRemoteMedia for
 * the blur_bg media.
 */
package app.gallery.task;

import com.selvenor.model.FenroTecModelResponse;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlurBgUrlSaver extends Lambda implements Function1 {
    public final FenroTecModelResponse.FenroTecModelData $guideData;

    public BlurBgUrlSaver(FenroTecModelResponse.FenroTecModelData fenroTecModelData) {
        super(1);
        this.$guideData = fenroTecModelData;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        FenroTecModelResponse.FenroTecModelData.GuideData blur_bg = this.$guideData.getBlur_bg();
        String url;
        // A missing blur_bg section and a null URL both become an empty string, so the event is
        // still logged; for example, URL "u" and argument "ok" log "u_ok".
        if (blur_bg == null || (url = blur_bg.getUrl()) == null) {
            url = "";
        }
        AnalyticsLogger.logEventWithValue("blur_bg_url", url + "_" + str);
        return Unit.INSTANCE;
    }
}
