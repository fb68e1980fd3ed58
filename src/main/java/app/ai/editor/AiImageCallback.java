package app.ai.editor;

import android.app.Activity;

import java.io.File;

import app.ai.caption.AiApiClient;
import app.ai.caption.AiRequestViewModel;
import app.ai.caption.CaptionRequestSuspendLambdaKt;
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
 * A one-argument function whose behaviour is chosen by kind. The build keeps kind 4 (the cloud AI
 * tools screen's caption upload, once a token is there: target image File, context the view model,
 * callback the Activity, data the result callback); the other kinds (face scan, pack video, the
 * magic eraser's upload, billing products) wait in pending/ as AiImageCallback2 (the same lines).
 */
public final class AiImageCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object callback;
    public final Object data;

    public AiImageCallback(Object target, Object context, Object callback, Object data, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.callback = callback;
        this.data = data;
    }

    /** Sends the single image for captioning with the token. */
    public final void launchEdit(String token) {
        Intrinsics.checkNotNullParameter(token, "newToken");
        File file2 = (File) target;
        MediaType mediaType3 = null;
        try {
            mediaType3 = MediaType.get("image/*");
        } catch (IllegalArgumentException e3) {
        }
        RequestBody requestBodyCreateRequestBody2 = RequestBody.Companion.create(file2, mediaType3);
        MultipartBody.Part partCaptionPart = MultipartBody.Part.Companion.createFormData("image", file2.getName(), requestBodyCreateRequestBody2);
        long startTime = System.currentTimeMillis();
        AiRequestViewModel viewModel2 = (AiRequestViewModel) context;
        BuildersKt.launch(viewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CaptionRequestSuspendLambdaKt.runCaptionRequest(new AiApiClient(viewModel2.repository), token, partCaptionPart, (Activity) callback, (Function2) data, startTime, continuation));
    }

    @Override
    public final Object invoke(Object obj) {
        launchEdit((String) obj);
        return Unit.INSTANCE;
    }
}
