/*
 * Builds an analytics event name from seven string arguments and logs it through AnalyticsLogger
 * with an optional bundle of ad details. The name joins paramValue, the event name part and
 * paramName with underscores, and adds the suffix when it is non-null.
 */
package ad.display;

import android.content.Context;
import android.os.Bundle;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function7;

public final class AnalyticsEventLogger2 extends Lambda implements Function7 {
   public final Context context;

   public AnalyticsEventLogger2(Context context) {
      super(7);
      this.context = context;
   }

   @Override
   public final Object invoke(Object eventNameArg, Object paramNameArg, Object paramValueArg, Object adIdArg, Object oldActivityNameArg, Object extraArg, Object suffixArg) {
      String eventNamePart = (String) eventNameArg;
      String paramName = (String) paramNameArg;
      String paramValue = (String) paramValueArg;
      String adId = (String) adIdArg;
      String oldActivityName = (String) oldActivityNameArg;
      String extra = (String) extraArg;
      String suffix = (String) suffixArg;
      // Only the first three arguments must be non-null; the ad id, old activity name and suffix
      // may be null.
      Intrinsics.checkNotNullParameter(eventNamePart, "eventName");
      Intrinsics.checkNotNullParameter(paramName, "paramName");
      Intrinsics.checkNotNullParameter(paramValue, "paramValue");
      // For example, paramValue "home", eventName "click", paramName "save" and suffix "x" give
      // "home_click_save_x". A null suffix gives "home_click_save".
      String eventName = paramValue + "_" + eventNamePart + "_" + paramName + (suffix == null ? "" : "_" + suffix);
      Bundle bundle = new Bundle();
      // The bundle keys come from string resources. A null or empty value leaves its key out, so
      // the bundle may be logged empty.
      if (adId != null && adId.length() != 0) {
         bundle.putString(this.context.getResources().getString(R.string.AD_ID_EVENT), adId);
      }

      if (oldActivityName != null && oldActivityName.length() != 0) {
         bundle.putString(this.context.getResources().getString(R.string.OLD_ACT_NAME_EVENT), oldActivityName);
      }

      AnalyticsLogger.logEvent(bundle, eventName);
      return Unit.INSTANCE;
   }
}
