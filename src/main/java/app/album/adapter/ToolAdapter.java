/*
 * Shows one section's tools as grid cells. Each ExploreTabToolsData supplies a name, an icon drawn
 * either full-size or as a small tool icon, and a tap action. Cells are built by
 * ToolViewHolder.inflate and filled in onBindViewHolder, which then starts a zoom-in animation
 * chosen against lastAnimatedPosition. A tap on a cell runs ItemClickLambda with id 29, the
 * holder's adapter and that tool.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.ExploreTabToolsData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.topic.ui.ActionLambda;
import app.album.click.ItemClickLambda;
import app.reminder.PermissionDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;

public final class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<ExploreTabToolsData> toolDataList;
    public final Function1 clickListener;
    /**
     * Position of the last bind, starting at -1 so the first bind at position 0 counts as moving
     * forward.
     */
    public int lastAnimatedPosition;

    public ToolAdapter(Activity activity, ArrayList<ExploreTabToolsData> toolDataList, ActionLambda clickListener) {
        // activity and toolDataList must be non-null; a null for either throws here, before any
        // field is set.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(toolDataList, "toolDataList");
        this.activity = activity;
        this.toolDataList = toolDataList;
        this.clickListener = clickListener;
        this.lastAnimatedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.toolDataList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The tool is looked up before the holder type check, so a position out of range throws
        // regardless of holder type.
        ExploreTabToolsData exploreTabToolsData = (ExploreTabToolsData) this.toolDataList.get(i);
        if (holder instanceof ToolViewHolder) {
            ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
            Intrinsics.checkNotNull(exploreTabToolsData);
            try {
                PermissionDialogBinding binding = toolViewHolder.binding;
                // owner is this adapter, because onCreateViewHolder passes this into every
                // ToolViewHolder.
                ToolAdapter owner = toolViewHolder.adapter;
                ((AppCompatTextView) binding.first).setText(exploreTabToolsData.getName());
                // getImgToolFull picks which image view shows the icon; the other view is set to
                // GONE, so a recycled cell never shows both.
                if (exploreTabToolsData.getImgToolFull()) {
                    View imageFullIcon = (AppCompatImageView) binding.second;
                    Intrinsics.checkNotNullExpressionValue(imageFullIcon, "imageFullIcon");
                    imageFullIcon.setVisibility(View.VISIBLE);
                    View imageToolIcon = (AppCompatImageView) binding.third;
                    Intrinsics.checkNotNullExpressionValue(imageToolIcon, "imageToolIcon");
                    imageToolIcon.setVisibility(View.GONE);
                    ((AppCompatImageView) binding.second).setImageResource(exploreTabToolsData.getIcon());
                } else {
                    View imageFullIcon = (AppCompatImageView) binding.second;
                    Intrinsics.checkNotNullExpressionValue(imageFullIcon, "imageFullIcon");
                    imageFullIcon.setVisibility(View.GONE);
                    View imageToolIcon = (AppCompatImageView) binding.third;
                    Intrinsics.checkNotNullExpressionValue(imageToolIcon, "imageToolIcon");
                    imageToolIcon.setVisibility(View.VISIBLE);
                    ((AppCompatImageView) binding.third).setImageResource(exploreTabToolsData.getIcon());
                }
                // Taps are bound on the cell root rather than on the icon views, so the whole cell
                // is clickable.
                LinearLayoutCompat root = (LinearLayoutCompat) binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                GalleryUtils.setOnClickAction(root, new ItemClickLambda(29, owner, exploreTabToolsData));
            } catch (Exception e) {
                // Failures while filling the cell are printed and ignored, and the cell may keep
                // parts of its previous item.
                e.printStackTrace();
            }
        }
        // The animation runs for every bind, including binds where filling failed or the holder
        // was of another type.
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Binding 5 after 4 uses anim_zoom_in_avatar; binding 2 after 4 while scrolling back uses
        // anim_zoom_in_avatar_null.
        int animationRes = i > this.lastAnimatedPosition ? R.anim.anim_zoom_in_avatar : R.anim.anim_zoom_in_avatar_null;
        Animation animation = AnimationUtils.loadAnimation(this.activity, animationRes);
        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");
        itemView.startAnimation(animation);
        this.lastAnimatedPosition = i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup viewGroup2 = viewGroup;
        Intrinsics.checkNotNullParameter(viewGroup2, "parent");
        int i2 = i;
        // Both branches build an identical cell, so view type 0 is the only type that matters.
        if (i2 == 0) {
            PermissionDialogBinding inflate = ToolViewHolder.inflate(LayoutInflater.from(viewGroup2.getContext()), viewGroup2);
            return new ToolViewHolder(this, inflate);
        }
        PermissionDialogBinding inflate2 = ToolViewHolder.inflate(LayoutInflater.from(viewGroup2.getContext()), viewGroup2);
        return new ToolViewHolder(this, inflate2);
    }
}
