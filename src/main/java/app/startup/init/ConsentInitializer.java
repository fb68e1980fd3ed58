/*
 * Coroutine body that sets ad privacy and consent flags for several ad SDKs in one pass, using the
 * application as context. Each run gets a fresh instance built through create. invoke builds that
 * instance and calls invokeSuspend directly, which has no suspension point, so every setting is
 * applied before invoke returns Unit.
 */
package app.startup.init;

import android.content.Context;

import app.ads.privacy.AdPrivacySettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.syvitec.gallery.photoeditor.photo.album.application.GalleryApplication;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.system.a;

public final class ConsentInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryApplication application;

   /**
    * Arity 2 matches the (scope, continuation) pair that invoke receives; callers that launch it
    * through a builder pass a null continuation here.
    */
   public ConsentInitializer(GalleryApplication application, Continuation continuation) {
      super(2, continuation);
      this.application = application;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ConsentInitializer(this.application, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConsentInitializer initializer = (ConsentInitializer) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      initializer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, so in that case no setting is
      // applied.
      ResultKt.throwOnFailure(result);
      Context context = this.application;
      AppLovinPrivacySettings.setHasUserConsent(true, context.getApplicationContext());
      AppLovinPrivacySettings.setDoNotSell(true, context.getApplicationContext());
      AdPrivacySettings.setGDPRStatus(true, "v1.0.0");
      AdPrivacySettings.setCCPAStatus(true);
      // The same SDK instance gets consent status 1 and do-not-track false, both against the
      // application itself as context.
      a mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
      mBridgeSDK.setConsentStatus(context, 1);
      mBridgeSDK.setDoNotTrackStatus(context, false);
      return Unit.INSTANCE;
   }
}
