/*
 * Runs one of several editor actions against an EnhanceEditActivity and is passed around as a
 * no-argument callback; the action is chosen by an integer kind fixed at construction. Kind 1
 * starts the save flow: the first time it runs, it reads a remote-config flag and calls the
 * interstitial ad helper, handing it a kind 0 instance. Kind 0 shows the loading view, starts
 * SaveEnhancedImageJob on the IO scope, logs an analytics event and shows a toast. Kind 2 closes
 * the screen through AdBaseActivity.finishActivity, and every other kind calls finish() directly.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnhanceEditCallback
    extends Lambda implements Function0 {

  public final int kind;
  public final EnhanceEditActivity activity;

  public EnhanceEditCallback(EnhanceEditActivity activity, int value) {
    super(0);
    this.kind = value;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
      // All branches are the same; the kind only selects behaviour in invoke_2.
      switch (this.kind) {
          case 0:
              invoke_2();
              return Unit.INSTANCE;
          case 1:
              invoke_2();
              return Unit.INSTANCE;
          case 2:
              invoke_2();
              return Unit.INSTANCE;
          case 3:
              invoke_2();
              return Unit.INSTANCE;
          default:
              invoke_2();
              return Unit.INSTANCE;
      }
  }

  public final void invoke_2() {
      EnhanceEditActivity enhanceEditActivity;
      View view;
      switch (this.kind) {
          case 0:
              {
                  EnhanceEditActivity activity = this.activity;
                  app.binding3.LoadingViews loadingViews = activity.binding;
                  // The binding can be null. In that case the loading view is not shown, but the
                  // save still starts.
                  if (loadingViews != null) {
                      view = loadingViews.loadingView;
                  } else {
                      view = null;
                  }
                  if (view != null) {
                      // 0 is View.VISIBLE.
                      view.setVisibility(0);
                  }
                  // launch returns at once, so the analytics event and the toast below run before
                  // the copy has finished, not after it.
                  BuildersKt.launch(app.gallery.task.GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEnhancedImageJob(this.activity, null));
                  enhanceEditActivity = this.activity;
                  String analyticsName = enhanceEditActivity.getResources().getString(R.string.FSCR_ENHANCER_SAVE_EVENT);
                  Intrinsics.checkNotNullExpressionValue(analyticsName, "getString(...)");
                  app.analytics.AnalyticsLogger.logEvent(null, analyticsName);
                  app.gallery.task.GalleryUtils.showToastRes(enhanceEditActivity, R.string.ai_image_save);
                  return;
              }
          case 1:
              enhanceEditActivity = this.activity;
              // hasLoaded makes this path run only once per activity: a second call finds it true
              // and returns. Nothing here resets it.
              if (!enhanceEditActivity.hasLoaded) {
                  enhanceEditActivity.hasLoaded = true;
                  String analyticsName = enhanceEditActivity.getResources().getString(R.string.AI_RESULT_SAVE_EVENT);
                  Intrinsics.checkNotNullExpressionValue(analyticsName, "getString(...)");
                  String string = enhanceEditActivity.getResources().getString(R.string.enable_ai_result_save_interstitial);
                  Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                  // The flag read from remote config is forwarded to showInterstitialAd2 as one of
                  // its boolean arguments.
                  boolean booleanValue = app.remoteconfig2.RemoteConfigProvider.getInstance().getBoolean(string);
                  String str = "getFirebaseConfigBoolean: " + string + " : " + booleanValue;
                  Intrinsics.checkNotNullParameter(str, "message");
                  // The kind 0 instance passed here holds the actual save steps; kind 1 saves
                  // nothing by itself.
                  ad.display.AdDisplayHelper.showInterstitialAd2(
                        enhanceEditActivity, analyticsName, null, false, booleanValue, new EnhanceEditCallback(enhanceEditActivity, 0), 92);
              }
              return;
          case 2:
              // Kind 2 leaves closing the screen to AdBaseActivity.finishActivity instead of
              // calling finish() itself.
              app.ads.splash.AdBaseActivity.finishActivity(this.activity);
              return;
          case 3:
              enhanceEditActivity = this.activity;
              enhanceEditActivity.finish();
              return;
          // Kind 4, which EnhanceLoadJob creates, reaches this default branch and ends the
          // activity.
          default:
              enhanceEditActivity = this.activity;
              enhanceEditActivity.finish();
              return;
      }
  }
}
