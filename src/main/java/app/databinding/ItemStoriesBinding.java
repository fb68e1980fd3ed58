/*
 * Holds the views of one stories row. bind looks up the cover and the title under the row's root
 * and throws an exception naming a missing id. It then builds the binding, passing the same three
 * views to GenericLayoutBinding so that code working on the general type sees them too.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.custom.InsLoadingView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.playback.GenericLayoutBinding;
import app.views.ViewFinder;

/**
 * Views of item_stories (StoriesAdapter): layout the row, secondary the ringed cover, tertiary the title;
 * the stories row's form of GenericLayoutBinding, the binding type of SubItemViewHolder.
 */
public final class ItemStoriesBinding extends GenericLayoutBinding {
    public final LinearLayout layout;
    public final InsLoadingView secondary;
    public final AppCompatTextView tertiary;

    private ItemStoriesBinding(LinearLayout layout, InsLoadingView secondary, AppCompatTextView tertiary) {
        super(layout, secondary, tertiary, null, 0);
        this.layout = layout;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public static ItemStoriesBinding bind(View view) {
        InsLoadingView image = (InsLoadingView) ViewFinder.findChildViewById(R.id.storyImage, view);
        AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(R.id.storyTitle, view);
        // When both views are missing, the message names storyImage, since it is checked first.
        if (image == null || title == null) {
            int missing = image == null ? R.id.storyImage : R.id.storyTitle;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // The cast assumes the view handed in is the row's LinearLayout root.
        return new ItemStoriesBinding((LinearLayout) view, image, title);
    }

    public LinearLayout getRoot() {
        return layout;
    }
}
