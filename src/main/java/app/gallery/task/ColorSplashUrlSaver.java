/*
 * Logs an analytics event named color_splash_url that joins the guide data's color-splash URL with
 * the string this callback receives; GuideEffectLoader hands it to ImageUtils.loadRemoteMedia for
 * the color_splash media.
 */
package app.gallery.task;

import com.selvenor.model.FenroTecModelResponse;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorSplashUrlSaver extends Lambda implements Function1 {
    public final FenroTecModelResponse.FenroTecModelData $guideData;

    public ColorSplashUrlSaver(FenroTecModelResponse.FenroTecModelData fenroTecModelData) {
        super(1);
        this.$guideData = fenroTecModelData;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        FenroTecModelResponse.FenroTecModelData.GuideData color_splash = this.$guideData.getColor_splash();
        String url;
        // A missing color_splash section and a null URL both become an empty string, so the event
        // is still logged; for example, URL "u" and argument "ok" log "u_ok".
        if (color_splash == null || (url = color_splash.getUrl()) == null) {
            url = "";
        }
        AnalyticsLogger.logEventWithValue("color_splash_url", url + "_" + str);
        return Unit.INSTANCE;
    }
}
