/*
 * Shows each `ProFeaturesItemsItem` as a row in a `RecyclerView`. `onCreateViewHolder` inflates
 * the `item_sub_benefit` layout, finds its five required child views, and wraps them in a
 * `ViewState` held by a `PlanViewHolder`. It throws naming the first child view it can't find.
 * `onBindViewHolder` fills a row with the item's text, its icon (a loaded image, or the bundled
 * check drawable when no icon is set), and an optional tag. The tag is shown as a Lottie animation
 * when it ends in `.json`, as a loaded image otherwise, and not at all when it is blank. The list
 * is held by reference, so callers that change it must notify the adapter themselves.
 */
package app.paywall.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.presentation.paywall.activity.ProFeaturesItemsItem;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.animation.ViewState;
import androidx.core.content.ContextCompat;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.views.ViewFinder;

public final class ProFeaturesAdapter extends RecyclerView.Adapter {
    /**
     * The same list object the caller passed in is kept. Row count and binding both read it
     * directly.
     */
    public final ArrayList items;

    public ProFeaturesAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The row is read through the holder's adapter reference, which `onCreateViewHolder` sets
        // to this adapter, so it is the same `items` list.
        ProFeaturesItemsItem item = (ProFeaturesItemsItem) holder.adapter.items.get(i);
        ViewState binding = holder.binding;
        ((AppCompatTextView) binding.secondary).setText(item.getText());
        String icon = item.getIcon();
        // A non-empty icon string goes to `GalleryUtils.loadImage`, with the check drawable also
        // passed in. A null or empty icon uses the bundled check drawable directly.
        if (icon != null && icon.length() != 0) {
            AppCompatImageView iconView = (AppCompatImageView) binding.tertiary;
            Intrinsics.checkNotNullExpressionValue(iconView, "imgIcon");
            GalleryUtils.loadImage(iconView, item.getIcon(), R.drawable.paywall_sub_ic_check);
        } else {
            AppCompatImageView defaultIconView = (AppCompatImageView) binding.tertiary;
            Intrinsics.checkNotNullExpressionValue(defaultIconView, "imgIcon");
            boolean initialized = GalleryUtils.isInitialized;
            defaultIconView.setImageDrawable(ContextCompat.getDrawable(defaultIconView.getContext(), R.drawable.paywall_sub_ic_check));
        }
        String tag = item.getTag();
        // A null or empty tag hides both tag views. Because rows are recycled, every branch sets
        // the visibility of both views, so a previous row's tag never stays visible.
        if (tag == null || tag.length() == 0) {
            LottieAnimationView hiddenTagAnimation = (LottieAnimationView) binding.quaternary;
            Intrinsics.checkNotNullExpressionValue(hiddenTagAnimation, "lvTag");
            hiddenTagAnimation.setVisibility(8);
            AppCompatImageView hiddenTagImage = (AppCompatImageView) binding.primary;
            Intrinsics.checkNotNullExpressionValue(hiddenTagImage, "ivTag");
            hiddenTagImage.setVisibility(8);
            return;
        }
        // The suffix test ignores case. For example, `badge.JSON` plays as a Lottie animation from
        // that URL, while `badge.png` is loaded as an image.
        if (StringsKt.endsWith(item.getTag(), ".json", true)) {
            LottieAnimationView tagAnimation = (LottieAnimationView) binding.quaternary;
            Intrinsics.checkNotNullExpressionValue(tagAnimation, "lvTag");
            tagAnimation.setVisibility(0);
            ((LottieAnimationView) binding.quaternary).setAnimationFromUrl(item.getTag());
            AppCompatImageView unusedTagImage = (AppCompatImageView) binding.primary;
            Intrinsics.checkNotNullExpressionValue(unusedTagImage, "ivTag");
            unusedTagImage.setVisibility(8);
            return;
        }
        LottieAnimationView unusedTagAnimation = (LottieAnimationView) binding.quaternary;
        Intrinsics.checkNotNullExpressionValue(unusedTagAnimation, "lvTag");
        unusedTagAnimation.setVisibility(8);
        AppCompatImageView tagImage = (AppCompatImageView) binding.primary;
        Intrinsics.checkNotNullExpressionValue(tagImage, "ivTag");
        tagImage.setVisibility(0);
        AppCompatImageView tagImageTarget = (AppCompatImageView) binding.primary;
        Intrinsics.checkNotNullExpressionValue(tagImageTarget, "ivTag");
        // Any tag without a `.json` ending is loaded into the image view, with `null` as the third
        // argument.
        GalleryUtils.loadImage(tagImageTarget, item.getTag(), null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_benefit, viewGroup, false);
        // `i2` holds the ID being looked up at each step, so when a lookup fails the exception
        // below names that specific view.
        int i2 = R.id.clTag;
        // Lookups run in a fixed order (`clTag`, `imgIcon`, `ivTag`, `lvTag`,
        // `tvSubFeatureTitle`), and each one runs only if the one before it found its view.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clTag, inflate);
        if (linearLayoutCompat != null) {
            i2 = R.id.imgIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgIcon, inflate);
            if (appCompatImageView != null) {
                i2 = R.id.ivTag;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivTag, inflate);
                if (appCompatImageView2 != null) {
                    i2 = R.id.lvTag;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lvTag, inflate);
                    if (lottieAnimationView != null) {
                        i2 = R.id.tvSubFeatureTitle;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvSubFeatureTitle, inflate);
                        if (appCompatTextView != null) {
                            // The five found views and the inflated root are packed into a
                            // `ViewState`. `onBindViewHolder` later reads them back through its
                            // `primary` to `quaternary` fields by cast.
                            ViewState binding = new ViewState((ConstraintLayout) inflate, linearLayoutCompat, appCompatImageView, appCompatImageView2, lottieAnimationView, appCompatTextView, 10);
                            return new PlanViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. The resource's full name for the
        // missing ID goes into the exception message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
