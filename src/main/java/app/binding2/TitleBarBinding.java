package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class TitleBarBinding {
    public final LinearLayoutCompat rootView;

    public final View divider;

    public final AppCompatTextView titleText;

    public TitleBarBinding(LinearLayoutCompat rootView,
                           View divider, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Same fields as the constructor above, with the last two parameters swapped. Passing two
     * AppCompatTextView arguments matches both constructors, so the call fails to compile as
     * ambiguous.
     */
    public TitleBarBinding(LinearLayoutCompat rootView,
                           AppCompatTextView titleText, View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
    }
}
