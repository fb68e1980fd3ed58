/*
 * Receives a loaded NativeAd, stores it in the given AdDataModel and runs one of two notification
 * flows, chosen by which constructor was used. Flow 0 makes the model the app-wide
 * MediaUtilsKt.adData, tags it with the act name and id-map key, and signals an AdFinishListener.
 * Flow 1 stamps the model with its act name and load time, signals a CommonAdModelListener and a
 * NativeAdListener, and caches the model in NativeAdLoader.adModelCache. The callback and listener
 * are stored as Object and cast according to kind.
 */
package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.constants.CommonAdModelListener;
import com.selrabex.common.utilities.ads.constants.NativeAdListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import java.util.Date;

import kotlin.jvm.functions.Function2;
import app.gallery.util.MediaUtilsKt;

/**
 * Handles a loaded native ad; {@code kind} selects which of the two load flows processes it.
 */
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
   /**
    * Set only by the constructors: 1 for the listener-based flow and 0 for the Function2 flow.
    */
   public final int kind;
   public final AdDataModel adModel;
   public final String placementKey;
   /**
    * Its runtime type depends on kind, and onNativeAdLoaded casts it on that assumption.
    */
   public final Object callback;
   public final int adRequestIndex;
   public final Object listener;
   public final String adName;

   public NativeAdLoadCallback(AdDataModel adModel, String placementKey, CommonAdModelListener callback, int adRequestIndex, NativeAdListener listener, String adName) {
      super();
      this.kind = 1;
      this.adModel = adModel;
      this.placementKey = placementKey;
      this.callback = callback;
      this.adRequestIndex = adRequestIndex;
      this.listener = listener;
      this.adName = adName;
   }

   public NativeAdLoadCallback(AdDataModel adModel, Function2 callback, int adRequestIndex, String placementKey, String adName, AdFinishListener listener) {
      super();
      this.kind = 0;
      this.adModel = adModel;
      this.callback = callback;
      this.adRequestIndex = adRequestIndex;
      this.placementKey = placementKey;
      this.adName = adName;
      this.listener = listener;
   }

   public void onNativeAdLoaded(NativeAd it) {
      int kind = this.kind;
      String adName = this.adName;
      int index = this.adRequestIndex;
      String placementKey = this.placementKey;
      AdDataModel model = this.adModel;
      Object callback = this.callback;
      switch (kind) {
      case 0:
         // placementKey is the ad id map key and adName the act name here
         MediaUtilsKt.deviceTag = null;
         // The shared statics are cleared before the callback runs, so the callback sees no
         // current ad; adData becomes this model only after it returns.
         MediaUtilsKt.adData = null;
         if (model != null) {
            model.setMNativeAd(it);
         }

         ((Function2)callback).invoke(model, index);
         MediaUtilsKt.adData = model;
         if (model != null) {
            model.setKeyForAdIDFromNativeAdIdModelMap(placementKey);
         }

         // Reads back the model just published, so the old act name lands on it;
         // NativeAdEventListener.onAdImpression later compares this name with its actionName to
         // decide whether to clear the shared state.
         AdDataModel currentModel = MediaUtilsKt.adData;
         if (currentModel != null) {
            currentModel.setOldActName(adName);
         }

         AdFinishListener finishListener = (AdFinishListener)this.listener;
         if (finishListener != null) {
            finishListener.adLoaded();
         }
         return;
      default:
         // placementKey is the act name and adName the cache key here
         CommonAdModelListener loadCallback = (CommonAdModelListener)callback;
         NativeAdListener adListener = (NativeAdListener)this.listener;
         if (model != null) {
            model.setMNativeAd(it);
         }

         if (model != null) {
            model.setOldActName(placementKey);
         }

         if (model != null) {
            // Load time is stored as epoch milliseconds.
            model.setLoadedTime((new Date()).getTime());
         }

         if (loadCallback != null) {
            loadCallback.onLoadData(model, index);
         }

         if (adListener != null) {
            adListener.onAdLoad();
         }

         // The model is cached under adName only after both listeners have been notified.
         NativeAdLoader.adModelCache.put(adName, model);
      }
   }
}
