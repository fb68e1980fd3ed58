package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

/**
 * View binding of the cleaner's two native-ad templates: the junk-cleared result
 * (gnt_junk_cleared_template_view) and the remove-junk screen (gnt_remove_junk_template_view).
 * Both hold the same ad views; the native-ad container looks them up by id.
 */
public final class CleanupTemplateBinding {

    @NonNull
    public final ConstraintLayout rootView;
    public final ConstraintLayout adViewMain;
    public final View shimmerMain;

    public CleanupTemplateBinding(@NonNull ConstraintLayout rootView, ConstraintLayout adViewMain, View shimmerMain) {
        this.rootView = rootView;
        this.adViewMain = adViewMain;
        this.shimmerMain = shimmerMain;
    }

    /** The inflated template's root view. */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanupTemplateBinding inflateClearedTemplate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.gnt_junk_cleared_template_view);
    }

    @NonNull
    public static CleanupTemplateBinding inflateRemoveJunkTemplate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.gnt_remove_junk_template_view);
    }

    // Detached inflation: the caller adds the root to its ad frame. The ad views are required.
    private static CleanupTemplateBinding inflate(LayoutInflater inflater, @LayoutRes int layout) {
        View root = inflater.inflate(layout, null, false);
        int[] ids = {R.id.ad_icon, R.id.adLib_gnt_id_img_icon, R.id.adLib_gnt_id_txt_cta,
                R.id.adLib_gnt_id_txt_description, R.id.adLib_gnt_id_txt_primary,
                R.id.adLib_gnt_id_vg_adView_main, R.id.adLib_gnt_id_vg_shimmer_main};
        for (int id : ids) {
            if (ViewFinder.findChildViewById(id, root) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
        }
        return new CleanupTemplateBinding((ConstraintLayout) root,
                (ConstraintLayout) ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_adView_main, root),
                ViewFinder.findChildViewById(R.id.adLib_gnt_id_vg_shimmer_main, root));
    }
}
