/*
 * Bundles several callbacks into one Function1 whose invoke picks a branch by kind. For the upload
 * kinds, a String token arrives; OkHttp multipart parts are built from files held in the generic
 * slots, a start time is taken, and a coroutine is launched in the view model's scope. For the
 * face kind, a List of detected faces arrives and the outcome goes to a Function2 as a boolean
 * plus an optional localized message. All state is the five final fields set in the constructor,
 * and what target, context, callback and data hold depends on kind.
 */
package app.ai.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.SparseArray;
import app.ai.caption.AiApiClient;
import app.ai.upload.AiRequestTask;
import app.ai.upload.NetworkAwareViewModel;
import app.ai.caption.AiRequestViewModel;
import app.ai.caption.CaptionRequestSuspendLambdaKt;
import app.avatar.upload.BitmapFaceScanner;
import app.face.Face;
import app.face.FaceLandmark;
import app.face.FaceLandmarks;
import app.gallery.task.GalleryUtils;
import app.vision.BitmapInput;
import com.syvitec.gallery.photoeditor.photo.album.R;
import java.io.File;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A one-argument function whose behaviour is chosen by kind. The build keeps kind 1, the face
 * check (target the result callback, a Function2; context the Context; callback the
 * BitmapFaceScanner; data the BitmapInput), and kind 4, the cloud AI tools screen's caption upload
 * once a token is there (target the image File, context the view model, callback the Activity,
 * data the result callback), and kind 3, the magic eraser's upload (launchErase); the other kinds
 * (pack video preview, billing products) wait in pending/ as AiImageCallback2.
 */
public final class AiImageCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction, so an instance takes the same branch in invoke on every call.
     */
    public final int kind;
    /**
     * The four generic slots hold different types per kind and are cast only where they are used,
     * so a mismatch between kind and slot contents shows up as a ClassCastException at call time,
     * not at construction.
     */
    public final Object target;
    public final Object context;
    public final Object callback;
    public final Object data;

    /**
     * Kind comes last in the argument order; super(1) declares the lambda's arity, matching the
     * single argument invoke receives.
     */
    public AiImageCallback(Object target, Object context, Object callback, Object data, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Kind 1 checks face detection results.
     */
    public final void handleResults(List list) {
        // These locals alias the fields for the kind-1 branch: obj is the result Function2, obj2
        // the Context, obj3 the BitmapInput and obj4 the scanner.
        int i = kind;
        Object obj4 = callback;
        Object obj3 = data;
        Object obj = target;
        Object obj2 = context;
        switch (i) {
            case 1:
                // The face count gives three outcomes. Zero faces reports the not-detected message
                // and more than one reports the multiple-faces message; for example, a list of two
                // faces skips the loop and reports multiple_face_detected. Exactly one face goes
                // on to the landmark check.
                if (list.size() > 0) {
                    if (list.size() <= 1) {
                        // The size is exactly one here, so this loop body runs once.
                        for (Face face : (List<Face>) list) {
                            BitmapFaceScanner bridge = (BitmapFaceScanner) obj4;
                            Intrinsics.checkNotNull(face);
                            int rotationDegrees = ((BitmapInput) obj3).rotationDegrees;
                            Function2 callback2 = (Function2) obj;
                            bridge.getClass();
                            PointF pointF;
                            FaceLandmark faceLandmark2;
                            PointF pointF2;
                            PointF pointF3;
                            PointF pointF4;
                            FaceLandmark faceLandmark5;
                            PointF pointF5;
                            boolean z4;
                            boolean z;
                            boolean z5;
                            boolean z3 = false;
                            boolean z2;
                            // Landmark 10 is looked up only when landmark 4 exists, so z4 is true
                            // only if both are present. Landmarks 5 and 11 below pair the same way
                            // for z5, while landmark 6 alone sets z.
                            FaceLandmark faceLandmark6 = face.getLandmark(4);
                            if (faceLandmark6 == null) {
                                pointF = null;
                            } else {
                                pointF = faceLandmark6.position;
                            }
                            if (pointF != null && (faceLandmark2 = face.getLandmark(10)) != null) {
                                pointF2 = faceLandmark2.position;
                            } else {
                                pointF2 = null;
                            }
                            if (pointF2 == null) {
                                z4 = false;
                            } else {
                                z4 = true;
                            }
                            FaceLandmark faceLandmark7 = face.getLandmark(6);
                            if (faceLandmark7 == null) {
                                pointF3 = null;
                            } else {
                                pointF3 = faceLandmark7.position;
                            }
                            if (pointF3 == null) {
                                z = false;
                            } else {
                                z = true;
                            }
                            FaceLandmark faceLandmark8 = face.getLandmark(5);
                            if (faceLandmark8 == null) {
                                pointF4 = null;
                            } else {
                                pointF4 = faceLandmark8.position;
                            }
                            if (pointF4 != null && (faceLandmark5 = face.getLandmark(11)) != null) {
                                pointF5 = faceLandmark5.position;
                            } else {
                                pointF5 = null;
                            }
                            if (pointF5 == null) {
                                z5 = false;
                            } else {
                                z5 = true;
                            }
                            // The contour check reads the landmarks SparseArray directly at key 1.
                            // It needs a FaceLandmarks entry with a non-empty point list; a
                            // missing entry or an empty list leaves z3 false.
                            SparseArray landmarks = face.landmarks;
                            if ((FaceLandmarks) landmarks.get(1) != null) {
                                FaceLandmarks contour = (FaceLandmarks) landmarks.get(1);
                                Intrinsics.checkNotNull(contour);
                                List points = contour.points;
                                Intrinsics.checkNotNullExpressionValue(points, "getPoints(...)");
                                if (!((Collection) points).isEmpty()) {
                                    z3 = true;
                                }
                            }
                            // All four conditions must hold: the 4/10 pair, landmark 6, the 5/11
                            // pair and the contour. A face with every landmark but no contour
                            // points still fails and gets keep_face_straight.
                            z2 = z4 & z;
                            if (z5 & z3 & z2) {
                                // Success passes null as the message, so the receiving Function2
                                // must accept a null second argument.
                                callback2.invoke(Boolean.TRUE, null);
                            } else {
                                callback2.invoke(Boolean.FALSE, GalleryUtils.getStringRes((Context) obj2, R.string.keep_face_straight));
                                return;
                            }
                        }
                        return;
                    }
                    ((Function2) obj).invoke(Boolean.FALSE, GalleryUtils.getStringRes((Context) obj2, R.string.multiple_face_detected));
                } else {
                    ((Function2) obj).invoke(Boolean.FALSE, GalleryUtils.getStringRes((Context) obj2, R.string.oops_face_not_detected));
                }
                break;
            // Any other kind routed here by invoke does nothing.
            default:
                break;
        }
    }

    /** Sends the single image for captioning with the token. */
    public final void launchEdit(String token) {
        // Kotlin's parameter guard: a null token throws here, before the file is touched.
        Intrinsics.checkNotNullParameter(token, "newToken");
        File file2 = (File) target;
        MediaType mediaType3 = null;
        // If the media type fails to parse, the null value is kept and the body is created without
        // a content type instead of the upload being aborted.
        try {
            mediaType3 = MediaType.get("image/*");
        } catch (IllegalArgumentException e3) {
        }
        // The body is built from the File itself, so the file must still exist when OkHttp writes
        // the request, which happens after this method returns.
        RequestBody requestBodyCreateRequestBody2 = RequestBody.Companion.create(file2, mediaType3);
        // The form field is named image and carries the file's own name.
        MultipartBody.Part partCaptionPart = MultipartBody.Part.Companion.createFormData("image", file2.getName(), requestBodyCreateRequestBody2);
        // Taken before the launch and handed to the request, so the coroutine gets this earlier
        // moment rather than its own start.
        long startTime = System.currentTimeMillis();
        AiRequestViewModel viewModel2 = (AiRequestViewModel) context;
        // The view model acts as the CoroutineScope, so the request runs within that scope.
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // coroutine at once. A new AiApiClient wraps the view model's repository on each call.
        BuildersKt.launch(viewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CaptionRequestSuspendLambdaKt.runCaptionRequest(new AiApiClient(viewModel2.repository), token, partCaptionPart, (Activity) callback, (Function2) data, startTime, continuation));
    }

    /**
     * Kind 3, the magic eraser's and the remover's upload: the image (part magicEraser) and its mask
     * (part mask) go to the server with the token (AiRequestTask); target the image, context the
     * mask, callback the NetworkAwareViewModel, data the activity.
     */
    public final void launchErase(String token) {
        File image = (File) target;
        File mask = (File) context;
        MediaType imageType = null;
        try {
            imageType = MediaType.get("image/*");
        } catch (IllegalArgumentException e) {
        }
        // Both parts share the one parsed media type, which is null if parsing failed, and are
        // told apart by their field names.
        MultipartBody.Part imagePart = MultipartBody.Part.Companion.createFormData("magicEraser", image.getName(), RequestBody.Companion.create(image, imageType));
        MultipartBody.Part maskPart = MultipartBody.Part.Companion.createFormData("mask", mask.getName(), RequestBody.Companion.create(mask, imageType));
        long startTime = System.currentTimeMillis();
        NetworkAwareViewModel viewModel = (NetworkAwareViewModel) callback;
        // The task is built outside the coroutine, so the token, parts and start time are fixed
        // now and the coroutine body only runs it.
        AiRequestTask task = new AiRequestTask(viewModel, token, imagePart, maskPart, (Activity) data, startTime);
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.run(continuation));
    }

    @Override
    public final Object invoke(Object obj) {
        // Dispatch goes by kind, not by argument type. Kinds 3 and 4 cast the argument to a String
        // token; every other kind casts it to a List, which only kind 1 acts on.
        if (kind == 3) {
            launchErase((String) obj);
            // Every branch returns Unit, matching a Kotlin (T) -> Unit lambda.
            return Unit.INSTANCE;
        }
        if (kind == 4) {
            launchEdit((String) obj);
            return Unit.INSTANCE;
        }
        handleResults((List) obj);
        return Unit.INSTANCE;
    }
}
