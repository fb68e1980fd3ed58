package app.header;

import androidx.appcompat.widget.AppCompatTextView;

/** The photo editor's header: its title text. */
public final class EditHeaderBinding {
    public final AppCompatTextView titleView;

    public EditHeaderBinding(AppCompatTextView titleView) {
        this.titleView = titleView;
    }
}
