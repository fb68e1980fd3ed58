/*
 * Loads the auto interstitial settings once, then returns control through onDone. invoke builds a
 * fresh loader and runs invokeSuspend straight away with Unit; that call never suspends.
 * invokeSuspend fetches a JSON string from remote config and picks the entry for the current
 * app-open count, or the default entry. It then converts each field and writes the results into
 * the shared AutoIntAds.state, which the auto interstitial flows read.
 */
package ad.display;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selvenor.ads.AutoIntAdController$setValueForAutoIntTapCountJson$1$map$1;
import com.selvenor.common.GsonKt;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Map;

import app.ads.splash.AdBaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.MapsKt;
import app.loader.MediaFileUtils;
import app.prefs2.IntPref;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AutoIntConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Activity activity;
   public final Function0 onDone;

   public AutoIntConfigLoader(Activity activity, Function0 onDone, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.onDone = onDone;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AutoIntConfigLoader(this.activity, this.onDone, continuation);
   }

   // Reads the tap/time settings for the auto interstitial from remote config and stores them in the shared state.
   @Override
   public final Object invokeSuspend(Object result) {
      Function0 onDone = this.onDone;
      // key3 starts as the name of the "default" entry. It is replaced by the per-open-count key
      // when the map has one.
      String key3 = "default";
      Context context = this.activity;
      // These are the fallbacks for empty repeat strings: "-1" taps and "0" seconds, matching the
      // optString defaults below.
      String defaultTimeCount = "0";
      String defaultTapCount = "-1";
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      try {
         String key = context.getString(R.string.tap_int_ad_controller);
         Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
         String firebaseValue = RemoteConfigProvider.getRemoteConfig().getString(key);
         Intrinsics.checkNotNullExpressionValue(firebaseValue, "getString(...)");
         Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + key + " : " + firebaseValue, "message");
         // An empty remote value falls back to the bundled defaults map. With no map or no entry,
         // the string stays empty and no settings change.
         if (firebaseValue.length() == 0) {
            Map defaultConfigMap = MediaFileUtils.remoteConfigDefaults;
            if (defaultConfigMap != null) {
               firebaseValue = (String) defaultConfigMap.get(key);
               if (firebaseValue == null) {
                  firebaseValue = "";
               }
            } else {
               firebaseValue = "";
            }
         }

         if (firebaseValue.length() > 0) {
            Map map;
            try {
               // A parse error gives an empty map, so neither lookup below matches and the state
               // keeps its earlier values.
               Object parsed = AutoIntAds.gson.fromJson(firebaseValue,
                     new AutoIntAdController$setValueForAutoIntTapCountJson$1$map$1().getType());
               Intrinsics.checkNotNull(parsed);
               map = (Map) parsed;
            } catch (Exception e) {
               map = MapsKt.emptyMap();
            }

            AdBaseActivity adBaseActivity;
            if (context instanceof AdBaseActivity) {
               adBaseActivity = (AdBaseActivity) context;
            } else {
               adBaseActivity = null;
            }

            PreferenceStore store;
            IntPref appOpenCount;
            int openCount;
            // The open count comes from an AdBaseActivity's preference store. Any other context,
            // or a missing store or preference, gives 0.
            if (adBaseActivity != null && (store = adBaseActivity.getPreferenceStore()) != null && (appOpenCount = store.getAppOpenCount()) != null) {
               openCount = appOpenCount.read(1);
            } else {
               openCount = 0;
            }

            // Example: an open count of 3 looks up "s3". If that is absent the "default" entry is
            // used, and if both are absent key3 becomes empty and nothing is set.
            String key2 = "s" + openCount;
            if (map.containsKey(key2)) {
               key3 = key2;
            } else if (!map.containsKey("default")) {
               key3 = "";
            }

            if (key3.length() > 0) {
               Object entry = map.get(key3);
               // The entry is serialised back to JSON so org.json can read fields with defaults.
               // An entry that is not a JSON object throws and ends in the outer catch.
               String entryJson = GsonKt.getGson().toJson(entry);
               Intrinsics.checkNotNullExpressionValue(entryJson, "toJson(...)");
               JSONObject jSONObject = new JSONObject(entryJson);
               Object logEntry = map.get(key3);
               String logJson = GsonKt.getGson().toJson(logEntry);
               Intrinsics.checkNotNullExpressionValue(logJson, "toJson(...)");
               Log.e("AutoIntAdController", "setValueForAutoIntTapCountJson: " + logJson);
               AutoIntState autoIntState = AutoIntAds.state;
               String startTapStr = jSONObject.optString("start_tap_count", "-1");
               Intrinsics.checkNotNullExpressionValue(startTapStr, "optString(...)");
               // Values are parsed as doubles and truncated, so "2.9" gives 2. Text that is not a
               // number gives -1 for tap counts and 0 for time counts.
               Double startTapValue = StringsKt.toDoubleOrNull(startTapStr);
               int startTapInt = startTapValue != null ? (int) startTapValue.doubleValue() : -1;
               String repeatTapStr = jSONObject.optString("repeat_tap_count", "-1");
               Double repeatTapValue = StringsKt.toDoubleOrNull(repeatTapStr.length() != 0 ? repeatTapStr : defaultTapCount);
               int repeatTapInt = repeatTapValue != null ? (int) repeatTapValue.doubleValue() : -1;
               String startTimeStr = jSONObject.optString("start_time_count", "0");
               Intrinsics.checkNotNullExpressionValue(startTimeStr, "optString(...)");
               Double startTimeValue = StringsKt.toDoubleOrNull(startTimeStr);
               int startTimeInt = startTimeValue != null ? (int) startTimeValue.doubleValue() : 0;
               String repeatTimeStr = jSONObject.optString("repeat_time_count", "0");
               Double repeatTimeValue = StringsKt.toDoubleOrNull(repeatTimeStr.length() != 0 ? repeatTimeStr : defaultTimeCount);
               int repeatTimeInt = repeatTimeValue != null ? (int) repeatTimeValue.doubleValue() : 0;
               String approach = jSONObject.optString("approach", "");
               boolean isBackTap = jSONObject.optBoolean("is_back_tap", false);
               Intrinsics.checkNotNull(approach);
               autoIntState.getClass();
               // The fields map as follows: start_tap_count to startCount, repeat_tap_count to
               // repeatInterval, start_time_count to interval, repeat_time_count to timeLimit,
               // is_back_tap to countTaps and approach to mode. One entry supplies all six values.
               autoIntState.startCount = startTapInt;
               autoIntState.repeatInterval = repeatTapInt;
               autoIntState.interval = startTimeInt;
               autoIntState.timeLimit = repeatTimeInt;
               autoIntState.countTaps = isBackTap;
               autoIntState.mode = approach;
            }
         }

         // onDone runs after a load and after a skipped one, and the catch below also runs it
         // after any exception, so the caller always continues.
         onDone.invoke();
      } catch (Exception e) {
         onDone.invoke();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The loader is recreated with the given continuation and run to completion here; the call
      // discards its result and returns Unit.
      AutoIntConfigLoader loader = (AutoIntConfigLoader) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }
}
