/*
 * Click callback for items of the external media picker, taking a model and its position. When the
 * activity allows multiple picks, it toggles that position in the adapter's selection and
 * refreshes the title. Otherwise it hands the single model straight back through
 * returnSelectedMedia. The id only picks a switch branch, and both branches behave the same.
 */
package app.selection;

import com.selvenor.model.GalleryModel;
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;

import app.gallery2.GalleryAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaItemClickHandler extends Lambda implements Function2 {
    public final int id;
    public final ExternalSelectMediaActivity activity;

    public MediaItemClickHandler(ExternalSelectMediaActivity externalSelectMediaActivity, int id) {
        super(2);
        this.id = id;
        this.activity = externalSelectMediaActivity;
    }

    /**
     * Fails with an exception on a null model before touching the adapter or the activity.
     */
    public final void onModelSelected(int position, GalleryModel galleryModel) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(galleryModel, "galleryModel");
                if (this.activity.allowMultiple) {
                    GalleryAdapter galleryAdapter = this.activity.mediaAdapter;
                    if (galleryAdapter != null) {
                        // When the adapter is not yet set, the toggle is skipped but the title is
                        // still refreshed.
                        galleryAdapter.toggleSelection(position);
                    }
                    ExternalSelectMediaActivity.updateTitle(this.activity);
                    return;
                }
                this.activity.returnSelectedMedia(galleryModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(galleryModel, "galleryModel");
                if (this.activity.allowMultiple) {
                    GalleryAdapter galleryAdapter2 = this.activity.mediaAdapter;
                    if (galleryAdapter2 != null) {
                        galleryAdapter2.toggleSelection(position);
                    }
                    ExternalSelectMediaActivity.updateTitle(this.activity);
                    return;
                }
                this.activity.returnSelectedMedia(galleryModel);
                return;
        }
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                GalleryModel p0 = (GalleryModel) obj;
                onModelSelected(((Number) obj2).intValue(), p0);
                return unit;
            }
            default: {
                GalleryModel p0 = (GalleryModel) obj;
                onModelSelected(((Number) obj2).intValue(), p0);
                return unit;
            }
        }
    }
}
