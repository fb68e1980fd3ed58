/*
 * Steps the activity's shared currentIndex forward or backward and looks for the cached file
 * filePrefix_<index>.webp in the cache folder named by R.string.key_folder_magic_eraser. It gives
 * up after three steps. Each step is written straight to the activity, so callers see the new
 * position even when no file is found.
 */
package app.editor.actions;

import android.content.Context;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FindCachedFileCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;
    public final Context context;
    /**
     * True steps currentIndex up; false steps it down.
     */
    public final boolean reverse;

    public FindCachedFileCoroutine(AdjustBrushEditActivity activity, Context context, boolean reverse, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.context = context;
        this.reverse = reverse;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new FindCachedFileCoroutine(this.activity, this.context, this.reverse, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FindCachedFileCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String magicEraser = this.context.getString(R.string.key_folder_magic_eraser);
        Intrinsics.checkNotNullExpressionValue(magicEraser, "getString(...)");
        int flag = AdjustBrushEditActivity.flag;
        AdjustBrushEditActivity activity = this.activity;
        File myFolder = new File(this.context.getCacheDir(), magicEraser);
        // A missing folder returns null before currentIndex is touched.
        if (!myFolder.exists()) {
            return null;
        }

        // step the index at most three times; null if no step reaches an existing file
        int tries = 0;
        File file;
        // Example: with currentIndex 5, reverse false, prefix_4 missing and prefix_3 present, it
        // returns prefix_3 and currentIndex is 3. If prefix_4, prefix_3 and prefix_2 are all
        // missing, it returns null and currentIndex stays at 2.
        do {
            if (this.reverse) {
                activity.currentIndex++;
            } else {
                activity.currentIndex--;
            }
            file = new File(myFolder, activity.filePrefix + "_" + activity.currentIndex + ".webp");
            ++tries;
        } while (!file.exists() && tries < 3);

        if (!file.exists()) {
            return null;
        }
        return file;
    }


    /** The form the Kotlin undo/redo jobs call: built without a continuation and run at once. */
    public FindCachedFileCoroutine(AdjustBrushEditActivity activity, Context context, boolean reverse) {
        this(activity, context, reverse, null);
    }

    /**
     * Runs the body straight away on the calling thread and returns the File or null. Nothing
     * suspends, so the disk checks happen on whichever thread calls this.
     */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
