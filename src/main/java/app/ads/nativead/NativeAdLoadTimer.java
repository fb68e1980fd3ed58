/*
 * Waits up to ten seconds for NativeAdLoader3 to cache a native ad, checking every two seconds and
 * finishing early once one appears. On finish it cancels and clears NativeAdLoader3.timeoutTimer,
 * then follows one of three outcomes. If an ad is cached, it shows the container content, reports
 * the ad as loaded and fills the view. Otherwise, if waitForAd is set, it starts an
 * InterstitialLoadTask on the IO dispatcher. Otherwise it still reports the ad as loaded to the
 * finish listener.
 */
package app.ads.nativead;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Pair;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.callbacks.NativeAdContainer;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class NativeAdLoadTimer extends CountDownTimer {
   public final NativeAdContainer adLoader;
   public final AdFinishListener finishListener;
   public final boolean waitForAd;
   public final Context context;
   public final String actName;
   public final boolean isRewarded;
   public final boolean retryOnFail;
   public final String adKeyName;
   public final Pair nativeAdPair;

   public NativeAdLoadTimer(NativeAdContainer adLoader, AdFinishListener finishListener, boolean waitForAd, Context context, String actName, boolean isRewarded, boolean retryOnFail, String adKeyName, Pair nativeAdPair) {
      // 10000 ms in total with a tick every 2000 ms, so a cached ad is picked up within about two
      // seconds of appearing.
      super(10000L, 2000L);
      this.adLoader = adLoader;
      this.finishListener = finishListener;
      this.waitForAd = waitForAd;
      this.context = context;
      this.actName = actName;
      this.isRewarded = isRewarded;
      this.retryOnFail = retryOnFail;
      this.adKeyName = adKeyName;
      this.nativeAdPair = nativeAdPair;
   }

   public void onFinish() {
      CountDownTimer timer = NativeAdLoader3.timeoutTimer;
      if (timer != null) {
         timer.cancel();
      }

      // The static is cleared so the loader no longer holds this finished timer.
      NativeAdLoader3.timeoutTimer = null;
      if (NativeAdLoader3.cachedNativeAd != null) {
         NativeAdContainer container = this.adLoader;
         container.showContent();
         AdFinishListener listener = this.finishListener;
         if (listener != null) {
            listener.adLoaded();
         }

         NativeAd ad = NativeAdLoader3.cachedNativeAd;
         if (ad != null) {
            // The cached ad is read again for the null check because it is a shared static field.
            NativeAdPopulator.populateNativeAdView(this.context, ad, container, this.nativeAdPair);
         }
      } else if (this.waitForAd) {
         // Launched in a fresh coroutine scope on the IO dispatcher and not awaited; the two
         // trailing arguments are passed as null.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialLoadTask(this.context, this.actName, this.isRewarded, this.retryOnFail, this.adKeyName, null, null));
      } else if (this.finishListener != null) {
         // With no ad and no fallback load, the finish listener still receives adLoaded, not a
         // failure.
         this.finishListener.adLoaded();
      }
   }

   public void onTick(long millisUntilFinished) {
      if (NativeAdLoader3.cachedNativeAd != null) {
         this.onFinish();
      }
   }
}
