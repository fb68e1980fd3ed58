/*
 * Starts loading the three guide media entries (remove background, color splash and blur
 * background) for an activity as a coroutine body. For each entry it reads type, URL and update
 * time from the guide data and calls ImageUtils.loadRemoteMedia. Each call gets the matching
 * callback class, which logs that entry's URL under its own analytics event. The body has no
 * suspension point, so the three calls run in order in a single step.
 */
package app.gallery.task;

import android.app.Activity;

import com.selvenor.model.FenroTecModelResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GuideEffectLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;
    public final FenroTecModelResponse.FenroTecModelData $guideData;

    /**
     * The activity and guide data are captured here and reused unchanged by every copy that create
     * makes.
     */
    public GuideEffectLoader(Activity activity, FenroTecModelResponse.FenroTecModelData fenroTecModelData, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$guideData = fenroTecModelData;
    }

    /**
     * Builds a fresh instance bound to the given continuation. invoke depends on this so that each
     * run starts from a new object carrying the same activity and guide data.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuideEffectLoader(this.$activity, this.$guideData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never read. The body starts with Unit as its resume
        // value.
        return ((GuideEffectLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine resumes with holds a failure. On the normal start
        // from invoke that value is Unit, so nothing is thrown.
        ResultKt.throwOnFailure(obj);
        Activity activity = this.$activity;
        FenroTecModelResponse.FenroTecModelData fenroTecModelData = this.$guideData;
        FenroTecModelResponse.FenroTecModelData.GuideData remove_bg = fenroTecModelData.getRemove_bg();
        String str;
        // A missing remove_bg section or a null type becomes an empty string, so loadRemoteMedia
        // always receives non-null strings. The same fallback is used for every field below.
        if (remove_bg == null || (str = remove_bg.getType()) == null) {
            str = "";
        }
        // The getter is called again for each field rather than cached, so all three reads go
        // through getRemove_bg.
        FenroTecModelResponse.FenroTecModelData.GuideData remove_bg2 = fenroTecModelData.getRemove_bg();
        String url;
        if (remove_bg2 == null || (url = remove_bg2.getUrl()) == null) {
            url = "";
        }
        FenroTecModelResponse.FenroTecModelData.GuideData remove_bg3 = fenroTecModelData.getRemove_bg();
        String update_time;
        if (remove_bg3 == null || (update_time = remove_bg3.getUpdate_time()) == null) {
            update_time = "";
        }
        // The remove_bg load comes first, then color_splash, then blur_bg. Each is paired with the
        // saver that logs under its own event name.
        ImageUtils.loadRemoteMedia(activity, str, url, update_time, new RemoveBgUrlSaver(fenroTecModelData));
        Activity activity2 = this.$activity;
        FenroTecModelResponse.FenroTecModelData fenroTecModelData2 = this.$guideData;
        FenroTecModelResponse.FenroTecModelData.GuideData color_splash = fenroTecModelData2.getColor_splash();
        String type;
        if (color_splash == null || (type = color_splash.getType()) == null) {
            type = "";
        }
        FenroTecModelResponse.FenroTecModelData.GuideData color_splash2 = fenroTecModelData2.getColor_splash();
        String url2;
        if (color_splash2 == null || (url2 = color_splash2.getUrl()) == null) {
            url2 = "";
        }
        FenroTecModelResponse.FenroTecModelData.GuideData color_splash3 = fenroTecModelData2.getColor_splash();
        String update_time2;
        if (color_splash3 == null || (update_time2 = color_splash3.getUpdate_time()) == null) {
            update_time2 = "";
        }
        ImageUtils.loadRemoteMedia(activity2, type, url2, update_time2, new ColorSplashUrlSaver(fenroTecModelData2));
        Activity activity3 = this.$activity;
        FenroTecModelResponse.FenroTecModelData fenroTecModelData3 = this.$guideData;
        FenroTecModelResponse.FenroTecModelData.GuideData blur_bg = fenroTecModelData3.getBlur_bg();
        String type2;
        if (blur_bg == null || (type2 = blur_bg.getType()) == null) {
            type2 = "";
        }
        FenroTecModelResponse.FenroTecModelData.GuideData blur_bg2 = fenroTecModelData3.getBlur_bg();
        String url3;
        if (blur_bg2 == null || (url3 = blur_bg2.getUrl()) == null) {
            url3 = "";
        }
        FenroTecModelResponse.FenroTecModelData.GuideData blur_bg3 = fenroTecModelData3.getBlur_bg();
        String update_time3;
        if (blur_bg3 == null || (update_time3 = blur_bg3.getUpdate_time()) == null) {
            update_time3 = "";
        }
        ImageUtils.loadRemoteMedia(activity3, type2, url3, update_time3, new BlurBgUrlSaver(fenroTecModelData3));
        // Returns Unit directly, because no call in the body suspends.
        return Unit.INSTANCE;
    }
}
