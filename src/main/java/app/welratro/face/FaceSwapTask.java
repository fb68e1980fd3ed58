/*
 * Coroutine that sends one face-swap request as a multipart form and returns without waiting for
 * the answer. Three strings become plain-text parts and the image file becomes a file part keyed
 * by a string resource, and the call carries a bearer authorization header. The call is enqueued
 * with a FaceSwapCallback holding the activity, caller callback, request id and tag, so the result
 * reaches the caller later. invoke runs the body directly after create copies all ten captured
 * values.
 */
package app.welratro.face;

import android.app.Activity;

import app.flow2.AvatarApi;
import app.gallery.task.GalleryUtils;
import app.gallery.result.AppUtils;

import com.selvenor.model.AvatarFaceSwapData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import oOOO0O0O.o0OOOoO0.OooO0o;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Two-argument suspend lambda; all request inputs are captured at construction.
 */
public final class FaceSwapTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String firstPart;
    public final String secondPart;
    public final String thirdPart;
    public final Activity activity;
    public final File imageFile;
    public final AvatarServiceHolder serviceHolder;
    public final String token;
    public final Function2 callback;
    /**
     * Passed unchanged to the response callback together with the tag.
     */
    public final long requestId;
    public final String tag;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mediaType3 = null;
        MediaType mediaType = null;
        // An unparsable media type is left as null
        try {
            mediaType = MediaType.get("text/plain");
        } catch (IllegalArgumentException e) {}
        companion.getClass();
        // With a null media type the body is still created, just without a content type.
        RequestBody textPart = RequestBody.create(this.firstPart, mediaType);
        MediaType mediaType2 = null;
        try {
            mediaType2 = MediaType.get("text/plain");
        } catch (IllegalArgumentException e) {}
        RequestBody textPart2 = RequestBody.create(this.secondPart, mediaType2);
        try {
            mediaType3 = MediaType.get("text/plain");
        } catch (IllegalArgumentException e) {}
        RequestBody textPart3 = RequestBody.create(this.thirdPart, mediaType3);
        // The resource string names the form field under which the image file is sent.
        String sourceImageKey = GalleryUtils.asStringResource(this.activity, R.string.api_key_source_image);
        MultipartBody.Part filePart = AppUtils.createFilePart(this.imageFile, sourceImageKey);
        AvatarApi service = this.serviceHolder.service;
        String authorization = "Bearer " + this.token;
        // The string returned here becomes the first argument of getFaceSwapData.
        String decodedValue = OooO0o.OooooO0("1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111001101100001110001111001011010011111011111000011110000");
        Intrinsics.checkNotNullExpressionValue(decodedValue, "decode(...)");
        // The text parts are passed as second, first, third; reordering them would move each value
        // into a different form field.
        Call<AvatarFaceSwapData> faceSwapData = service.getFaceSwapData(decodedValue, authorization, textPart2, textPart, textPart3, filePart);
        // The trailing 1 is passed to FaceSwapCallback as given.
        faceSwapData.enqueue(new FaceSwapCallback(this.activity, this.callback, this.requestId, this.tag, 1));
        return Unit.INSTANCE;
    }

    public FaceSwapTask(String firstPart, String secondPart, String thirdPart, Activity activity, File file, AvatarServiceHolder avatarServiceHolder, String token, Function2 callback, long requestId, String tag, Continuation completion) {
        super(2, completion);
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.activity = activity;
        this.imageFile = file;
        this.serviceHolder = avatarServiceHolder;
        this.token = token;
        this.callback = callback;
        this.requestId = requestId;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each copy reuses the same file, token, callback, id and
        // tag.
        return new FaceSwapTask(this.firstPart, this.secondPart, this.thirdPart, this.activity, this.imageFile, this.serviceHolder, this.token, this.callback, this.requestId, this.tag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope or the cast throws.
        FaceSwapTask faceSwapTask = (FaceSwapTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        faceSwapTask.invokeSuspend(unit);
        return unit;
    }
}
