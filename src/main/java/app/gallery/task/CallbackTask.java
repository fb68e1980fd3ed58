package app.gallery.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultLauncher;

import com.selvenor.utility.PreferenceStore;

import com.google.mlkit.vision.label.ImageLabel;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;
import java.util.List;

import app.gallery.dao.GalleryDao;
import app.tracking.ModelHolder;
import app.util.StringDecoder;
import java.io.File;
import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer of the write-access dialog (MediaDialog mode 1) that SdCardUtils.canWriteOrRequestAccess
 * shows for a path on a volume without a granted tree (kind 2). On "allow" the system folder picker
 * opens at the volume's tree URI through the caller's sdTreeUriResultLauncher, whose result handler
 * stores the granted tree; on "cancel" nothing happens.
 * Kind 4 is the AI edit request (AIEditApiCallCoroutine, enhance / AI light / HD beauty): given the
 * API token, it uploads the image with the AI type as its api name to the AI server and hands the
 * answer to the result handler: (result body, false, "") with no code, or (null, true, the server's
 * error text) with the HTTP code, or (null, true, the exception's message) with no code. The call's
 * path is not in any file (it is built inside this missing class); it is the AI server's model-run
 * path that AiRequestJob sends, still encoded.
 * Kind 6 is the moments search's labelling result (MomentFindCoroutine.kt): the labels the image
 * labeller found for one image are stored as that image's memories, and the search moves on.
 */
public final class CallbackTask extends Lambda implements Function1 {
    public final PreferenceStore preferenceStore;
    public final String selectedPath;
    public final ActivityResultLauncher launcher;
    public final Activity activity;
    public final Uri initialUri;
    public final int kind;
    public final MomentFindService momentService;
    public final GalleryModel model;
    public final CompletableDeferred deferred;
    public File file;
    public String aiType;
    public ModelHolder modelHolder;
    public Function2 resultHandler;

    public CallbackTask(PreferenceStore preferenceStore, String selectedPath, ActivityResultLauncher launcher, Activity activity, Uri initialUri, int kind) {
        super(1);
        this.preferenceStore = preferenceStore;
        this.selectedPath = selectedPath;
        this.launcher = launcher;
        this.activity = activity;
        this.initialUri = initialUri;
        this.kind = kind;
        this.momentService = null;
        this.model = null;
        this.deferred = null;
    }

    public CallbackTask(MomentFindService service, GalleryModel model, CompletableDeferred deferred, Function0 callback, ArrayList list, int kind) {
        super(1);
        this.preferenceStore = null;
        this.selectedPath = null;
        this.launcher = null;
        this.activity = null;
        this.initialUri = null;
        this.kind = kind;
        this.momentService = service;
        this.model = model;
        this.deferred = deferred;
    }

    public CallbackTask(File file, String aiType, ModelHolder modelHolder, Activity activity, Function2 resultHandler, int kind) {
        super(1);
        this.preferenceStore = null;
        this.selectedPath = null;
        this.launcher = null;
        this.activity = activity;
        this.initialUri = null;
        this.kind = kind;
        this.momentService = null;
        this.model = null;
        this.deferred = null;
        this.file = file;
        this.aiType = aiType;
        this.modelHolder = modelHolder;
        this.resultHandler = resultHandler;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        if (this.kind == 4) {
            final String token = (String) obj;
            // The upload runs off the main thread, in the view model's scope.
            BuildersKt.launch(this.modelHolder, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                sendAiEdit(token);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
        if (this.kind == 6) {
            storeMoments((List) obj);
            return Unit.INSTANCE;
        }
        if (Boolean.TRUE.equals(obj) && this.launcher != null) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            if (this.initialUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, this.initialUri);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            try {
                this.launcher.launch(intent);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    /** The labels' texts become the model's memories (in the table too); the image counts as done. */
    private void storeMoments(List labels) {
        ArrayList<String> memories = new ArrayList<>();
        if (labels != null) {
            for (Object label : labels) {
                String text = ((ImageLabel) label).getText();
                if (!memories.contains(text)) {
                    memories.add(text);
                }
            }
        }
        model.setMemoriesList(memories);
        model.setMemories(true);
        GalleryDatabase database = momentService.database;
        GalleryDao dao = database != null ? database.imageDao() : null;
        if (dao != null) {
            dao.updateMemories(model.getId(), memories);
        }
        momentService.taskCount++;
        deferred.complete(Boolean.TRUE);
    }

    private void sendAiEdit(String token) {
        RequestBody apiName = RequestBody.Companion.create(this.aiType, MediaType.parse("text/plain"));
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", this.file.getName(),
                RequestBody.Companion.create(this.file, MediaType.parse("image/*")));
        String path = StringDecoder.decodeString("111111111110110011000101011111100001110100110000011110000110100101011111100011110000111100101110100110111111011111101110110100111001101111001");
        Response response;
        try {
            response = (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    this.modelHolder.avatarApi.runAiApi(path, "Bearer " + token, apiName, image, continuation));
        } catch (Exception e) {
            this.resultHandler.invoke(new Triple(null, Boolean.TRUE, String.valueOf(e.getMessage())), null);
            return;
        }
        ResponseBody body = (ResponseBody) response.body();
        if (response.isSuccessful() && body != null) {
            this.resultHandler.invoke(new Triple(body, Boolean.FALSE, ""), null);
            return;
        }
        String message = response.message();
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                message = errorBody.string();
            } catch (java.io.IOException e) {
                message = String.valueOf(e.getMessage());
            }
        }
        this.resultHandler.invoke(new Triple(null, Boolean.TRUE, message), response.code());
    }
}
