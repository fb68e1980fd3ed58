/*
 * Turns an item click, given as a gallery model and its position, into an action on
 * InternalSelectMediaActivity. Both mode values run identical code. In multi-select the item's
 * selection is toggled and the title refreshed. In single-select, selection type 3 hands the item
 * to handleMediaClick; any other type shows the idMap overlay and returns the item through
 * returnSelectedMedia.
 */
package app.gallery.move;

import android.view.View;
import android.widget.FrameLayout;

import com.selvenor.model.GalleryModel;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.GalleryBinding;
import app.gallery2.GalleryAdapter;

public final class ItemClickHandler extends Lambda implements Function2 {
    /**
     * Stored and switched on, but both branches do the same thing.
     */
    public final int mode;
    public final InternalSelectMediaActivity activity;

    public ItemClickHandler(InternalSelectMediaActivity internalSelectMediaActivity, int i) {
        super(2);
        this.mode = i;
        this.activity = internalSelectMediaActivity;
    }

    public final void onItemClick(int position, GalleryModel galleryModel) {
        int i = this.mode;
        View view = null;
        InternalSelectMediaActivity internalSelectMediaActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(galleryModel, "galleryModel");
                // In multi-select, selection state lives in the adapter, keyed by position, and
                // the title is recomputed after each toggle; with no adapter only the title is
                // updated.
                if (!internalSelectMediaActivity.isSingleSelect) {
                    GalleryAdapter galleryAdapter = internalSelectMediaActivity.mediaAdapter;
                    if (galleryAdapter != null) {
                        galleryAdapter.toggleSelection(position);
                    }
                    InternalSelectMediaActivity.updateTitle(internalSelectMediaActivity);
                } else if (internalSelectMediaActivity.getViewModel().selectionType == 3) {
                    InternalSelectMediaActivity.handleMediaClick(internalSelectMediaActivity, galleryModel);
                } else {
                    // idMap is made visible (0 is View.VISIBLE) before the item is returned; a
                    // missing binding skips that step but still returns the item.
                    GalleryBinding galleryBinding = internalSelectMediaActivity.binding;
                    if (galleryBinding != null) {
                        view = (FrameLayout) galleryBinding.idMap;
                    }
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    internalSelectMediaActivity.returnSelectedMedia(galleryModel);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(galleryModel, "galleryModel");
                if (!internalSelectMediaActivity.isSingleSelect) {
                    GalleryAdapter galleryAdapter2 = internalSelectMediaActivity.mediaAdapter;
                    if (galleryAdapter2 != null) {
                        galleryAdapter2.toggleSelection(position);
                    }
                    InternalSelectMediaActivity.updateTitle(internalSelectMediaActivity);
                } else if (internalSelectMediaActivity.getViewModel().selectionType == 3) {
                    InternalSelectMediaActivity.handleMediaClick(internalSelectMediaActivity, galleryModel);
                } else {
                    GalleryBinding galleryBinding2 = internalSelectMediaActivity.binding;
                    if (galleryBinding2 != null) {
                        view = (FrameLayout) galleryBinding2.idMap;
                    }
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    internalSelectMediaActivity.returnSelectedMedia(galleryModel);
                }
                return;
        }
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onItemClick(((Number) obj2).intValue(), (GalleryModel) obj);
                return unit;
            default:
                onItemClick(((Number) obj2).intValue(), (GalleryModel) obj);
                return unit;
        }
    }
}
