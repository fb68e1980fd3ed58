package ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemBinding {
    public final LinearLayoutCompat layoutRoot;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    /**
     * The trailing int is accepted but never stored; only the three views are kept.
     */
    public ItemBinding(LinearLayoutCompat rootView, AppCompatImageView icon,
                       AppCompatTextView title, int i) {

        this.layoutRoot = rootView;
        this.icon = icon;
        this.title = title;
    }

}
