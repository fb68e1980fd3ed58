package app.dispatch;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Locale;

import com.google.android.gms.tasks.OnFailureListener;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;
import app.gallery.dao.GalleryDao;
import kotlinx.coroutines.CompletableDeferred;

import app.ads.analytics.AnalyticsConfig;

/**
 * The paid-impression listener of the full-screen and banner ads: kind 19 app-open, 20 banner
 * (named by its AdType), 21 interstitial, 22 rewarded, 23 rewarded interstitial. Each paid event
 * goes to the ad-event sink with the ad's unit id, as the native ads' PaidImpressionListener does.
 * Kind 24 is the failure listener of the moments search's image labelling: the image counts as
 * done with no memories, and the search moves on.
 */
public final class CallbackDispatcher implements OnPaidEventListener, OnFailureListener {
    public final int kind;
    public final Object name;
    public final Activity activity;
    public final Object ad;

    /** Kind 24: the moments search's service, the image's model and the step's deferred. */
    public CallbackDispatcher(int kind, Object service, Object model, Object deferred) {
        this.kind = kind;
        this.name = service;
        this.activity = null;
        this.ad = new Object[]{model, deferred};
    }

    public CallbackDispatcher(int kind, Object name, Activity activity, Object ad) {
        this.kind = kind;
        this.name = name;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String eventName = name instanceof Enum
                ? "ads_" + ((Enum<?>) name).name().toLowerCase(Locale.ROOT)
                : String.valueOf(name);
        AnalyticsConfig.eventSink.invoke(eventName, activity.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION),
                adValue.getValueMicros(), adValue.getCurrencyCode(), Integer.valueOf(adValue.getPrecisionType()), adUnitId());
    }

    @Override
    public void onFailure(Exception exception) {
        if (kind == 7) {
            // Kind 7: the module availability check failed (name the activity, ad the install
            // callback and the give-up action): online, the module is installed; offline, give up.
            Object[] callbacks = (Object[]) ad;
            app.gallery.task.GalleryUtils.checkNetworkConnection((Activity) name, new app.gallery.task.ConditionalAction((kotlin.jvm.functions.Function1) callbacks[0], (kotlin.jvm.functions.Function0) callbacks[1], 0));
            return;
        }
        MomentFindService service = (MomentFindService) name;
        GalleryModel model = (GalleryModel) ((Object[]) ad)[0];
        GalleryDatabase database = service.database;
        GalleryDao dao = database != null ? database.imageDao() : null;
        if (dao != null) {
            dao.updateMemories(model.getId(), new ArrayList<>());
        }
        service.taskCount++;
        ((CompletableDeferred) ((Object[]) ad)[1]).complete(Boolean.FALSE);
    }

    private String adUnitId() {
        if (ad instanceof BaseAdView) return ((BaseAdView) ad).getAdUnitId();
        if (ad instanceof AppOpenAd) return ((AppOpenAd) ad).getAdUnitId();
        if (ad instanceof InterstitialAd) return ((InterstitialAd) ad).getAdUnitId();
        if (ad instanceof RewardedAd) return ((RewardedAd) ad).getAdUnitId();
        if (ad instanceof RewardedInterstitialAd) return ((RewardedInterstitialAd) ad).getAdUnitId();
        return "";
    }
}
