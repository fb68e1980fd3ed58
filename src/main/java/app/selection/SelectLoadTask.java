package app.selection;

import android.view.View;
import android.widget.FrameLayout;

import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;

import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The external selection screen's first load, posted 200 ms after onCreate (the external-selection
 * branch of app.recycle.bin.ViewActionRunnable, kind 4, which hands on to this class): shows the
 * progress layout, then loads the first page of the asked media type on the IO scope.
 */
public final class SelectLoadTask implements Runnable {
    public final ExternalSelectMediaActivity activity;

    public SelectLoadTask(ExternalSelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ExternalSelectMediaActivity externalSelectMediaActivity = this.activity;
        GalleryBinding galleryBinding = externalSelectMediaActivity.binding;
        // A null binding skips showing the progress layout (the select layout's idMap slot), but
        // the loader below still starts.
        View view2 = galleryBinding != null ? (FrameLayout) galleryBinding.idMap : null;
        if (view2 != null) {
            // The layout is shown before the IO load is launched, so it is already visible while
            // loading runs.
            view2.setVisibility(View.VISIBLE);
        }
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectTypeLoader(externalSelectMediaActivity, null));
    }
}
