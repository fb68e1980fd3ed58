/*
 * Finds the slider row's title and its nested RecyclerView once under the root that inflate
 * builds; inflate inflates against parent for layout params, attaches only when attachToParent is
 * true, and returns the new binding, whose root getRoot exposes.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvitec.gallery.photoeditor.photo.album.R;

/** Binding of item_ai_slider: the AI tools screen's slider section: its title and the nested list of its tools. */
public final class ItemAiSliderBinding {
    private final View root;
    public final AppCompatTextView sectionTitle;
    public final RecyclerView moreAiRecycle;

    private ItemAiSliderBinding(View root) {
        this.root = root;
        sectionTitle = root.findViewById(R.id.sectionTitle);
        moreAiRecycle = root.findViewById(R.id.moreAiRecycle);
    }

    public View getRoot() {
        return root;
    }

    public static ItemAiSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_slider, parent, false);
        // A true attachToParent needs a non-null parent, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemAiSliderBinding(root);
    }
}
