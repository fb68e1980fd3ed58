/*
 * Feeds a RecyclerView with a mixed list of avatar packs and two kinds of store banner.
 * getItemViewType maps each model's class to one of three integer resources, onCreateViewHolder
 * inflates the matching layout and wraps it in a holder, and onBindViewHolder checks both the
 * holder class and the model class before filling views. A pack shows a static, GIF, Lottie or
 * video preview chosen by its view type string, while a banner loads one image behind a shimmer.
 * Each non-null bind also attaches an item click and an entry animation, and stores its position
 * in lastPosition for the next bind to compare against.
 */
package app.ai.avatar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.selvenor.model.WelraTroCategoryResponse;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.model.Model;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

import ai.avatar.sub.WelraTroClickHandler;
import app.avatar.ui.ClickDispatcher;
import app.callbacks.PackClickCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.gallery.result.AppUtils;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.imaging.TypedHolder;
import app.reminder.PermissionDialogBinding;
import app.views.ViewFinder;

public final class AvatarPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<Model> items;
    public final Function1 listener;
    public final Function4 callback;
    /**
     * Position of the most recent non-null bind; it starts at -1 so that position 0 counts as a
     * forward bind and gets the zoom-in animation.
     */
    public int lastPosition;

    public AvatarPackAdapter(FragmentActivity activity2, ArrayList arrayList, WelraTroClickHandler welraTroClickHandler, PackClickCallback packClickCallback) {
        this.activity = activity2;
        // The caller's list is kept by reference rather than copied; getItemCount, getItemViewType
        // and onBindViewHolder all treat a null list as empty.
        this.items = arrayList;
        this.listener = welraTroClickHandler;
        this.callback = packClickCallback;
        this.lastPosition = -1;
    }

    @Override
    public final int getItemCount() {
        List<Model> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final int getItemViewType(int i) {
        Context context = this.activity;
        List<Model> list = this.items;
        Model model = list != null ? list.get(i) : null;
        // Any model that is neither banner type, such as an AvatarPack, maps to the plain avatar
        // type. onCreateViewHolder compares against the same three integers, so they must be
        // distinct or banners would get the wrong holder.
        return model instanceof WelraTroCategoryResponse.PositionBanner ? context.getResources().getInteger(R.integer.const_type_ai_avatar_banner) : (list != null ? list.get(i) : null) instanceof WelraTroCategoryResponse.TopBanner ? context.getResources().getInteger(R.integer.const_type_ai_avatar_top_banner) : context.getResources().getInteger(R.integer.const_type_ai_avatar);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        List<Model> list = this.items;
        final Model model = list != null ? list.get(i) : null;
        // A null entry gets no content, no click and no animation, and lastPosition is left
        // unchanged.
        if (model == null) {
            return;
        }
        // Both the holder and the model must match. A pack model bound to a banner holder falls
        // through every branch and only gets the click and animation below.
        if ((holder instanceof PackViewHolder) && (model instanceof AvatarPackResponse.AvatarPack)) {
            PackViewHolder packViewHolder = (PackViewHolder) holder;
            AvatarPackResponse.AvatarPack avatarPack = (AvatarPackResponse.AvatarPack) model;
            final String video_thumbnail = avatarPack.getVideo_thumbnail();
            String viewType = avatarPack.getViewType();
            // A pack with no view type is shown as a static image.
            if (viewType == null) {
                viewType = "image";
            }
            final String preview = avatarPack.getPreview();
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) packViewHolder.binding._id;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) packViewHolder.binding.overlayView;
            PlayerView playerView2 = (PlayerView) packViewHolder.binding.imageView;
            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) packViewHolder.binding.player;
            final AvatarPackAdapter avatarPackAdapter = packViewHolder.adapter;
            // Each case pairs a string hash with an equals check. A hash match whose equals fails,
            // or any other string, loads the static placeholder image with the Lottie and shimmer
            // views hidden; 8 is View.GONE and 0 is View.VISIBLE.
            switch (viewType.hashCode()) {
                case -1096937569:
                    if (viewType.equals("lottie")) {
                        // If the Lottie setup throws, the exception is only printed and the views
                        // keep whatever visibility the holder had from its previous bind.
                        try {
                            lottieAnimationView2.setFailureListener(new LottieFailureListener(0));
                            // The preview URL serves both as the animation source and as its cache
                            // key.
                            lottieAnimationView2.setAnimationFromUrl(preview, preview);
                            lottieAnimationView2.playAnimation();
                            appCompatImageView2.setVisibility(8);
                            shimmerFrameLayout.setVisibility(8);
                            lottieAnimationView2.setVisibility(0);
                            break;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            break;
                        }
                    } else {
                        ImageUtils.loadPlaceholder(appCompatImageView2, preview, R.drawable.img_avatar_pack_place_holder, 2);
                        lottieAnimationView2.setVisibility(8);
                        shimmerFrameLayout.setVisibility(8);
                        appCompatImageView2.setVisibility(0);
                        break;
                    }
                case 102340:
                    if (viewType.equals("gif")) {
                        // GIF previews load into the same image view used for static previews.
                        ImageUtils.loadGif(appCompatImageView2, preview, 0);
                        lottieAnimationView2.setVisibility(8);
                        shimmerFrameLayout.setVisibility(8);
                        appCompatImageView2.setVisibility(0);
                        break;
                    }
                    ImageUtils.loadPlaceholder(appCompatImageView2, preview, R.drawable.img_avatar_pack_place_holder, 2);
                    lottieAnimationView2.setVisibility(8);
                    shimmerFrameLayout.setVisibility(8);
                    appCompatImageView2.setVisibility(0);
                    break;
                case 100313435:
                    if (viewType.equals("image")) {
                        ImageUtils.loadPlaceholder(appCompatImageView2, preview, R.drawable.img_avatar_pack_place_holder, 2);
                        lottieAnimationView2.setVisibility(8);
                        shimmerFrameLayout.setVisibility(8);
                        appCompatImageView2.setVisibility(0);
                        break;
                    }
                    ImageUtils.loadPlaceholder(appCompatImageView2, preview, R.drawable.img_avatar_pack_place_holder, 2);
                    lottieAnimationView2.setVisibility(8);
                    shimmerFrameLayout.setVisibility(8);
                    appCompatImageView2.setVisibility(0);
                    break;
                case 112202875:
                    if (viewType.equals("video")) {
                        // Only the image view is made visible here. The Lottie, player and shimmer
                        // views are handed to ThumbnailLoadListener along with the thumbnail
                        // request, and the preview URL goes to PackVideoPreview, which runs
                        // against the adapter's activity.
                        appCompatImageView2.setVisibility(0);
                        Glide.with(appCompatImageView2).load(video_thumbnail)
                                .listener(new ThumbnailLoadListener(lottieAnimationView2, playerView2, appCompatImageView2, shimmerFrameLayout))
                                .into(appCompatImageView2);
                        GalleryUtils.runWithActivity(avatarPackAdapter.activity, new PackVideoPreview(playerView2, avatarPackAdapter, appCompatImageView2, preview));
                        break;
                    } else {
                        ImageUtils.loadPlaceholder(appCompatImageView2, preview, R.drawable.img_avatar_pack_place_holder, 2);
                        lottieAnimationView2.setVisibility(8);
                        shimmerFrameLayout.setVisibility(8);
                        appCompatImageView2.setVisibility(0);
                        break;
                    }
                default:
                    // Unknown view types fall back to the static preview image
                    ImageUtils.loadPlaceholder(appCompatImageView2, preview, R.drawable.img_avatar_pack_place_holder, 2);
                    lottieAnimationView2.setVisibility(8);
                    shimmerFrameLayout.setVisibility(8);
                    appCompatImageView2.setVisibility(0);
                    break;
            }
        } else if ((holder instanceof BannerViewHolder) && (model instanceof WelraTroCategoryResponse.PositionBanner)) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            WelraTroCategoryResponse.PositionBanner positionBanner = (WelraTroCategoryResponse.PositionBanner) model;
            String storeBannerPreview = positionBanner.getStoreBannerPreview();
            TypedHolder typedHolder = bannerViewHolder.binding;
            Unit unit = null;
            // Unit works as a flag. It stays null only when the preview URL is null, and in that
            // case the shimmer is hidden but the image view's visibility is not touched.
            if (storeBannerPreview != null) {
                AppUtils.loadImage((ShapeableImageView) typedHolder.extra, storeBannerPreview, R.drawable.ic_banner_placeholder);
                View shimmerFrameLayout5 = (ShimmerFrameLayout) typedHolder.payload;
                shimmerFrameLayout5.setVisibility(8);
                View shapeableImageView = (ShapeableImageView) typedHolder.extra;
                shapeableImageView.setVisibility(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                View shimmerFrameLayout6 = (ShimmerFrameLayout) typedHolder.payload;
                shimmerFrameLayout6.setVisibility(8);
            }
            ((ShapeableImageView) typedHolder.extra).setOnClickListener(new ClickDispatcher(1, bannerViewHolder.adapter, positionBanner));
        } else if ((holder instanceof TopBannerViewHolder) && (model instanceof WelraTroCategoryResponse.TopBanner)) {
            TopBannerViewHolder topBannerViewHolder = (TopBannerViewHolder) holder;
            WelraTroCategoryResponse.TopBanner topBanner = (WelraTroCategoryResponse.TopBanner) model;
            String storeBannerPreview2 = topBanner.getStoreBannerPreview();
            TypedHolder typedHolder2 = topBannerViewHolder.binding;
            Unit unit2 = null;
            // This follows the position banner branch, but its click dispatcher is built from the
            // top banner and the adapter.
            if (storeBannerPreview2 != null) {
                AppUtils.loadImage((ShapeableImageView) typedHolder2.extra, storeBannerPreview2, R.drawable.ic_banner_placeholder);
                View shimmerFrameLayout7 = (ShimmerFrameLayout) typedHolder2.payload;
                shimmerFrameLayout7.setVisibility(8);
                View shapeableImageView2 = (ShapeableImageView) typedHolder2.extra;
                shapeableImageView2.setVisibility(0);
                unit2 = Unit.INSTANCE;
            }
            if (unit2 == null) {
                View shimmerFrameLayout8 = (ShimmerFrameLayout) typedHolder2.payload;
                shimmerFrameLayout8.setVisibility(8);
            }
            ((ShapeableImageView) typedHolder2.extra).setOnClickListener(new ClickDispatcher(topBanner, topBannerViewHolder.adapter));
        }
        View view = holder.itemView;
        // Every non-null item of any kind gets this item-level click, which passes the model to
        // ActionDispatcher2.
        GalleryUtils.setOnClickAction(view, new ActionDispatcher(0, this, model));
        View view2 = holder.itemView;
        // Items bound below the last bound position get the zoom-in animation
        int i2 = i > this.lastPosition ? R.anim.anim_zoom_in_avatar : R.anim.anim_zoom_in_avatar_null;
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.activity, i2);
        view2.startAnimation(animationLoadAnimation);
        // This runs after every non-null bind, backward ones included, so the next bind is always
        // compared with the latest position.
        this.lastPosition = i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.activity;
        if (i == context.getResources().getInteger(R.integer.const_type_ai_avatar)) {
            // The view is inflated against the parent for layout params but not attached to it,
            // since RecyclerView attaches rows itself.
            View viewInflate = LayoutInflater.from(context).inflate(R.layout.item_avatar_pack, viewGroup, false);
            // i2 is advanced before each lookup, so if a lookup returns null the exception names
            // the first required ID that was missing.
            int i2 = R.id.aiBgImage;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(R.id.aiBgImage, viewInflate);
            if (appCompatImageView != null) {
                i2 = R.id.aiBgLottie;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(R.id.aiBgLottie, viewInflate);
                if (lottieAnimationView != null) {
                    i2 = R.id.playerView;
                    PlayerView playerView = (PlayerView) ViewFinder.findView(R.id.playerView, viewInflate);
                    if (playerView != null) {
                        i2 = R.id.shimmerMain;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findView(R.id.shimmerMain, viewInflate);
                        if (shimmerFrameLayout != null) {
                            return new PackViewHolder(this, new PermissionDialogBinding((ConstraintLayout) viewInflate, appCompatImageView, lottieAnimationView, playerView, shimmerFrameLayout, 5));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }
        // Both banner kinds share item_avatar_banner; only the holder class differs, and that
        // class is what onBindViewHolder tests.
        if (i == context.getResources().getInteger(R.integer.const_type_ai_avatar_top_banner)) {
            View viewInflate2 = LayoutInflater.from(context).inflate(R.layout.item_avatar_banner, viewGroup, false);
            return new TopBannerViewHolder(this, TypedHolder.bind(viewInflate2));
        }
        // Any other view type, including the position banner value, gets a BannerViewHolder.
        View viewInflate3 = LayoutInflater.from(context).inflate(R.layout.item_avatar_banner, viewGroup, false);
        return new BannerViewHolder(this, TypedHolder.bind(viewInflate3));
    }
}
