/*
 * Forwards a long press on a gallery item to the adapter's longPressHandler, passing the model and
 * the position captured when the listener was built.
 */
package app.gallery2;

import android.view.View;

import com.selvenor.model.GalleryModel;

import kotlin.jvm.internal.Intrinsics;

public final class LongPressListener implements View.OnLongClickListener {
    public final GalleryAdapter adapter;
    public final GalleryModel model;
    /**
     * Fixed at construction and not re-read at press time.
     */
    public final int position;

    public LongPressListener(GalleryAdapter galleryAdapter, GalleryModel galleryModel, int i) {
        this.adapter = galleryAdapter;
        this.model = galleryModel;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        GalleryAdapter galleryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        GalleryModel galleryModel = this.model;
        Intrinsics.checkNotNullParameter(galleryModel, "$galleryModel");
        galleryAdapter.longPressHandler.invoke(galleryModel, this.position);
        // Returning true marks the long click as consumed.
        return true;
    }
}
