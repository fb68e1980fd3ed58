/*
 * Builds and sends the face-swap request as the body of a coroutine. It assembles a multipart
 * image part and two plain-text parts, adds a bearer authorization value and enqueues the Retrofit
 * call with a FaceSwapCallback in mode 0. The body never suspends: invokeSuspend returns as soon
 * as the call is queued. The result reaches the caller later through the callback handed to
 * FaceSwapCallback, along with startTime and avatarName for its analytics.
 */
package app.welratro.face;

import android.app.Activity;

import com.selvenor.model.AvatarFaceSwapData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.flow2.AvatarApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import retrofit2.Call;
import oOOO0O0O.o0OOOoO0.OooO0o;
import app.gallery.result.AppUtils;

public final class FaceSwapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Activity activity;
   public final File imageFile;
   public final String partName;
   public final String partValue;
   /**
    * Supplies the AvatarApi used for the request through its service field.
    */
   public final FaceSwapServiceHolder viewModel;
   /**
    * Placed after "Bearer " in the authorization argument.
    */
   public final String token;
   public final Function2 callback;
   public final long startTime;
   public final String avatarName;

   public FaceSwapCoroutine(Activity activity, File imageFile, String partName, String partValue, FaceSwapServiceHolder viewModel, String token, Function2 callback, long startTime, String avatarName, Continuation completion) {
      // Arity 2 matches invoke(scope, completion); completion may be null, as when NewTokenHandler
      // builds the instance it passes to launch.
      super(2, completion);
      this.activity = activity;
      this.imageFile = imageFile;
      this.partName = partName;
      this.partValue = partValue;
      this.viewModel = viewModel;
      this.token = token;
      this.callback = callback;
      this.startTime = startTime;
      this.avatarName = avatarName;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      long startTime = this.startTime;
      String avatarName = this.avatarName;
      // Copies every captured value into a new instance bound to the given completion, so each
      // start runs on its own object.
      return new FaceSwapCoroutine(this.activity, this.imageFile, this.partName, this.partValue, this.viewModel, this.token, this.callback, startTime, avatarName, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a fresh instance and runs its body at once with Unit as the resume value; because
      // the body never suspends, Unit is returned directly.
      FaceSwapCoroutine coroutine = (FaceSwapCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure result; the Unit passed from invoke
      // goes through.
      ResultKt.throwOnFailure(result);
      // The image part's form name comes from a string resource, and AppUtils builds the file part
      // from imageFile under that name.
      String partKey = GalleryUtils.getStringRes(this.activity, R.string.api_key_source_image);
      MultipartBody.Part filePart = AppUtils.createFilePart(this.imageFile, partKey);
      MediaType valueType = null;
      MediaType nameType = null;

      try {
         // MediaType.get throws IllegalArgumentException only for a malformed type; if that
         // happened the type would stay null and the part would be sent without a content type.
         nameType = MediaType.get("text/plain");
      } catch (IllegalArgumentException e) {
      }

      RequestBody nameBody = RequestBody.create(this.partName, nameType);

      try {
         valueType = MediaType.get("text/plain");
      } catch (IllegalArgumentException e) {
      }

      RequestBody valueBody = RequestBody.create(this.partValue, valueType);
      AvatarApi api = this.viewModel.service;
      String authorization = "Bearer " + this.token;
      String decoded = OooO0o.OooooO0("1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111001101100001110001111001011010011111011111000011110000");
      // Arguments go in this order: the computed string, the authorization value, partValue's
      // body, partName's body, then the image part.
      Call<AvatarFaceSwapData> call = api.getFaceSwapPackData(decoded, authorization, valueBody, nameBody, filePart);
      // enqueue returns at once and runs the call asynchronously; mode 0 selects
      // FaceSwapCallback's first branch.
      call.enqueue(new FaceSwapCallback(this.activity, this.callback, this.startTime, this.avatarName, 0));
      return Unit.INSTANCE;
   }
}
