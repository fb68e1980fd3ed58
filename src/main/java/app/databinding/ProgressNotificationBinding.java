/*
 * Inflates the progress dialog's layout and collects its five child views into final fields that
 * the dialog reads by name. inflate is the only way to build one, since the constructor is
 * private. It finds each child by id under the new root and casts it to the type the layout is
 * expected to use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

/**
 * Views of dialog_progress_notification (ProgressNotificationDialog), under the names the dialog
 * reads: frameRateRange the title, videoProfile the bar, cache the percent, resolution the
 * "done/total" count, inputs the cancel button.
 */
public final class ProgressNotificationBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView frameRateRange;
    public final ProgressBar videoProfile;
    public final AppCompatTextView cache;
    public final AppCompatTextView resolution;
    public final AppCompatTextView inputs;

    private ProgressNotificationBinding(LinearLayout rootView, AppCompatTextView frameRateRange, ProgressBar videoProfile,
            AppCompatTextView cache, AppCompatTextView resolution, AppCompatTextView inputs) {
        this.rootView = rootView;
        this.frameRateRange = frameRateRange;
        this.videoProfile = videoProfile;
        this.cache = cache;
        this.resolution = resolution;
        this.inputs = inputs;
    }

    public static ProgressNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new layout rather than the parent, so root
        // is the LinearLayout cast below. Attaching is done by hand afterwards, when asked.
        View root = inflater.inflate(R.layout.dialog_progress_notification, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView fails here.
            parent.addView(root);
        }
        return new ProgressNotificationBinding((LinearLayout) root,
                (AppCompatTextView) ViewFinder.findChildViewById(R.id.progressTitle, root),
                (ProgressBar) ViewFinder.findChildViewById(R.id.progressHorizontal, root),
                (AppCompatTextView) ViewFinder.findChildViewById(R.id.progressPercent, root),
                (AppCompatTextView) ViewFinder.findChildViewById(R.id.progressCount, root),
                (AppCompatTextView) ViewFinder.findChildViewById(R.id.progressCancel, root));
    }
}
