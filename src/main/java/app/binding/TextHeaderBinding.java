/*
 * Inflates one header row and binds its title, failing fast when the layout lacks that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

/** The date header row of the media lists (item_date): secondary is its title. */
public final class TextHeaderBinding {
    public final RelativeLayout root;
    public final AppCompatTextView secondary;

    private TextHeaderBinding(RelativeLayout root, AppCompatTextView secondary) {
        this.root = root;
        this.secondary = secondary;
    }

    /**
     * The parent supplies layout params but is not attached to, so the caller or adapter adds the
     * row.
     */
    public static TextHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_date, parent, false);
        AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title, view);
        if (title == null) {
            // The message names the resource, for example the title id's full name.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.title));
        }
        // A root that is not a RelativeLayout throws ClassCastException here.
        return new TextHeaderBinding((RelativeLayout) view, title);
    }
}
