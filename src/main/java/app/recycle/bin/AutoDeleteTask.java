package app.recycle.bin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.reflect.TypeToken;
import com.selvenor.common.GsonKt;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.io.File;
import java.util.HashMap;

import app.binding.CompositeBinding;
import app.common.RecyclePaths;
import app.prefs2.StringPref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The recycle bin's "delete after 30 days" switch turned on (AutoDeleteSwitchListener): the files
 * whose 30 days have run out at now (whole days since their last change, more than 30, the rule
 * by which MediaFileLoader counts a file's days left) are deleted for good and leave the
 * recyclePath map; then, on the main thread, the switch is enabled again, the progress hides and
 * the bin is listed again.
 */
public final class AutoDeleteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleActivity activity;
    public final long now;
    public final CompositeBinding binding;

    public AutoDeleteTask(RecycleActivity activity, long now, CompositeBinding binding, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.now = now;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoDeleteTask(activity, now, binding, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AutoDeleteTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File[] files = new File(RecyclePaths.RECYCLE_DIR).listFiles();
        StringPref recyclePath = activity.getPreferenceStore().getRecyclePath();
        String json = recyclePath != null ? recyclePath.getOrDefault("") : "";
        HashMap<String, String> origins = json == null || json.isEmpty() ? new HashMap<>()
                : GsonKt.getGson().fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && 30 - (now - file.lastModified()) / 86400000L < 0 && file.delete()) {
                    origins.remove(file.getPath());
                }
            }
        }
        if (recyclePath != null) {
            recyclePath.setValue(GsonKt.getGson().toJson(origins));
        }
        activity.runOnUiThread(() -> {
            ((SwitchCompat) binding.imageView).setEnabled(true);
            ((FrameLayout) binding.bottomRightRadius).setVisibility(View.GONE);
            activity.reloadItems();
        });
        return Unit.INSTANCE;
    }
}
