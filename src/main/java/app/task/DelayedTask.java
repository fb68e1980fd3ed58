package app.task;

import android.view.View;
import android.widget.FrameLayout;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import app.gallery.move.LoadItemsCoroutine;

/**
 * The internal selection screen's first load, posted 200 ms after onCreate (the internal-selection
 * branch of app.recycle.bin.ViewActionRunnable, kind 5, which hands on to this class): shows the
 * progress layout, then loads the first page on the IO scope.
 */
public final class DelayedTask implements Runnable {
    public final InternalSelectMediaActivity activity;
    public final int kind;

    public DelayedTask(InternalSelectMediaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InternalSelectMediaActivity internalSelectMediaActivity = this.activity;
        GalleryBinding galleryBinding2 = internalSelectMediaActivity.binding;
        // The select layout's progress frame is the binding's idMap slot.
        View view3 = galleryBinding2 != null ? (FrameLayout) galleryBinding2.idMap : null;
        if (view3 != null) {
            view3.setVisibility(0);
        }
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadItemsCoroutine(internalSelectMediaActivity, null));
    }
}
