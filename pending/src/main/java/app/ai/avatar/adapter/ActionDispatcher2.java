/*
 * Routes many one-argument callbacks through one function object. The constructor fixes a kind
 * number and two captured objects, target and arg, and invoke(Object) switches on kind, casting
 * the incoming value and both captures to whatever that kind expects. Some kinds do their work
 * inline, such as ad loading, subscription pricing, printing and AI tool launch. Others forward
 * the cast value to invoke(boolean), onPageSelected, onItemSelected, onImageLoaded or onClick, and
 * each of those switches on the same kind again and has its own default branch, so a kind reaches
 * the right code only if invoke(Object) sends it to the helper that lists it. Apart from the three
 * final fields, the only state touched is static app state: the auto-interstitial config, the app
 * coroutine scope and a subscription manager's model list.
 */
package app.ai.avatar.adapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;
import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.android.billingclient.api.ProductDetails;
import com.selvenor.model.AiTools;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.ExploreTabToolsData;
import com.selvenor.model.ExploreTabToolsSection;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.Model;
import com.selvenor.model.StickerData;
import com.selvenor.model.StripeData;
import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.google.gson.Gson;
import com.selrabex.common.utilities.subscription_module.data.BillingDataModel;
import com.selrabex.common.utilities.subscription_module.data.IntroductoryDetails;
import com.selrabex.common.utilities.subscription_module.data.OneTimePurchaseOfferDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.ProductDetailsModel;
import com.selrabex.common.utilities.subscription_module.data.SubscriptionOfferDetailsModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ad.display.AdConfig;
import ad.display.AutoIntAds;
import ai.blurbg.tasks.BitmapDetector;
import ai.colorize.tasks.StickerView;
import app.adapters.MultiViewAdapter;
import app.ai.result.ShareResultAction;
import app.ai.result.ShareResultCoroutine;
import app.album.adapter.SectionAdapter;
import app.album.adapter.ToolAdapter;
import app.animation.update.MediaAdapter;
import app.avatar.ui.ScanCompletedHandler;
import app.billing2.BillingJson;
import app.billing2.SubscriptionManager;
import app.binding.MainLayoutBinding;
import app.binding2.VaultLockBinding;
import app.callbacks2.AnalyticsSetup;
import app.editor.actions.EmptySuspendContinuation;
import app.editor.actions.OpenDestinationActivity;
import app.editor.actions.OpenDestinationTask;
import app.editor.actions.SaveDestinationTask;
import app.editor.save.FileSaveCallback;
import app.gallery.event.NextEvent;
import app.gallery.task.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery.ui.CorruptedVideoToast;
import app.gallery.ui.FullMediaAdapter;
import app.gallery.ui.VideoStateTask;
import app.news.repository.SingleLiveEvent;
import app.paywall.ui.PaywallManager;
import app.removebg.binding.ActivityPanelHolder;
import app.segment.ImageInfo;
import app.segment.result.SegmentationResult;
import app.ui.dispatch.DebugLog;
import ads.caller.AnimatedBarContent;
import ads.caller.OverscrollEffect;
import app.ui.overscroll.OverscrollReleaseTask;
import app.ui.overscroll.OverscrollSettleTask;
import app.ui.sticker.StickerAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Extends Lambda with arity one so an instance can be handed to any API that takes a Kotlin
 * Function1; every kind returns Unit except kind 1, which returns a new wrapper around a long.
 */
public final class ActionDispatcher2 extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke(Object) and again inside the helper it forwards to. Kinds 14,
     * 27 and any number above 28 are not listed in invoke(Object), so they are treated as a View
     * click and end in the ToolAdapter branch of onClick.
     */
    public final int kind;
    /**
     * Main captured object; its runtime type depends entirely on kind (an activity, adapter,
     * coroutine scope, billing manager, state holder, bitmap or string), and every branch casts it
     * without a type check, so pairing a kind with the wrong target throws ClassCastException when
     * the callback fires.
     */
    public final Object target;
    /**
     * Second captured object, cast per kind in the same unchecked way; a few kinds accept null
     * here, such as kind 24, where a null callback just skips the final notification.
     */
    public final Object arg;

    /**
     * super(1) gives the Lambda its arity of one, which matches the single parameter of
     * invoke(Object).
     */
    public ActionDispatcher2(int kind, Object target, Object arg) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        // Returned by every branch of invoke(Object) except kind 1.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            // Kinds 0, 10, 11, 23, 28 and the default all forward the clicked View to onClick,
            // which then decides the action by the same kind number.
            case 0:
                onClick((View) value);
                return unit;
            case 1: {
                // Both element values are cast to int before the call, so any part beyond the int
                // range is dropped first.
                long l = AnalyticsLogger.intOffset((int) ((kotlin.jvm.internal.Ref.FloatRef) target).element,
                        (int) ((kotlin.jvm.internal.Ref.FloatRef) arg).element);
                // The long computed from the two truncated float offsets is wrapped in a new value
                // object and returned, the only non-Unit result of this class.
                return new oOOO0O0O.o0000ooO.OyIbF7L6XB(l);
            }
            case 2: {
                long l = ((oOOO0O0O.o000000o.eyd3OXAZgV) value).HISPj7KHQ7;
                CoroutineScope scope = (CoroutineScope) target;
                OverscrollEffect effect = (OverscrollEffect) arg;
                // Two coroutines are started in the captured scope with the same overscroll
                // effect, one release task and one settle task. The second launch does not wait
                // for the first, and cancelling that scope cancels both.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverscrollReleaseTask(effect, null));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverscrollSettleTask(effect, null));
                return unit;
            }
            case 3: {
                oOOO0O0O.o0000.OooO0oo event = (oOOO0O0O.o0000.OooO0oo) value;
                // Throws NullPointerException naming parameter "it" if the event is null, before
                // any state is read.
                Intrinsics.checkNotNullParameter(event, "it");
                float eventValue = oOOO0O0O.o000000o.eyd3OXAZgV.DxDJysLV5r(event.eyd3OXAZgV_2);
                app.compose.internal.OoooOoo resultState = (app.compose.internal.OoooOoo) arg;
                app.compose.internal.OoooOoo offsetState = (app.compose.internal.OoooOoo) target;
                // delta is the current offset minus the event's value, both as floats from the
                // packed longs.
                float delta = oOOO0O0O.o000000o.eyd3OXAZgV.DxDJysLV5r(AnimatedBarContent.readOffset(offsetState)) - eventValue;
                // The stored flag is true when the two differences multiply to less than 5000.
                // When both reads give the same number the product is a square, so it is true only
                // while that distance from the event value is under about 70.7; e.g. offset 100
                // and event 40 give 60*60=3600, true, while offset 120 gives 80*80=6400, false.
                // Differences with opposite signs give a negative product and are always true.
                resultState.setValue(Boolean.valueOf((oOOO0O0O.o000000o.eyd3OXAZgV.DxDJysLV5r(((oOOO0O0O.o000000o.eyd3OXAZgV) offsetState.getValue()).HISPj7KHQ7) - eventValue) * delta < 5000.0f));
                return unit;
            }
            case 4:
                invoke(((Boolean) value).booleanValue());
                return unit;
            case 5:
                onItemSelected((GalleryModel) value);
                return unit;
            case 6:
                onImageLoaded((SegmentationResult) value);
                return unit;
            case 7:
                onImageLoaded((SegmentationResult) value);
                return unit;
            case 8:
                onPageSelected(((Number) value).intValue());
                return unit;
            case 9: {
                // Loads the ad right away, or in "mix" mode remembers the tap count to load it later
                Integer num = (Integer) value;
                Log.e("AutoIntAdController", "shouldAdLoadAfterTapCountUpdated ad status: " + AutoIntAds.adStatus);
                int adStatus = AutoIntAds.adStatus;
                // Any status other than 0 and 1 loads the ad at once with the captured activity
                // and the string in arg, and the tap count is not touched in that case.
                if (adStatus != 0 && adStatus != 1) {
                    AutoIntAds.loadAd((Activity) target, (String) arg);
                } else if (Intrinsics.areEqual(AutoIntAds.config.adMode, "mix")) {
                    AdConfig adConfig = AutoIntAds.config;
                    if (adConfig.tapCount == null) {
                        // tapCount is written only while it is still null, so the first call wins
                        // and later calls keep it. A count of 3 stores 4, and a null count stores
                        // -2 + 1 = -1.
                        adConfig.tapCount = (num != null ? num.intValue() : -2) + 1;
                    }
                }
                return unit;
            }
            case 10:
                onClick((View) value);
                return unit;
            case 11:
                onClick((View) value);
                return unit;
            case 12:
                invoke(((Boolean) value).booleanValue());
                return unit;
            case 13:
                invoke(((Boolean) value).booleanValue());
                return unit;
            case 15:
                // compareAndSet clears the pending flag atomically, so one pending value reaches
                // the observer at most once even if several callbacks race; when the flag is
                // already false the value is dropped.
                if (((SingleLiveEvent) target).pending.compareAndSet(true, false)) {
                    ((Observer) arg).onChanged(value);
                }
                return unit;
            case 16:
                onItemSelected((GalleryModel) value);
                return unit;
            case 17:
                onItemSelected((GalleryModel) value);
                return unit;
            case 18: {
                app.text.model.R7N8DF4OVS disposed = (app.text.model.R7N8DF4OVS) value;
                // Both bitmaps may be null and are skipped then. After recycle() their pixels can
                // no longer be drawn, so nothing else may still display either bitmap once this
                // callback runs.
                Bitmap bitmap = (Bitmap) target;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // The second bitmap is read from the ObjectRef at call time, not at construction,
                // so whatever bitmap it holds when disposal happens is the one recycled.
                Bitmap bitmap2 = (Bitmap) ((Ref.ObjectRef) arg).element;
                if (bitmap2 != null) {
                    bitmap2.recycle();
                }
                // Starts task kind 2 in the app-wide scope once both recycles are done.
                BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptySuspendContinuation(2, null));
                return unit;
            }
            case 19: {
                Bitmap bitmap3 = (Bitmap) value;
                // A null bitmap skips printing entirely and nothing is reported.
                if (bitmap3 != null) {
                    oOOO0O0O.o00OOO00.eyd3OXAZgV printHelper = (oOOO0O0O.o00OOO00.eyd3OXAZgV) target;
                    MediaFullScreenActivity activity = (MediaFullScreenActivity) arg;
                    FullMediaAdapter galleryData = activity.galleryData;
                    Intrinsics.checkNotNull(galleryData);
                    // The job is named after the file at the view model's current position.
                    // checkNotNull throws if galleryData is unset, and currentPosition must
                    // lie within items.
                    String path = ((GalleryModel) galleryData.mediaList.get(activity.getViewModel().pendingCount)).getFileName();
                    // The PrintManager comes from the context held by the print helper, not from
                    // the full-screen activity.
                    PrintManager printManager = (PrintManager) printHelper.HISPj7KHQ7.getSystemService("print");
                    // Only a bitmap strictly wider than tall is printed landscape; e.g. 1920x1080
                    // is landscape, while a square 1080x1080 or a tall image is portrait.
                    PrintAttributes.MediaSize mediaSize = bitmap3.getWidth() > bitmap3.getHeight() ? PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
                    // setColorMode(2) is PrintAttributes.COLOR_MODE_COLOR. The file name serves as
                    // the print job name and is also handed to the document adapter together with
                    // the bitmap.
                    printManager.print(path, new oOOO0O0O.o00OOO00.Wja3o2vx62(printHelper, path, printHelper.Wja3o2vx62, bitmap3), new PrintAttributes.Builder().setMediaSize(mediaSize).setColorMode(2).build());
                }
                return unit;
            }
            case 20:
                onPageSelected(((Number) value).intValue());
                return unit;
            case 21:
                onItemSelected((GalleryModel) value);
                return unit;
            case 22:
                invoke(((Boolean) value).booleanValue());
                return unit;
            case 23:
                onClick((View) value);
                return unit;
            case 24: {
                // Turns the loaded subscription products into paywall models, skipping ones already listed
                List list = (List) value;
                // A null product list returns without touching the stored models and without
                // calling back.
                if (list != null) {
                    SubscriptionManager manager = (SubscriptionManager) target;
                    Function1 callback = (Function1) arg;
                    kotlin.Lazy holder = SubscriptionManager.instance;
                    // getClass() throws NullPointerException for a null manager before any product
                    // is read.
                    manager.getClass();
                    for (ProductDetails productDetails : (List<ProductDetails>) list) {
                        String productId = productDetails.getProductId();
                        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                        String productType = productDetails.getName();
                        Intrinsics.checkNotNullExpressionValue(productType, "getName(...)");
                        String description = productDetails.getDescription();
                        Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
                        String productName = productDetails.getTitle();
                        Intrinsics.checkNotNullExpressionValue(productName, "getTitle(...)");
                        ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                        // The one-time offer is serialized for every product even though this path
                        // only builds subscription models; when the offer is null Gson writes the
                        // text "null".
                        String oneTimeOfferJson = BillingJson.gson.toJson(oneTimeOffer);
                        Intrinsics.checkNotNullExpressionValue(oneTimeOfferJson, "toJson(...)");
                        // A null or empty offer list adds no models for this product, yet the
                        // product still counts toward nothing at the end, since the callback only
                        // looks at the stored list.
                        Iterable iterable = productDetails.getSubscriptionOfferDetails();
                        if (iterable != null) {
                            int i = 0;
                            for (Object obj : iterable) {
                                int i2 = i + 1;
                                // i serves only as an index overflow guard; it throws if more than
                                // Integer.MAX_VALUE offers are walked.
                                if (i < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) obj;
                                Gson gson = BillingJson.gson;
                                String offerJson = gson.toJson(offer);
                                Intrinsics.checkNotNullExpressionValue(offerJson, "toJson(...)");
                                String offerToken = offer.getOfferToken();
                                Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                                String basePlanId = offer.getBasePlanId();
                                Intrinsics.checkNotNullExpressionValue(basePlanId, "getBasePlanId(...)");
                                List offerTags = offer.getOfferTags();
                                Intrinsics.checkNotNullExpressionValue(offerTags, "getOfferTags(...)");
                                List list2 = offer.getPricingPhases().getPricingPhaseList();
                                Intrinsics.checkNotNullExpressionValue(list2, "getPricingPhaseList(...)");
                                // The number of pricing phases selects the shape of the model: one
                                // phase is a plain recurring price, two phases mean an
                                // introductory phase followed by the regular price, and any other
                                // count leaves every price field and the intro details null.
                                int size = list2.size();
                                Float freeTrialInDays;
                                Float pricePerDay;
                                String priceCurrencyCode;
                                String trialPeriodType;
                                String formattedPrice;
                                Integer recurrenceMode;
                                Integer billingCycleCount;
                                Long priceAmountMicros;
                                String freeTrialPeriod;
                                String billingPeriod;
                                IntroductoryDetails introductoryDetails;
                                if (size == 1) {
                                    ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) list2.get(0);
                                    formattedPrice = phase.getFormattedPrice();
                                    long micros = phase.getPriceAmountMicros();
                                    priceAmountMicros = micros;
                                    recurrenceMode = phase.getRecurrenceMode();
                                    billingCycleCount = phase.getBillingCycleCount();
                                    billingPeriod = phase.getBillingPeriod();
                                    Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                                    // parseBillingPeriod is called once per part on the same
                                    // period string, taking its first, second and third
                                    // components; the third is a day count, and a null third value
                                    // throws NullPointerException when unboxed in the division
                                    // below.
                                    freeTrialInDays = (Float) SubscriptionManager.parseBillingPeriod(billingPeriod).getThird();
                                    freeTrialPeriod = (String) SubscriptionManager.parseBillingPeriod(billingPeriod).getFirst();
                                    trialPeriodType = (String) SubscriptionManager.parseBillingPeriod(billingPeriod).getSecond();
                                    // Price per day is micros / 1,000,000 / days; e.g. 4,990,000
                                    // micros over 30 days gives 4.99 / 30, about 0.1663. A day
                                    // count of 0 gives Infinity, or NaN when the price is also 0.
                                    pricePerDay = ((float) micros) / 1000000.0f / freeTrialInDays;
                                    priceCurrencyCode = phase.getPriceCurrencyCode();
                                    introductoryDetails = null;
                                } else if (list2.size() == 2) {
                                    ProductDetails.PricingPhase introPhase = (ProductDetails.PricingPhase) list2.get(0);
                                    // The intro details start empty and are filled from the first
                                    // pricing phase only.
                                    introductoryDetails = new IntroductoryDetails(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
                                    introductoryDetails.setFormattedPrice(introPhase.getFormattedPrice());
                                    long introMicros = introPhase.getPriceAmountMicros();
                                    // An intro phase priced at 0 micros, as a free trial is, is
                                    // stored as not available; any non-zero intro price is stored
                                    // as available.
                                    introductoryDetails.setIntroductoryOfferAvailable(introMicros != 0L);
                                    introductoryDetails.setPriceCurrencyCode(introPhase.getPriceCurrencyCode());
                                    String billingPeriod2 = introPhase.getBillingPeriod();
                                    introductoryDetails.setBillingPeriodOriginal(billingPeriod2);
                                    introductoryDetails.setPriceAmountMicros(introMicros);
                                    introductoryDetails.setRecurrenceMode(introPhase.getRecurrenceMode());
                                    introductoryDetails.setBillingCycleCount(introPhase.getBillingCycleCount());
                                    Intrinsics.checkNotNullExpressionValue(billingPeriod2, "getBillingPeriod(...)");
                                    introductoryDetails.setFreeTrialPeriod((String) SubscriptionManager.parseBillingPeriod(billingPeriod2).getFirst());
                                    introductoryDetails.setTrialPeriodType((String) SubscriptionManager.parseBillingPeriod(billingPeriod2).getSecond());
                                    introductoryDetails.setFreeTrialInDays((Float) SubscriptionManager.parseBillingPeriod(billingPeriod2).getThird());
                                    Long priceAmountMicros3 = introductoryDetails.getPriceAmountMicros();
                                    Intrinsics.checkNotNull(priceAmountMicros3);
                                    // The intro per-day price uses the same micros / 1,000,000 /
                                    // days formula; checkNotNull throws if the stored micros or
                                    // the parsed day count came back null.
                                    float longValue = priceAmountMicros3.longValue() / 1000000.0f;
                                    Float freeTrialInDays2 = introductoryDetails.getFreeTrialInDays();
                                    Intrinsics.checkNotNull(freeTrialInDays2);
                                    introductoryDetails.setPricePerDay(longValue / freeTrialInDays2.floatValue());
                                    // The second phase supplies the regular price fields exactly
                                    // as the single phase does in the one-phase branch.
                                    ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) list2.get(1);
                                    formattedPrice = phase.getFormattedPrice();
                                    long micros = phase.getPriceAmountMicros();
                                    priceAmountMicros = micros;
                                    recurrenceMode = phase.getRecurrenceMode();
                                    billingCycleCount = phase.getBillingCycleCount();
                                    billingPeriod = phase.getBillingPeriod();
                                    Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                                    freeTrialInDays = (Float) SubscriptionManager.parseBillingPeriod(billingPeriod).getThird();
                                    trialPeriodType = (String) SubscriptionManager.parseBillingPeriod(billingPeriod).getSecond();
                                    freeTrialPeriod = (String) SubscriptionManager.parseBillingPeriod(billingPeriod).getFirst();
                                    pricePerDay = ((float) micros) / 1000000.0f / freeTrialInDays;
                                    priceCurrencyCode = phase.getPriceCurrencyCode();
                                } else {
                                    formattedPrice = null;
                                    priceCurrencyCode = null;
                                    priceAmountMicros = null;
                                    recurrenceMode = null;
                                    billingCycleCount = null;
                                    freeTrialInDays = null;
                                    billingPeriod = null;
                                    freeTrialPeriod = null;
                                    trialPeriodType = null;
                                    pricePerDay = null;
                                    introductoryDetails = null;
                                }
                                // The whole ProductDetails is serialized again for each offer, so
                                // each model built from one product carries its own product JSON
                                // string.
                                String productJson = gson.toJson(productDetails);
                                Intrinsics.checkNotNullExpressionValue(productJson, "toJson(...)");
                                // The type argument is the literal "subs" for every model built
                                // here.
                                ProductDetailsModel productDetailsModel = new ProductDetailsModel(productId, "subs", basePlanId, productName, description, productType, productJson);
                                BillingDataModel billingDataModel = new BillingDataModel(billingCycleCount, freeTrialInDays, billingPeriod, freeTrialPeriod, trialPeriodType, pricePerDay);
                                // Offer tags are put into a new ArrayList rather than passed as
                                // the list returned by the billing library.
                                ArrayList arrayList = new ArrayList(offerTags);
                                SubscriptionOfferDetailsModel subscriptionOfferDetailsModel = new SubscriptionOfferDetailsModel(offerJson, offerToken, offer.getOfferId(), arrayList, formattedPrice, priceCurrencyCode, priceAmountMicros, recurrenceMode);
                                OneTimePurchaseOfferDetailsModel oneTimePurchaseOfferDetailsModel = new OneTimePurchaseOfferDetailsModel(oneTimeOfferJson, null, null, null, 14, null);
                                PaywallModel paywallModel = new PaywallModel(productDetailsModel, subscriptionOfferDetailsModel, oneTimePurchaseOfferDetailsModel, billingDataModel, introductoryDetails);
                                ArrayList arrayList2 = manager.paywallModels;
                                boolean alreadyAdded = false;
                                // A model counts as already added when an existing model has the
                                // same purchase product id and the same subscription plan id, with
                                // null matching null on either side. Two offers that agree on both
                                // ids therefore keep only the first one seen, here or in an
                                // earlier call.
                                if (!(arrayList2 instanceof Collection) || !arrayList2.isEmpty()) {
                                    for (PaywallModel paywallModel2 : (ArrayList<PaywallModel>) arrayList2) {
                                        ProductDetailsModel productDetailsModel2 = paywallModel2.getProductDetailsModel();
                                        String purchaseProductId = productDetailsModel2 != null ? productDetailsModel2.getPurchaseProductId() : null;
                                        ProductDetailsModel productDetailsModel3 = paywallModel.getProductDetailsModel();
                                        if (Intrinsics.areEqual(purchaseProductId, productDetailsModel3 != null ? productDetailsModel3.getPurchaseProductId() : null)) {
                                            ProductDetailsModel productDetailsModel4 = paywallModel2.getProductDetailsModel();
                                            String subscriptionPlanId = productDetailsModel4 != null ? productDetailsModel4.getSubscriptionPlanId() : null;
                                            ProductDetailsModel productDetailsModel5 = paywallModel.getProductDetailsModel();
                                            if (Intrinsics.areEqual(subscriptionPlanId, productDetailsModel5 != null ? productDetailsModel5.getSubscriptionPlanId() : null)) {
                                                alreadyAdded = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // New models are appended, so the list keeps the order in which
                                // products and offers arrived.
                                if (!alreadyAdded) {
                                    manager.paywallModels.add(paywallModel);
                                }
                                i = i2;
                            }
                        }
                    }
                    // The callback hears whether the manager holds any models at all, counting
                    // ones left from earlier calls, not only those added by this batch.
                    if (callback != null) {
                        callback.invoke(Boolean.valueOf(!manager.paywallModels.isEmpty()));
                    }
                }
                return unit;
            }
            case 25: {
                String it4 = (String) value;
                // Throws NullPointerException naming "it" for a null new name, before anything is
                // logged.
                Intrinsics.checkNotNullParameter(it4, "it");
                // The rename analytics event is logged before the rename, so it is recorded even
                // if renameAlbum fails.
                String string = ((AllAlbumActivity) target).getResources().getString(R.string.OTHER_ALBUMS_BOTTOM_MENU_RENAME_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                ((AllAlbumActivity) target).renameAlbum(((AlbumModel) arg).getTitle(), it4);
                return unit;
            }
            case 26: {
                AiTools aiTools = (AiTools) value;
                Intrinsics.checkNotNullParameter(aiTools, "aiTools");
                AiToolActivity activity3 = (AiToolActivity) target;
                // A finishing activity ignores the tap, with no toast and no navigation.
                if (!activity3.isFinishing()) {
                    String openType = aiTools.getOpenType();
                    // The open type must equal an entry of the aiToolsData string array; a null
                    // type, or one with no match, falls through to the retry toast below.
                    if (openType != null) {
                        RecyclerView context = (RecyclerView) arg;
                        Resources resources = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        boolean isStringArrayAsset = GalleryUtils.isStringArrayAsset;
                        String[] stringArray = resources.getStringArray(R.array.aiToolsData);
                        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                        for (String tool : stringArray) {
                            if (Intrinsics.areEqual(tool, openType)) {
                                // The analytics suffix is the redirect category for the cartoonize
                                // tool and the open type for every other tool; an open type of "X"
                                // logs the base event name followed by "_X".
                                String str = Intrinsics.areEqual(aiTools.getOpenType(), activity3.getString(R.string.CARTOONIZE_AI)) ? aiTools.getRedirectCategory() : aiTools.getOpenType();
                                AnalyticsLogger.logEvent(null, context.getResources().getString(R.string.HOME_AI_TOOLS_EVENT) + "_" + str);
                                // The face swap tool only posts a NextEvent on the event bus and
                                // opens nothing from here.
                                if (Intrinsics.areEqual(aiTools.getOpenType(), activity3.getString(R.string.AVATAR_FACE_SWAP_AI))) {
                                    app.concurrent.EventBus.getDefault().post(new NextEvent());
                                    return unit;
                                }
                                Boolean isPremium = aiTools.isPremium();
                                // A null premium flag counts as false, and a null type or category
                                // becomes an empty string before being stored.
                                boolean booleanValue = isPremium != null ? isPremium.booleanValue() : false;
                                String openType1 = aiTools.getOpenType();
                                String str9 = openType1 == null ? "" : openType1;
                                String redirectCategory = aiTools.getRedirectCategory();
                                String str10 = redirectCategory == null ? "" : redirectCategory;
                                // The tool's type, category and premium flag are stored on the
                                // activity before either screen is launched, so they are set
                                // whichever route follows.
                                activity3.defaultCategory = str9;
                                activity3.redirectCategory = str10;
                                activity3.isPremiumTool = booleanValue;
                                ArrayList mediaSelectTools = GalleryUtils.getMediaSelectTools(activity3);
                                if (!activity3.isFinishing()) {
                                    // Tools listed by getMediaSelectTools first go to single-item
                                    // media selection through selectMediaLauncher. All others go
                                    // straight to TorbeRoActivity with the premium flag, type and
                                    // sub-type.
                                    if (mediaSelectTools.contains(str9)) {
                                        // The selection screen is asked for a single item, with an
                                        // empty album name, type 3 and the edit icon flag off.
                                        Intent putExtra = new Intent(activity3, (Class<?>) InternalSelectMediaActivity.class).putExtra(activity3.getResources().getString(R.string.ALBUMNAME), "").putExtra(activity3.getResources().getString(R.string.IS_SINGLE), true).putExtra(activity3.getResources().getString(R.string.TYPE), 3).putExtra(activity3.getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false);
                                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                                        activity3.selectMediaLauncher.launch(putExtra, null);
                                        return unit;
                                    }
                                    activity3.startActivity(new Intent(activity3, (Class<?>) TorbeRoActivity.class).putExtra(activity3.getResources().getString(R.string.IS_PREMIUM), booleanValue).putExtra(activity3.getResources().getString(R.string.AI_TYPE), str9).putExtra(activity3.getResources().getString(R.string.AI_SUB_TYPE), str10));
                                }
                                // Returning after the first match means the retry toast only shows
                                // when no array entry matched.
                                return unit;
                            }
                        }
                    }
                    // The retry toast is shown for a null open type or one missing from
                    // aiToolsData.
                    String string3 = ((RecyclerView) arg).getResources().getString(R.string.retry_dialog_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    GalleryUtils.showToast(activity3, string3);
                }
                return unit;
            }
            case 28:
                onClick((View) value);
                return unit;
            default:
                // Unlisted kinds such as 14, 27 and anything above 28 land here and are treated as
                // clicks.
                onClick((View) value);
                return unit;
        }
    }

    /**
     * Boolean callbacks for kinds 4, 12, 13 and 22 land here. Every kind not listed below falls to
     * the default branch, which expects a GalleryModel target and a FullMediaAdapter arg.
     */
    public final void invoke(boolean flag) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 12:
                ((FileSaveCallback) target).onFileSaved((String) arg, true);
                return;
            case 13:
                try {
                    // An empty path skips the scan. Otherwise MediaScannerConnection adds the file
                    // to the media store and calls the handler with the activity and path once the
                    // scan completes.
                    if (((String) target).length() > 0) {
                        String[] strArr = {(String) target};
                        MediaScannerConnection.scanFile((PhotoEditActivity) arg, strArr, null, new ScanCompletedHandler(3, (PhotoEditActivity) arg, (String) target));
                    }
                    return;
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println(message);
                    return;
                }
            case 4: {
                AiToolsResultSaveActivity aiToolsResultSaveActivity = (AiToolsResultSaveActivity) target;
                File outputImage = new File((String) arg);
                int requestCode = AiToolsResultSaveActivity.requestCode;
                aiToolsResultSaveActivity.getClass();
                // The share work is wrapped so it only runs through runWithPermission, with the
                // output file built from the path in arg.
                SdCardUtils.runWithPermission(aiToolsResultSaveActivity, new ShareResultCoroutine(outputImage, aiToolsResultSaveActivity));
                return;
            }
            default: {
                GalleryModel galleryModel = (GalleryModel) target;
                // Stores 1 for a corrupt video and 0 for a playable one before the adapter is
                // updated.
                galleryModel.setVideoCorrupt(flag ? 1 : 0);
                FullMediaAdapter pagerAdapter = (FullMediaAdapter) arg;
                // The adapter state task is launched for both outcomes. It runs asynchronously, so
                // the synchronous onPlayVideo call below may run before it.
                BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoStateTask(pagerAdapter, null));
                // A corrupt video only shows the toast task; a playable one is played and the
                // video event is logged.
                if (flag) {
                    BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CorruptedVideoToast(pagerAdapter, null));
                } else {
                    pagerAdapter.onPlayVideo.invoke(galleryModel);
                    String string = ((MediaFullScreenActivity) pagerAdapter.activity).getResources().getString(R.string.FSCR_VIDEO_PL_LONG_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                }
                return;
            }
        }
    }

    /**
     * Kind 8 updates the remove-background screen and every other kind the remove-AI-edit screen.
     * Both map the page position to a background type and apply it unless a busy indicator is
     * showing.
     */
    public final void onPageSelected(int position) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 8: {
                RemoveBgActivity removeBgActivity = (RemoveBgActivity) target;
                int[] iArr = removeBgActivity.colorTypes;
                // checkNotNull throws if colorTypes was never set, and position must be a valid
                // index into it or the array access throws.
                Intrinsics.checkNotNull(iArr);
                removeBgActivity.selectedBgType = iArr[position];
                if (removeBgActivity.selectedBgType == 0) {
                    ((RecyclerView) arg).getResources().getInteger(R.integer.TRANSPARENT);
                } else {
                    ((RecyclerView) arg).getResources().getInteger(R.integer.COLOR);
                }
                ActivityPanelHolder activityPanelHolder = removeBgActivity.binding;
                // A missing binding still lets the background apply. A visible progress bar
                // (VISIBLE is 0) keeps the newly chosen type but skips applying it.
                if (activityPanelHolder != null) {
                    View progressBar = (ProgressBar) activityPanelHolder.progressBar;
                    if (progressBar != null && progressBar.getVisibility() == 0) {
                        return;
                    }
                }
                removeBgActivity.applyBackground();
                return;
            }
            default: {
                RemoveAIEditActivity removeAIEditActivity = (RemoveAIEditActivity) target;
                int[] iArr2 = removeAIEditActivity.colorTypes;
                Intrinsics.checkNotNull(iArr2);
                removeAIEditActivity.selectedBgType = iArr2[position];
                if (removeAIEditActivity.selectedBgType == 0) {
                    ((RecyclerView) arg).getResources().getInteger(R.integer.TRANSPARENT);
                } else {
                    ((RecyclerView) arg).getResources().getInteger(R.integer.COLOR);
                }
                MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
                // Unlike kind 8, a missing binding here throws
                // UninitializedPropertyAccessException.
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout2 = (FrameLayout) mainLayoutBinding.fullScreenOverlay;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "fullScreenOverlay");
                // The background is applied only while the overlay is not VISIBLE; selectedBgType
                // has already changed either way.
                if (frameLayout2.getVisibility() != 0) {
                    removeAIEditActivity.applyBackground();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Each kind launches one coroutine in the app scope built from its activity target and a path
     * or file in arg; the selected model is only checked for null and not passed on.
     */
    public final void onItemSelected(GalleryModel model) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 5:
                Intrinsics.checkNotNullParameter(model, "it");
                BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareResultAction((AiToolsResultSaveActivity) target, (File) arg, null));
                return;
            case 16:
                Intrinsics.checkNotNullParameter(model, "it");
                BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDestinationTask((BlurEditActivity) target, (String) arg, null));
                return;
            case 17:
                Intrinsics.checkNotNullParameter(model, "it");
                BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDestinationActivity((ColorizeActivity) target, (String) arg, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(model, "it");
                BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDestinationTask((RemoveAIEditActivity) target, (String) arg, null));
                return;
        }
    }

    /**
     * Kind 6 delivers the bitmap to the detector's onResult and every other kind to the sticker
     * view's onResult, using the same steps.
     */
    public final void onImageLoaded(SegmentationResult result) {
        Bitmap bitmap;
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 6: {
                ImageInfo imageInfo = (ImageInfo) target;
                int height = imageInfo.height;
                BitmapDetector detector = (BitmapDetector) arg;
                // With useOriginalBitmap set, the result's own bitmap is used as it is.
                if (detector.useOriginalBitmap) {
                    bitmap = result.bitmap;
                } else {
                    Intrinsics.checkNotNull(result);
                    int width = imageInfo.width;
                    // The pixel array is width * height ints, all zero; e.g. 640x480 gives 307,200
                    // pixels, and zero in ARGB_8888 is fully transparent.
                    int[] iArr = new int[width * height];
                    List list = result.segments;
                    if (list.size() > 0) {
                        AnalyticsSetup.verify(list.get(0));
                        int[] rgba = BitmapDetector.SEGMENT_COLORS[0 % 12];
                        Color.argb(128, rgba[0], rgba[1], rgba[2]);
                        throw null;
                    }
                    bitmap = Bitmap.createBitmap(iArr, width, height, Bitmap.Config.ARGB_8888);
                }
                // A null original bitmap skips the callback without any error.
                if (bitmap != null) {
                    detector.onResult.invoke(bitmap);
                    return;
                }
                return;
            }
            default: {
                ImageInfo imageInfo2 = (ImageInfo) target;
                int height2 = imageInfo2.height;
                StickerView stickerView = (StickerView) arg;
                // With useOriginalBitmap set, the result's own bitmap is used as it is.
                if (stickerView.useOriginalBitmap) {
                    bitmap = result.bitmap;
                } else {
                    Intrinsics.checkNotNull(result);
                    int width2 = imageInfo2.width;
                    // Same sizing as kind 6: width * height zeroed ints become a transparent
                    // ARGB_8888 bitmap.
                    int[] iArr4 = new int[width2 * height2];
                    List list3 = result.segments;
                    if (list3.size() > 0) {
                        AnalyticsSetup.verify(list3.get(0));
                        int[] rgba2 = StickerView.SEGMENT_COLORS[0 % 12];
                        Color.argb(128, rgba2[0], rgba2[1], rgba2[2]);
                        throw null;
                    }
                    bitmap = Bitmap.createBitmap(iArr4, width2, height2, Bitmap.Config.ARGB_8888);
                }
                // A null original bitmap skips the callback without any error.
                if (bitmap != null) {
                    stickerView.onResult.invoke(bitmap);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Each kind checks the clicked view for null and then acts only on its captured objects; the
     * view is never read further.
     */
    public final void onClick(View it) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                AvatarPackAdapter avatarPackAdapter = (AvatarPackAdapter) target;
                // The avatar pack event is logged before the listener runs, so it is recorded even
                // if the listener throws.
                String string = avatarPackAdapter.activity.getResources().getString(R.string.HOME_AI_AVP_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                avatarPackAdapter.listener.invoke((Model) arg);
                return;
            }
            case 10:
                Intrinsics.checkNotNullParameter(it, "it");
                ((Function1) ((MediaAdapter) target).secondary).invoke(((AlbumModel) arg).getPath());
                return;
            case 11: {
                Intrinsics.checkNotNullParameter(it, "it");
                ConstraintLayout clProgress = (ConstraintLayout) ((VaultLockBinding) target).clProgress;
                Intrinsics.checkNotNullExpressionValue(clProgress, "clProgress");
                // The progress overlay is made VISIBLE (0) and isPlanFound is set before
                // loadContent(false) runs, so the reload already sees the plan as found.
                clProgress.setVisibility(0);
                PaywallActivity paywallActivity = (PaywallActivity) arg;
                paywallActivity.isPlanFound = true;
                paywallActivity.loadContent(false);
                return;
            }
            case 23:
                Intrinsics.checkNotNullParameter(it, "it");
                // The adapter's callback runs only for an empty target string; any non-empty
                // string makes the click do nothing.
                if (((String) target).length() == 0) {
                    ((Function0) ((MultiViewAdapter) arg).items).invoke();
                    return;
                }
                return;
            case 28:
                Intrinsics.checkNotNullParameter(it, "it");
                ((SectionAdapter) target).items.invoke((ExploreTabToolsSection) arg);
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                ((ToolAdapter) target).items.invoke((ExploreTabToolsData) arg);
                return;
        }
    }
}
