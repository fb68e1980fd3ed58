/*
 * Lists ProcessedText news items as cards with a title and thumbnail. onCreateViewHolder always
 * inflates the same layout into a NewsViewHolder. onBindViewHolder fills the card, loads the image
 * with Glide and attaches NewsClickListener instances with codes 0, 1 and 2 to the share icon,
 * thumbnail and title. getItemCount shows at most two items until expanded is set, and
 * lastAnimatedPosition decides which enter animation each bound row plays.
 */
package app.album.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.album.task.ExploreClickAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.TrendNewsItemBinding;
import com.bumptech.glide.Glide;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

public final class AlleRiaAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final Function1 onItemClick;
    public final Function1 onMoreClick;
    /**
     * Position of the row bound most recently; starting at -1 makes row 0 play the zoom-in
     * animation on its first bind.
     */
    public int lastAnimatedPosition;
    /**
     * Never assigned in this class; whatever sets it must also notify the adapter for the row
     * count to change on screen.
     */
    public boolean expanded;

    public AlleRiaAdapter(FragmentActivity fragment, ArrayList items, ExploreClickAction onItemClick, ExploreClickAction onMoreClick) {
        activity = fragment;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onMoreClick = onMoreClick;
        lastAnimatedPosition = -1;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both branches build the same holder, and getItemViewType always returns 0, so every row
        // is a NewsViewHolder.
        if (viewType == 0) {
            TrendNewsItemBinding binding = TrendNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            holder = new NewsViewHolder(this, binding);
        } else {
            TrendNewsItemBinding binding = TrendNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            holder = new NewsViewHolder(this, binding);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // items is untyped, so an entry of another type fails here with a ClassCastException
        // before any binding.
        ProcessedText item = (ProcessedText) items.get(position);

        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsHolder = (NewsViewHolder) holder;
            Intrinsics.checkNotNull(item);
            AlleRiaAdapter owner = newsHolder.owner;
            try {
                TrendNewsItemBinding binding = newsHolder.binding;
                // An item missing its title or image URL hides the whole card; because holders are
                // recycled, the VISIBLE call below is needed to bring it back for a complete item.
                if (item.getTitle() == null || item.getImageUrl() == null) {
                    binding.contentLayout.setVisibility(View.GONE);
                } else {
                    TextView title = binding.titleText;
                    AppCompatImageView thumbnail = binding.thumbnailImage;

                    title.setText(item.getTitle());
                    try {
                        // A failure to start the image load is printed and the listeners and
                        // visibility below are still set.
                        Glide.with(owner.activity.getApplicationContext()).load(item.getImageUrl()).into(thumbnail);
                    } catch (Exception e) {
                        Exception exception = e;
                        exception.printStackTrace();
                    }

                    // Listeners are rebuilt on every bind so a recycled view always refers to its
                    // current item.
                    View.OnClickListener shareListener = new NewsClickListener(owner, item, 0);
                    binding.shareImage.setOnClickListener(shareListener);

                    View.OnClickListener imageListener = new NewsClickListener(owner, item, 1);
                    thumbnail.setOnClickListener(imageListener);

                    View.OnClickListener titleListener = new NewsClickListener(owner, item, 2);
                    title.setOnClickListener(titleListener);

                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any other binding error is printed and swallowed, and the row still animates
                // below.
                Exception exception = e;
                exception.printStackTrace();
            }
        }

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Example: binding row 4 right after row 3 plays anim_zoom_in_avatar, while binding row 2
        // right after row 4 plays anim_zoom_in_avatar_null; since the field holds the last bind
        // rather than the highest, scrolling back down replays the zoom.
        int animationId = (position > lastAnimatedPosition) ? R.anim.anim_zoom_in_avatar : R.anim.anim_zoom_in_avatar_null;
        Animation animation = AnimationUtils.loadAnimation(activity, animationId);
        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");
        itemView.startAnimation(animation);
        lastAnimatedPosition = position;
    }

    @Override
    public final int getItemCount() {
        // Example: with 5 items this gives 2 rows while collapsed and 5 when expanded; with 1 item
        // it gives 1 either way, and with none it gives 0.
        return expanded ? items.size() : Math.min(2, items.size());
    }
}
