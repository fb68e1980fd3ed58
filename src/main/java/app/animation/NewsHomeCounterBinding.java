package app.animation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the exit prompt (layout news_home_counter): its image, the row of buttons, the
 * close icon (tvCancel), the discard and exit buttons and the title. [kind] is the layout's number.
 */
public final class NewsHomeCounterBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivImage;
    public final LinearLayoutCompat llContainer;
    public final AppCompatImageView tvCancel;
    public final AppCompatTextView tvDiscard;
    public final AppCompatTextView tvExit;
    public final AppCompatTextView tvExitTitle;
    public final int kind;

    public NewsHomeCounterBinding(ConstraintLayout root, AppCompatImageView ivImage,
            LinearLayoutCompat llContainer, AppCompatImageView tvCancel, AppCompatTextView tvDiscard,
            AppCompatTextView tvExit, AppCompatTextView tvExitTitle, int kind) {
        this.root = root;
        this.ivImage = ivImage;
        this.llContainer = llContainer;
        this.tvCancel = tvCancel;
        this.tvDiscard = tvDiscard;
        this.tvExit = tvExit;
        this.tvExitTitle = tvExitTitle;
        this.kind = kind;
    }

    public View rootView() {
        return root;
    }
}
