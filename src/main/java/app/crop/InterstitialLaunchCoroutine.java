/*
 * Opens the crop screen for one image path, with an interstitial ad in front when the device is
 * online. When online, it reads a remote-config boolean whose key is the
 * enable_ai_crop_next_interstitial string. It passes that flag, the crop-screen event name and a
 * DispatchLambda built from the activity and path to AdDisplayHelper.showInterstitialAd2. When
 * offline, it calls CropActivity.launchWithImage directly. As in CorruptedImageToastCoroutine,
 * invoke creates a fresh copy and runs the body at once without suspending.
 */
package app.crop;

import com.brarelor.crop.view.CropActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.DispatchLambda;
import ad.display.AdDisplayHelper;
import app.gallery.task.GalleryUtils;
import app.remoteconfig2.RemoteConfigProvider;

public final class InterstitialLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropActivity activity;
    /**
     * Passed on unchanged to whichever launch path is taken; create copies it along with the
     * activity.
     */
    public final String imagePath;

    public InterstitialLaunchCoroutine(CropActivity cropActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = cropActivity;
        this.imagePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InterstitialLaunchCoroutine(this.activity, this.imagePath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InterstitialLaunchCoroutine coroutine = (InterstitialLaunchCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Without a connection no ad is attempted, so the image opens straight away.
        if (GalleryUtils.isInternetAvailable(this.activity)) {
            CropActivity cropActivity = this.activity;
            String string = cropActivity.getResources().getString(R.string.CROP_SCREEN_ACT_AI_EVENT);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            CropActivity cropActivity2 = this.activity;
            String string2 = cropActivity2.getResources().getString(R.string.enable_ai_crop_next_interstitial);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The key comes from a string resource, so the flag's name is looked up at run time
            // rather than written here.
            boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(string2);
            StringBuilder sb = new StringBuilder("getFirebaseConfigBoolean: ");
            sb.append(string2);
            sb.append(" : ");
            sb.append(firebaseConfigBoolean);
            Intrinsics.checkNotNullParameter(sb.toString(), "message");
            // The flag goes in as the fifth argument, and the DispatchLambda carries the same
            // activity and path that the offline branch uses.
            AdDisplayHelper.showInterstitialAd2(cropActivity, string, null, false, firebaseConfigBoolean, new DispatchLambda(18, this.activity, this.imagePath), 92);
        } else {
            CropActivity.launchWithImage(this.activity, this.imagePath);
        }
        return Unit.INSTANCE;
    }
}
