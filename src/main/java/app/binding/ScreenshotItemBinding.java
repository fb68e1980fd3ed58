/*
 * Inflates the item_screenshot_main row and holds its root LinearLayout and title text view,
 * failing at inflation if the title is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

public final class ScreenshotItemBinding {
    /**
     * inflate always sets 1; any other value comes only from a direct constructor call.
     */
    public final int viewType;

    public final LinearLayout rootLayout;

    public final AppCompatTextView titleText;

    public ScreenshotItemBinding(LinearLayout rootLayout, AppCompatTextView titleText, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static ScreenshotItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, and attaching the row is
        // left to the caller.
        View root = inflater.inflate(R.layout.item_screenshot_main, parent, false);
        AppCompatTextView title = (AppCompatTextView) ViewFinder.findChild(R.id.title, root);
        if (title == null) {
            // The message names the missing id as getResourceName returns it, in
            // package:type/entry form.
            String missingId = root.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ScreenshotItemBinding((LinearLayout) root, title, 1);
    }
}
