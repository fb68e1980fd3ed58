package app.gallery2;

import android.view.View;

import com.selvenor.model.GalleryModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on a media cell of the picker's GalleryAdapter: hands the model and its bound position to
 * the adapter's click handler (the GalleryAdapter branch of app.adapters.ItemClickListener, which
 * hands on to this class).
 */
public final class GalleryItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final GalleryModel model;
    public final int position;

    public GalleryItemClickListener(GalleryAdapter adapter, GalleryModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        GalleryAdapter galleryAdapter = this.adapter;
        int clickedPosition = this.position;
        GalleryModel galleryModel = this.model;
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(galleryModel, "$galleryModel");
        galleryAdapter.clickHandler.invoke(galleryModel, Integer.valueOf(clickedPosition));
    }
}
