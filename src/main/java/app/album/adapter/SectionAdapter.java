/*
 * Lists explore tool sections as cards, one per ExploreTabToolsSection. Each card has a title,
 * either a Lottie or a static icon, and a nested four-column grid of tools backed by a fresh
 * ToolAdapter. onBindViewHolder fills a FolderItemHolder from the section, builds the nested
 * adapter and wires a tap on the card root. Each bind then plays a zoom-in animation chosen by
 * comparing the position with lastAnimatedPosition, which the same bind overwrites.
 */
package app.album.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.model.ExploreTabToolsSection;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.topic.ui.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.album.click.ItemClickLambda;
import app.gallery.task.GalleryUtils;
import androidx.core.content.ContextCompat;
import app.animation.ViewState;
import app.album.task.AlbumFilterPredicate;
import app.album.task.ExploreClickAction;

public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<ExploreTabToolsSection> sections;
    public final Function1 onItemClick;
    public final Function1 onMoreClick;
    /**
     * Position of the most recent bind, or -1 before any bind; the next bind compares its position
     * with this to pick the entering animation.
     */
    public int lastAnimatedPosition;
    /**
     * Nested adapter of the most recently bound section; each bind replaces it, so it refers to
     * the last card bound, not to every visible one.
     */
    public ToolAdapter adapter;

    public SectionAdapter(FragmentActivity activity, ArrayList<ExploreTabToolsSection> sections,
                          ExploreClickAction onMoreClick) {
        // The item click callback is fixed to AlbumFilterPredicate.TOOLS_SECTION here; only
        // onMoreClick comes from the caller.
        AlbumFilterPredicate TOOLS_SECTION = AlbumFilterPredicate.TOOLS_SECTION;
        this.activity = activity;
        this.sections = sections;
        this.onItemClick = TOOLS_SECTION;
        this.onMoreClick = onMoreClick;
        this.lastAnimatedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position uses view type 0, and onCreateViewHolder builds the same holder for any
        // type.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The section is fetched before the holder check, so a position outside sections throws
        // whatever the holder type.
        ExploreTabToolsSection exploreTabToolsSection = (ExploreTabToolsSection) this.sections.get(i);
        if (holder instanceof FolderItemHolder) {
            FolderItemHolder folderItemHolder = (FolderItemHolder) holder;
            Intrinsics.checkNotNull(exploreTabToolsSection);
            ViewState binding = folderItemHolder.binding;
            // A section with empty data keeps whatever the recycled holder showed last; only the
            // animation below still runs for it.
            if (!exploreTabToolsSection.getData().isEmpty()) {
                // Any exception while filling the card is printed and swallowed, which can leave
                // the card partly bound.
                try {
                    // owner is the adapter that created the holder, which is this adapter because
                    // onCreateViewHolder passes this.
                    SectionAdapter owner = folderItemHolder.adapter;
                    ((AppCompatTextView) binding.titleText).setText(exploreTabToolsSection.getSectionTitle());
                    // Lottie sections always hide the static icon. The Lottie view is shown and
                    // played only when getLottieAnimation is non-null.
                    if (exploreTabToolsSection.isLottieIcon()) {
                        ((AppCompatImageView) binding.iconImage).setVisibility(View.GONE);
                        Number lottieAnimation = exploreTabToolsSection.getLottieAnimation();
                        Unit result;
                        if (lottieAnimation != null) {
                            int animationRes = lottieAnimation.intValue();
                            ((LottieAnimationView) binding.lottieIcon).setAnimation(animationRes);
                            ((LottieAnimationView) binding.lottieIcon).setVisibility(View.VISIBLE);
                            ((LottieAnimationView) binding.lottieIcon).playAnimation();
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        // A null result marks a Lottie section without an animation; hiding the
                        // Lottie view too leaves such a card with no icon at all.
                        if (result == null) {
                            ((LottieAnimationView) binding.lottieIcon).setVisibility(View.GONE);
                        }
                    } else {
                        ((LottieAnimationView) binding.lottieIcon).setVisibility(View.GONE);
                        ((AppCompatImageView) binding.iconImage).setVisibility(View.VISIBLE);
                        // A null icon resource leaves the static icon visible with the image it
                        // last held.
                        Number iconSection = exploreTabToolsSection.getIconSection();
                        if (iconSection != null) {
                            int iconRes = iconSection.intValue();
                            ((AppCompatImageView) binding.iconImage).setImageResource(iconRes);
                        }
                    }
                    Activity context;
                    // A new ToolAdapter is built on every bind from this section's tools, with
                    // ActionLambda id 17 as its click listener; context is captured here for the
                    // padding and colour below.
                    owner.adapter = new ToolAdapter(context = owner.activity, exploreTabToolsSection.getData(),
                            new ActionLambda(owner, 17));
                    // Four columns, so for example 10 tools lay out as rows of 4, 4 and 2.
                    GridLayoutManager manager = new GridLayoutManager(owner.activity, 4);
                    RecyclerView toolsList = (RecyclerView) binding.toolsList;
                    toolsList.setLayoutManager(manager);
                    toolsList.setAdapter(owner.adapter);
                    // The dimensions resolve to pixels and are truncated to int: _5sdp left and
                    // right, _2sdp top and bottom.
                    toolsList.setPadding((int) context.getResources().getDimension(R.dimen._5sdp),
                            (int) context.getResources().getDimension(R.dimen._2sdp),
                            (int) context.getResources().getDimension(R.dimen._5sdp),
                            (int) context.getResources().getDimension(R.dimen._2sdp));
                    // A failure while setting the title colour is printed to stdout and does not
                    // abort the bind, so the click wiring below still runs.
                    try {
                        ((AppCompatTextView) binding.titleText)
                                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                    LinearLayoutCompat root = binding.getLinearLayout();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // A tap on the card root runs ItemClickLambda with id 28, the owner and this
                    // section.
                    GalleryUtils.setOnClickAction(root, new ItemClickLambda(28, owner, exploreTabToolsSection));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This part runs for every holder and every position, including empty sections and binds
        // whose filling failed.
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Moving forward, for example binding 8 after 7, picks anim_zoom_in_avatar; binding 3
        // after 7 picks anim_zoom_in_avatar_null.
        int animationRes = i > this.lastAnimatedPosition ? R.anim.anim_zoom_in_avatar : R.anim.anim_zoom_in_avatar_null;
        Animation animation = AnimationUtils.loadAnimation(this.activity, animationRes);
        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");
        itemView.startAnimation(animation);
        // The value is overwritten even when moving backward, so after binding 3 a later bind of 4
        // counts as forward again.
        this.lastAnimatedPosition = i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup viewGroup2 = viewGroup;
        Intrinsics.checkNotNullParameter(viewGroup2, "parent");
        int i2 = i;
        // Both branches inflate the same explore section layout, so any view type yields a
        // FolderItemHolder tied to this adapter.
        if (i2 == 0) {
            ViewState inflate = ViewState.inflateExploreSection(LayoutInflater.from(viewGroup2.getContext()), viewGroup2);
            return new FolderItemHolder(this, inflate);
        }
        ViewState inflate2 = ViewState.inflateExploreSection(LayoutInflater.from(viewGroup2.getContext()), viewGroup2);
        return new FolderItemHolder(this, inflate2);
    }
}
