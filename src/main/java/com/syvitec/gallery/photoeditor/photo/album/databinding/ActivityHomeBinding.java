/*
 * Inflates activity_home without a parent and binds its views once by id into final fields. These
 * are the top-bar buttons, the tab bar, two selection bars (one for media, one for albums), stubs
 * for optional views, and nested bindings for two included layouts. Callers show or hide these
 * groups as the screen's mode changes. Every reference is fixed at inflate time and never changes
 * after that.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding.CardContainerBinding;

/** Binding of activity_home, the home screen. photoList and pager are the same pager as viewPager. */
public final class ActivityHomeBinding {
    public final RelativeLayout root;
    public final ViewPager2 viewPager;
    public final ViewPager2 photoList;
    public final ViewPager2 pager;
    public final AppCompatTextView title;
    public final AppCompatTextView selectTitle;
    public final AppCompatImageView homeDrawerBtn;
    public final AppCompatImageView backBtn;
    public final AppCompatImageView searchBtn;
    public final AppCompatImageView cameraBtn;
    public final AppCompatImageView vaultBtn;
    public final AppCompatImageView createAlbumBtn;
    public final AppCompatTextView mediaSelectAllBtn;
    public final FrameLayout homePremiumLay;
    public final ProgressBar dataSync;
    /**
     * Stubs are placeholders: their views exist only after each stub is inflated, and once a stub
     * is inflated it is no longer in the view tree.
     */
    public final ViewStub dynamicStripeStub;
    public final ViewStub pinchToZoomInStub;
    public final ViewStub locationErrorBtnStub;
    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    public final View callerPermissionBtn;
    public final CardContainerBinding cardContainer;
    public final FrameLayout bannerView;
    /**
     * Nested binding of an included layout, reached here through the id viewState.
     */
    public final LayoutHomeBannerBinding viewState;
    public final LinearLayout homeTabBar;
    public final AppCompatTextView albumsTabBtn;
    public final AppCompatTextView photosTabBtn;
    public final AppCompatTextView memoriesTabBtn;
    public final AppCompatTextView exploreTabBtn;
    /**
     * Bar of actions for selected media: share, favorite, add to, hide and delete.
     */
    public final LinearLayout selectBottomBar;
    public final AppCompatTextView shareBtn;
    public final AppCompatTextView favoriteBtn;
    public final AppCompatTextView addToBtn;
    public final AppCompatTextView hideBtn;
    public final AppCompatTextView deleteBtn;
    /**
     * Separate bar of actions for selected albums: info, cover, pin, rename, add to and delete.
     */
    public final LinearLayout albumSelectBottomBar;
    public final AppCompatTextView albumInfoBtn;
    public final AppCompatTextView albumCoverBtn;
    public final AppCompatTextView albumPinBtn;
    public final AppCompatTextView albumRenameBtn;
    public final AppCompatTextView albumAddToBtn;
    public final AppCompatTextView albumDeleteBtn;

    private ActivityHomeBinding(RelativeLayout root) {
        this.root = root;
        viewPager = root.findViewById(R.id.viewPager);
        // These are aliases, not lookups, so a change made through one, such as setting an
        // adapter, shows through all three.
        photoList = viewPager;
        pager = viewPager;
        title = root.findViewById(R.id.title);
        selectTitle = root.findViewById(R.id.selectTitle);
        homeDrawerBtn = root.findViewById(R.id.homeDrawerBtn);
        backBtn = root.findViewById(R.id.backBtn);
        searchBtn = root.findViewById(R.id.searchBtn);
        cameraBtn = root.findViewById(R.id.cameraBtn);
        vaultBtn = root.findViewById(R.id.vaultBtn);
        createAlbumBtn = root.findViewById(R.id.createAlbumBtn);
        mediaSelectAllBtn = root.findViewById(R.id.mediaSelectAllBtn);
        homePremiumLay = root.findViewById(R.id.homePremiumLay);
        dataSync = root.findViewById(R.id.dataSync);
        dynamicStripeStub = root.findViewById(R.id.dynamicStripeStub);
        pinchToZoomInStub = root.findViewById(R.id.pinchToZoomInStub);
        locationErrorBtnStub = root.findViewById(R.id.locationErrorBtnStub);
        callerPermissionBtn = root.findViewById(R.id.callerPermissionBtn);
        // Built from the included layout's root, so the container's inner views are reached
        // through cardContainer rather than through this binding.
        cardContainer = CardContainerBinding.bind(root.findViewById(R.id.cardContainer));
        bannerView = root.findViewById(R.id.bannerView);
        viewState = LayoutHomeBannerBinding.bind(root.findViewById(R.id.viewState));
        // The four tab buttons sit inside homeTabBar; each is looked up from the root like the
        // rest.
        homeTabBar = root.findViewById(R.id.homeTabBar);
        albumsTabBtn = root.findViewById(R.id.albumsTabBtn);
        photosTabBtn = root.findViewById(R.id.photosTabBtn);
        memoriesTabBtn = root.findViewById(R.id.memoriesTabBtn);
        exploreTabBtn = root.findViewById(R.id.exploreTabBtn);
        selectBottomBar = root.findViewById(R.id.selectBottomBar);
        shareBtn = root.findViewById(R.id.shareBtn);
        favoriteBtn = root.findViewById(R.id.favoriteBtn);
        addToBtn = root.findViewById(R.id.addToBtn);
        hideBtn = root.findViewById(R.id.hideBtn);
        deleteBtn = root.findViewById(R.id.deleteBtn);
        albumSelectBottomBar = root.findViewById(R.id.albumSelectBottomBar);
        albumInfoBtn = root.findViewById(R.id.albumInfoBtn);
        albumCoverBtn = root.findViewById(R.id.albumCoverBtn);
        albumPinBtn = root.findViewById(R.id.albumPinBtn);
        albumRenameBtn = root.findViewById(R.id.albumRenameBtn);
        albumAddToBtn = root.findViewById(R.id.albumAddToBtn);
        albumDeleteBtn = root.findViewById(R.id.albumDeleteBtn);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // The cast needs activity_home's root to be a RelativeLayout. With a null parent, the XML
        // root's layout params are not applied until the view is attached.
        return new ActivityHomeBinding((RelativeLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
