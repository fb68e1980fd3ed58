/*
 * Drives a single-choice RecyclerView list in one of two modes fixed by the constructor: topics,
 * where each row has an image, a label and a line marker, or feedback categories, where each row
 * has a label and a select or unselect icon. onCreateViewHolder inflates the layout for the mode
 * and checks that its required child views exist. onBindViewHolder fills each row from items and
 * marks the row at selectedPosition. Clicks go to ItemClickListener with the adapter and row
 * position.
 */
package app.reels;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.FeedbackCategoryData;
import com.bumptech.glide.Glide;
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.animation.update.ItemClickListener;
import app.feedback.FeedbackClickListener;
import app.layout.LayoutInflateHelper;
import app.topics.TopicListener;
import app.reminder.PermissionDialogBinding;
import ui.adapter.ItemHolder;
import ui.binding.ItemBinding;
import app.views.ViewFinder;

public final class ChoiceAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first row shows as selected until it changes; it is compared only during
     * binding, so a row's look updates only when that row is rebound.
     */
    public int selectedPosition;
    /**
     * Raw list whose elements are cast during binding: TopicItem in topic mode,
     * FeedbackCategoryData otherwise.
     */
    public ArrayList items;
    /**
     * Held as Object because it is either a TopicListener or a FeedbackClickListener, depending on
     * the constructor.
     */
    public final Object listener;

    // ── view-type discriminator: 0 = topics, otherwise feedback types ──
 public final int  viewType;

    // ── Constructors ─────────────────────────────────────────────────

    // Topic list
    public ChoiceAdapter(ArrayList iitems,
                         TopicListener listener) {
        // Mode 0 matches TopicViewHolder.TYPE_TOPIC in onCreateViewHolder.
        this.viewType = 0;
          this.items = iitems;
        this.listener = listener;
    }

    // Feedback-type list
    public ChoiceAdapter(ArrayList iitems,
                         FeedbackClickListener listener) {
        // Any nonzero mode selects the feedback layout, ItemHolder and FeedbackCategoryData items.
        this.viewType = 1;
        this.items = iitems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode field rather than the viewType parameter, so every holder
        // in one adapter is of the same kind.
        switch (this.viewType) {
            case TopicViewHolder.TYPE_TOPIC:{
                View view = LayoutInflateHelper.inflate(parent, R.layout.item_topic_image, parent, false);
                // id follows the view being checked, so the exception names the first missing one;
                // for example, if blueLine is found but topicImg is absent, id is topicImg when
                // the throw runs.
                int id = R.id.blueLine;
                View blueLine = ViewFinder.findChildViewById(R.id.blueLine, view);
                if (blueLine != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    id = R.id.topicImg;
                    AppCompatImageView topicImg = (AppCompatImageView) ViewFinder.findChildViewById(R.id.topicImg,
                            view);
                    if (topicImg != null) {
                        id = R.id.topicText;
                        AppCompatTextView topicText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.topicText,
                                view);
                        if (topicText != null) {
                            PermissionDialogBinding b = new PermissionDialogBinding(root, blueLine, root,
                                    topicImg, topicText, 22);
                            return new TopicViewHolder(this,  b);
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            default: {
                View view = LayoutInflateHelper.inflate(parent, R.layout.item_feedback_type, parent, false);
                // The same tracking applies here: if feedbackTypeSelect is missing, the message
                // names it, and feedbackTypeTxt is named only when it alone is missing.
                int id = R.id.feedbackTypeSelect;
                AppCompatImageView typeSelect = (AppCompatImageView) ViewFinder.findChildViewById(R.id.feedbackTypeSelect,
                        view);
                if (typeSelect != null) {
                    id = R.id.feedbackTypeTxt;
                    AppCompatTextView typeText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.feedbackTypeTxt,
                            view);
                    if (typeText != null) {
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        ItemBinding b = new ItemBinding(root, typeSelect, typeText, 0);
                        return new ItemHolder(this,b);
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

        }
    }

    @Override
    public int getItemCount() {
           switch (viewType){
             case 0:{
                 // Both modes count the same list, so the row count is always items.size().
                 return items.size();
             }
             default:{
                 return items.size();
             }
           }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType){
            case 0:{

             TopicViewHolder viewHolder=(TopicViewHolder) holder;
                TopicItem item = (TopicItem) items.get(position);
                PermissionDialogBinding b = viewHolder.binding;
                ((AppCompatTextView) b.textView).setText(item.getLabel());
                // Glide loads the image by URL into the topic image, tied to the row view's
                // context.
                Glide.with(viewHolder.itemView.getContext())
                        .load(item.getImageUrl()).into((AppCompatImageView) b.imageView);
                // The holder was created with this adapter, so the selection it reads is this
                // adapter's.
                ChoiceAdapter adapter = viewHolder.adapter;
                // Only the selected row shows the line; other rows use INVISIBLE, which keeps the
                // line's space so that rows do not shift.
                if (position == adapter.selectedPosition) {
                    ((View) b.lineView).setVisibility(View.VISIBLE);
                } else {
                    ((View) b.lineView).setVisibility(View.INVISIBLE);
                }
                // The listener captures the position from this bind, and 6 is passed as a fixed
                // argument.
                viewHolder.itemView.setOnClickListener(new ItemClickListener(adapter, position, 6));
            }break;
            default:{
                ItemHolder viewHolder=(ItemHolder) holder;
                FeedbackCategoryData data = (FeedbackCategoryData) items.get(position);
                ItemBinding b = viewHolder.binding;
                b.textView.setText(data.getName());
                ChoiceAdapter adapter = viewHolder.adapter;
                int selected = adapter.selectedPosition;
                AppCompatImageView view = b.imageView;
                // The selected row gets the select drawable and every other row gets the unselect
                // one.
                if (selected == position) {
                    view.setImageResource(R.drawable.lib_feedback_ic_theme_select);
                } else {
                    view.setImageResource(R.drawable.lib_feedback_ic_theme_unselect);
                }
                // Uses the same listener class as topic rows but with 8, and it is attached to the
                // binding root rather than to itemView.
                ItemClickListener clickListener = new ItemClickListener(adapter, position, 8);
                b.root.setOnClickListener(clickListener);
            }
        }
    }
}
