/*
 * Receives the outcome of an asynchronous face-swap HTTP call, logs an analytics event for it and
 * hands the result to a two-argument callback. onResponse tells HTTP success from failure using
 * the raw OkHttp response, and onFailure covers calls that got no response at all. Each path
 * builds its event name from the face-swap event string, "_" and a success or fail string. It also
 * adds the avatar name and the time elapsed since startTime. It then invokes the callback with a
 * Triple of (data or null, error flag, message) and the HTTP code, or null for the code when there
 * is no response.
 */
package app.welratro.face;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.selvenor.model.AvatarFaceSwapData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.Triple;
import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.gallery.task.GalleryUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.text.EventNameBuilder;

public final class FaceSwapCallback implements Callback {
   /**
    * Picks the switch branch in both handlers: 0 takes the first case and any other value takes
    * the default. The two branches differ only in how onResponse logs the failure reason.
    */
   public final int mode;
   public final Activity activity;
   public final Function2 callback;
   /**
    * Epoch milliseconds at which the request flow started; each handler subtracts it from its own
    * current time to get the logged response time.
    */
   public final long startTime;
   public final String avatarName;

   public FaceSwapCallback(Activity activity, Function2 callback, long startTime, String avatarName, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.callback = callback;
      this.startTime = startTime;
      this.avatarName = avatarName;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      // The whole handler sits in the try so that the checked IOException that error.string() can
      // throw is passed on through sneakyThrow, since onResponse's signature cannot declare it.
      try {
         // unit starts non-null and is set to null only when a failed response has no error body;
         // the check after that branch reads it as a flag.
         Unit unit = Unit.INSTANCE;
         int mode = this.mode;
         Context context = this.activity;
         Function2 callback = this.callback;
         long startTime = this.startTime;
         String avatarName = this.avatarName;
         switch (mode) {
         case 0: {
            // Taken when the response arrives, e.g. startTime 1000 and now 4500 give 3500 ms to
            // format.
            long currentTimeMillis = System.currentTimeMillis();
            okhttp3.Response result = response.raw();
            // isSuccessful is true for status codes 200 through 299; code is passed to the
            // callback on every path of this method.
            boolean success = result.isSuccessful();
            int code = result.code();
            // Retrofit provides an error body only for unsuccessful responses, so on the success
            // path this is null.
            ResponseBody error = response.errorBody();
            if (success) {
               String eventName = EventNameBuilder.buildEventName(
                  context.getResources().getString(R.string.AI_API_AVATAR_FACE_SWAP_EVENT), "_", context.getResources().getString(R.string.SUCCESS_EVENT)
               );
               Bundle bundle = new Bundle();
               bundle.putString(
                  context.getResources().getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(currentTimeMillis - startTime)
               );
               bundle.putString(context.getResources().getString(R.string.AVATAR_NAME_EVENT), avatarName);
               AnalyticsLogger.logEvent(bundle, eventName);
               // The converted payload; it can be null even when the status is successful, e.g.
               // when the response has no body.
               AvatarFaceSwapData data = (AvatarFaceSwapData) response.body();
               if (data != null) {
                  // Success: the data comes first, the error flag is FALSE and the message is
                  // empty.
                  callback.invoke(new Triple(data, Boolean.FALSE, ""), code);
               } else {
                  // A successful status with no parsed body is still reported as an error; its
                  // message is String.valueOf(error), which gives the text "null" here because
                  // error is null on this path.
                  callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(error)), code);
               }
            } else {
               String eventName = EventNameBuilder.buildEventName(
                  context.getResources().getString(R.string.AI_API_AVATAR_FACE_SWAP_EVENT), "_", context.getResources().getString(R.string.FAIL_EVENT)
               );
               Bundle bundle = new Bundle();
               bundle.putString(context.getResources().getString(R.string.AVATAR_NAME_EVENT), avatarName);
               // String.valueOf logs the ResponseBody object's toString text, not the body
               // content, and logs the text "null" when there is no error body.
               bundle.putString(context.getResources().getString(R.string.FAILED_REASON_EVENT), String.valueOf(error));
               bundle.putString(context.getResources().getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(currentTimeMillis - startTime));
               AnalyticsLogger.logEvent(bundle, eventName);
               if (error != null) {
                  Boolean failed = Boolean.TRUE;
                  // The body can be read once: a second string() gives "", so it is read here only.
                  callback.invoke(new Triple(null, failed, error.string()), code);
               } else {
                  unit = null;
               }

               // Without an error body the HTTP status message is reported instead.
               if (unit == null) {
                  callback.invoke(new Triple(null, Boolean.TRUE, result.message()), code);
               }
            }
            return;
         }
         default: {
            // Same steps as case 0; only the logged failure reason below differs.
            long currentTimeMillis = System.currentTimeMillis();
            okhttp3.Response result = response.raw();
            boolean success = result.isSuccessful();
            int code = result.code();
            ResponseBody error = response.errorBody();
            if (success) {
               String eventName = EventNameBuilder.buildEventName(
                  context.getResources().getString(R.string.AI_API_AVATAR_FACE_SWAP_EVENT), "_", context.getResources().getString(R.string.SUCCESS_EVENT)
               );
               Bundle bundle = new Bundle();
               bundle.putString(
                  context.getResources().getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(currentTimeMillis - startTime)
               );
               bundle.putString(context.getResources().getString(R.string.AVATAR_NAME_EVENT), avatarName);
               AnalyticsLogger.logEvent(bundle, eventName);
               AvatarFaceSwapData data = (AvatarFaceSwapData) response.body();
               if (data != null) {
                  callback.invoke(new Triple(data, Boolean.FALSE, ""), code);
               } else {
                  callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(error)), code);
               }
            } else {
               String eventName = EventNameBuilder.buildEventName(
                  context.getResources().getString(R.string.AI_API_AVATAR_FACE_SWAP_EVENT), "_", context.getResources().getString(R.string.FAIL_EVENT)
               );
               Bundle bundle = new Bundle();
               bundle.putString(context.getResources().getString(R.string.AVATAR_NAME_EVENT), avatarName);
               // Here a missing error body stores a null value as the reason instead of the text
               // "null".
               bundle.putString(context.getResources().getString(R.string.FAILED_REASON_EVENT), error != null ? error.toString() : null);
               bundle.putString(context.getResources().getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(currentTimeMillis - startTime));
               AnalyticsLogger.logEvent(bundle, eventName);
               if (error != null) {
                  Boolean failed = Boolean.TRUE;
                  // The body can be read once: a second string() gives "", so it is read here only.
                  callback.invoke(new Triple(null, failed, error.string()), code);
               } else {
                  unit = null;
               }

               // Without an error body the HTTP status message is reported instead.
               if (unit == null) {
                  callback.invoke(new Triple(null, Boolean.TRUE, result.message()), code);
               }
            }
            return;
         }
         }
      } catch (Throwable throwable) {
         // sneakyThrow never returns; the throw in front of it lets the compiler see that this
         // path ends, and the original throwable reaches the caller unwrapped.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public final void onFailure(Call call, Throwable throwable) {
      // Retrofit calls this when no HTTP response came back, e.g. on a network error or a
      // cancelled call, so there is no status code to report.
      int mode = this.mode;
      Function2 callback = this.callback;
      long startTime = this.startTime;
      String avatarName = this.avatarName;
      Context context = this.activity;
      switch (mode) {
      case 0: {
         long currentTimeMillis = System.currentTimeMillis();
         String eventName = EventNameBuilder.buildEventName(
            context.getResources().getString(R.string.AI_API_AVATAR_FACE_SWAP_EVENT), "_", context.getResources().getString(R.string.FAIL_EVENT)
         );
         Bundle bundle = new Bundle();
         bundle.putString(context.getResources().getString(R.string.AVATAR_NAME_EVENT), avatarName);
         // getMessage() may be null; the bundle then stores null, while the callback below gets
         // the text "null" through String.valueOf.
         bundle.putString(context.getResources().getString(R.string.FAILED_REASON_EVENT), throwable.getMessage());
         bundle.putString(context.getResources().getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(currentTimeMillis - startTime));
         AnalyticsLogger.logEvent(bundle, eventName);
         // The second argument is null because no HTTP code exists on this path.
         callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(throwable.getMessage())), null);
         return;
      }
      default: {
         // Same steps as case 0: the failure event is logged, then the callback gets the message
         // and a null code.
         long currentTimeMillis = System.currentTimeMillis();
         String eventName = EventNameBuilder.buildEventName(
            context.getResources().getString(R.string.AI_API_AVATAR_FACE_SWAP_EVENT), "_", context.getResources().getString(R.string.FAIL_EVENT)
         );
         Bundle bundle = new Bundle();
         bundle.putString(context.getResources().getString(R.string.AVATAR_NAME_EVENT), avatarName);
         bundle.putString(context.getResources().getString(R.string.FAILED_REASON_EVENT), throwable.getMessage());
         bundle.putString(context.getResources().getString(R.string.RESPONSE_TIME_EVENT), GalleryUtils.formatMillisToMinSec(currentTimeMillis - startTime));
         AnalyticsLogger.logEvent(bundle, eventName);
         callback.invoke(new Triple(null, Boolean.TRUE, String.valueOf(throwable.getMessage())), null);
         return;
      }
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure turns the cast to T into a no-op at runtime, so the original throwable is thrown
      // unchanged.
      throw (T) thrown;
   }
}
