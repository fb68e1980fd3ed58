package app.caller.ui2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of one reminder row (item_task_caller), in the order TaskAdapter passes them: the root
 * card, the calendar icon, the colour card (cardView, shows the reminder's colour), the clock icon,
 * the date text, the root again as the themed card, the text row, the delete icon (recentItemDel),
 * the time text and the title text.
 */
public final class TaskItemBinding {
    public final CardView root;
    public final ImageView calendarIcon;
    public final CardView bottomDivider;
    public final ImageView clockIcon;
    public final TextView cropTextView;
    public final CardView card;
    public final LinearLayout textRow;
    public final ImageView rotateButton;
    public final TextView verticalSwapButton;
    public final TextView extraView;

    public TaskItemBinding(CardView root, ImageView calendarIcon, CardView colorCard, ImageView clockIcon, TextView date,
                           CardView card, LinearLayout textRow, ImageView delete, TextView time, TextView title) {
        this.root = root;
        this.calendarIcon = calendarIcon;
        this.bottomDivider = colorCard;
        this.clockIcon = clockIcon;
        this.cropTextView = date;
        this.card = card;
        this.textRow = textRow;
        this.rotateButton = delete;
        this.verticalSwapButton = time;
        this.extraView = title;
    }
}
