/*
 * Shows a list of Reminder items as task cards. onCreateViewHolder inflates the item_task_caller
 * layout, looks up its eight required child views in a fixed order and wraps them in a
 * TaskItemBinding held by a TaskViewHolder. onBindViewHolder reads the Reminder at the bound
 * position from the list held by the inherited differ. It colors the card background and title
 * text from the saved theme mode, then fills in the title, a zero-padded time, the date, and a
 * color strip tinted with the reminder's color. The delete icon gets a TaskDeleteListener built
 * from the holder and this adapter.
 */
package app.caller.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.Arrays;

import androidx.core.content.ContextCompat;
import app.animation.update.ColorListAdapter;
import app.scroll.ItemList;
import app.billing.TaggedWrapper;
import app.reminder.Reminder;
import app.reminder.ReminderViewModel;

public final class TaskAdapter extends ColorListAdapter {
    public final Activity activity;
    public final TaggedWrapper callerPreference;
    public final ReminderViewModel viewModel;

    public TaskAdapter(FragmentActivity activity, ReminderViewModel reminderViewModel) {
        super(ItemType.TASK);
        this.activity = activity;
        this.viewModel = reminderViewModel;
        // Built once here and read on every bind, so each bind reflects the currently saved theme
        // mode.
        this.callerPreference = new TaggedWrapper(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(taskViewHolder, "holder");
        // The cast requires every item in the list to be a Reminder.
        Reminder reminder = (Reminder) ((ItemList) differ).items.get(i2);
        int i3 = this.callerPreference.getCallerThemeMode();
        TaskItemBinding multiLayoutBinding = taskViewHolder.binding;
        Context context = this.activity;
        // 1 = light, 2 = dark, anything else follows the system night mode
        if (i3 != 1) {
            if (i3 != 2) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Masking with 48 keeps only the night-mode bits of uiMode: 16 means night off, 32
                // means night on, and 0 means undefined.
                int i4 = context.getResources().getConfiguration().uiMode & 48;
                int i5 = 1;
                // i5 becomes 2 only for 32. For example, night bits 32 give the dark card and text
                // colors, while 16 or 0 leave i5 at 1 and give the light ones.
                if (i4 != 16 && i4 == 32) {
                    i5 = 2;
                }
                if (i5 != 1) {
                    if (i5 != 2) {
                        ((CardView) multiLayoutBinding.card).setCardBackgroundColor(ContextCompat.getColor(context, R.color.callercad_white_special_light));
                        ((TextView) multiLayoutBinding.extraView).setTextColor(ContextCompat.getColor(context, R.color.callercad_black_light));
                    } else {
                        ((CardView) multiLayoutBinding.card).setCardBackgroundColor(ContextCompat.getColor(context, R.color.callercad_white_special_dark));
                        ((TextView) multiLayoutBinding.extraView).setTextColor(ContextCompat.getColor(context, R.color.callercad_black_dark));
                    }
                } else {
                    ((CardView) multiLayoutBinding.card).setCardBackgroundColor(ContextCompat.getColor(context, R.color.callercad_white_special_light));
                    ((TextView) multiLayoutBinding.extraView).setTextColor(ContextCompat.getColor(context, R.color.callercad_black_light));
                }
            } else {
                ((CardView) multiLayoutBinding.card).setCardBackgroundColor(ContextCompat.getColor(context, R.color.callercad_white_special_dark));
                ((TextView) multiLayoutBinding.extraView).setTextColor(ContextCompat.getColor(context, R.color.callercad_black_dark));
            }
        } else {
            ((CardView) multiLayoutBinding.card).setCardBackgroundColor(ContextCompat.getColor(context, R.color.callercad_white_special_light));
            ((TextView) multiLayoutBinding.extraView).setTextColor(ContextCompat.getColor(context, R.color.callercad_black_light));
        }
        ((TextView) multiLayoutBinding.extraView).setText(reminder.title);
        // %02d pads each value to at least two digits. For example, hours 9 and minutes 5 give
        // "09:05", and a value of 100 or more prints in full. Arrays.copyOf copies the two-element
        // array unchanged.
        String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(reminder.hours), Integer.valueOf(reminder.minutes)}, 2));
        ((TextView) multiLayoutBinding.verticalSwapButton).setText(time);
        ((TextView) multiLayoutBinding.cropTextView).setText(reminder.date);
        ((CardView) multiLayoutBinding.bottomDivider).setCardBackgroundColor(ContextCompat.getColor(context, reminder.color));
        ((ImageView) multiLayoutBinding.rotateButton).setOnClickListener(new TaskDeleteListener(taskViewHolder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_caller, viewGroup, false);
        // i3 always holds the id being looked up, so the exception below names the first child
        // that was not found.
        int i3 = R.id.calendar_icon;
        ImageView imageView = (ImageView) app.views.ViewFinder.findChild(R.id.calendar_icon, inflate);
        if (imageView != null) {
            i3 = R.id.cardView;
            CardView cardView = (CardView) app.views.ViewFinder.findChild(R.id.cardView, inflate);
            if (cardView != null) {
                i3 = R.id.clock_icon;
                ImageView imageView2 = (ImageView) app.views.ViewFinder.findChild(R.id.clock_icon, inflate);
                if (imageView2 != null) {
                    i3 = R.id.date;
                    TextView textView = (TextView) app.views.ViewFinder.findChild(R.id.date, inflate);
                    if (textView != null) {
                        // The layout's root view is itself a CardView; this cast throws
                        // ClassCastException if the layout's root changes to another type. The
                        // root is passed to the binding twice.
                        CardView cardView2 = (CardView) inflate;
                        i3 = R.id.linearLayout5;
                        LinearLayout linearLayout = (LinearLayout) app.views.ViewFinder.findChild(R.id.linearLayout5, inflate);
                        if (linearLayout != null) {
                            i3 = R.id.recentItemDel;
                            ImageView imageView3 = (ImageView) app.views.ViewFinder.findChild(R.id.recentItemDel, inflate);
                            if (imageView3 != null) {
                                i3 = R.id.time;
                                TextView textView2 = (TextView) app.views.ViewFinder.findChild(R.id.time, inflate);
                                if (textView2 != null) {
                                    i3 = R.id.title;
                                    TextView textView3 = (TextView) app.views.ViewFinder.findChild(R.id.title, inflate);
                                    if (textView3 != null) {
                                        TaskItemBinding multiLayoutBinding = new TaskItemBinding(cardView2, imageView, cardView, imageView2, textView, cardView2, linearLayout, imageView3, textView2, textView3);
                                        CardView root;
                                        switch (3) {
                                            case 3:
                                                root = (CardView) multiLayoutBinding.root;
                                                break;
                                            default:
                                                root = (CardView) multiLayoutBinding.root;
                                                break;
                                        }
                                        // The holder's itemView is the binding's root card, and
                                        // the binding is attached right after construction, before
                                        // the holder is returned.
                                        TaskViewHolder taskViewHolder = new TaskViewHolder(root);
                                        taskViewHolder.binding = multiLayoutBinding;
                                        return taskViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its readable resource name for the error
        // message.
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
