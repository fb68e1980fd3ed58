/*
 * Turns a received token into a multipart AI request for one image file and launches it as a
 * coroutine in the view model's scope. The variant, fixed by which constructor was used, picks the
 * request shape. Variant 0 sends the file under the part name "cartoonify" with the tool name and
 * tool tag and runs aiRequestJob. Variant 1 sends it under "imageEnvision" with only the tool tag
 * and runs runAiRequest. The handler is invoked as a one-argument Kotlin function whose argument
 * is the token string, and the callback, activity and start time are handed on to the job.
 */
package app.ai.caption;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class TokenUploadHandler extends Lambda implements Function1 {

    /**
     * 0 or 1, set only by the constructor chosen; any value other than 0 takes the imageEnvision
     * path.
     */
    public final int variant;
    public final File $file;
    public final Activity $activity;
    public final String $toolTag;
    public final AiRequestViewModel $viewModel;
    public final Function2 $callback;

    /**
     * Variant 0 constructor, for the cartoonify request; both overloads take the same types, so
     * only the argument order tells them apart.
     */
    public TokenUploadHandler(File file, AiToolsProcessActivity aiToolsProcessActivity, String str, AiRequestViewModel viewModel, Function2 callback) {
        super(1);
        this.variant = 0;
        this.$file = file;
        this.$activity = aiToolsProcessActivity;
        this.$toolTag = str;
        this.$viewModel = viewModel;
        this.$callback = callback;
    }

    /**
     * Variant 1 constructor, for the imageEnvision request.
     */
    public TokenUploadHandler(File file, String str, AiRequestViewModel viewModel, AiToolsProcessActivity aiToolsProcessActivity, Function2 callback) {
        super(1);
        this.variant = 1;
        this.$file = file;
        this.$toolTag = str;
        this.$viewModel = viewModel;
        this.$activity = aiToolsProcessActivity;
        this.$callback = callback;
    }

    /**
     * Builds the form parts from the stored file and tool tag, stamps the start time, then
     * launches the job without waiting for it, so the call returns once the coroutine is
     * scheduled.
     */
    public final void onTokenReceived(String dynamicToken) {
        int i = this.variant;
        String toolTag = this.$toolTag;
        File file = this.$file;
        switch (i) {
            case 0: {
                // An unparsable media type leaves the body without a content type.
                MediaType imageType = null;
                try {
                    imageType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                }
                // OkHttp reads a file-backed body from disk when the request is written, so the
                // file must still exist when the job sends it.
                RequestBody fileBody = RequestBody.Companion.create(file, imageType);
                // "cartoonify" is the form field name, and the file's own name becomes the
                // filename in the part's Content-Disposition header.
                MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("cartoonify", file.getName(), fileBody);
                // The tool name is read from a string resource, so it follows the resources of the
                // activity's current configuration.
                String toolName = this.$activity.getString(R.string.CARTOONIZE_AI);
                MediaType toolNameType = null;
                try {
                    toolNameType = MediaType.get("text/plain");
                } catch (IllegalArgumentException e) {
                }
                RequestBody toolNameBody = RequestBody.Companion.create(toolName, toolNameType);
                MediaType toolTagType = null;
                try {
                    toolTagType = MediaType.get("text/plain");
                } catch (IllegalArgumentException e) {
                }
                RequestBody toolTagBody = RequestBody.Companion.create(toolTag, toolTagType);
                // Taken on the calling thread before launch, so the job receives the moment the
                // upload was prepared rather than when the coroutine first runs.
                long currentTimeMillis = System.currentTimeMillis();
                Function2 callback = this.$callback;
                AiRequestViewModel viewModel = this.$viewModel;
                Activity activity = this.$activity;
                String toolTag2 = this.$toolTag;
                // The view model is passed as the CoroutineScope for launch, and a fresh
                // AiApiClient around its shared repository is made inside the coroutine on each
                // launch.
                BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AiRequestJobKt.aiRequestJob(new AiApiClient(viewModel.repository), dynamicToken, toolNameBody, filePart, toolTagBody, activity, toolTag2, callback, currentTimeMillis,
                        continuation));
                return;
            }
            default: {
                MediaType imageType = null;
                try {
                    imageType = MediaType.get("image/*");
                } catch (IllegalArgumentException e) {
                }
                RequestBody fileBody = RequestBody.Companion.create(file, imageType);
                // Same steps as variant 0 but under the imageEnvision field and with no tool-name
                // part; the tool tag is the only text part.
                MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("imageEnvision", file.getName(), fileBody);
                MediaType toolTagType = null;
                try {
                    toolTagType = MediaType.get("text/plain");
                } catch (IllegalArgumentException e) {
                }
                RequestBody toolTagBody = RequestBody.Companion.create(toolTag, toolTagType);
                long currentTimeMillis = System.currentTimeMillis();
                Function2 callback = this.$callback;
                AiRequestViewModel viewModel = this.$viewModel;
                Activity activity = this.$activity;
                String toolTag2 = this.$toolTag;
                BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AiRequestSuspendLambdaKt.runAiRequest(new AiApiClient(viewModel.repository), dynamicToken, toolTagBody, filePart, activity, toolTag2, callback, currentTimeMillis, continuation));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                onTokenReceived((String) obj);
                return unit;
            default:
                onTokenReceived((String) obj);
                return unit;
        }
    }
}
