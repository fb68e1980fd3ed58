/*
 * Holds the views of one inflated layout in generic Object fields whose meaning depends on kind.
 * Each factory inflates a layout and looks up every required child by ID. It passes the children
 * to the constructor, or throws naming the first missing ID. inflateGrid builds kind 3 from a
 * gallery grid cell. inflateSelect builds kind 17 from the select screen and wraps the nested
 * banner and toolbar in their own bindings. The getters cast the stored root or map to whatever
 * type the caller expects.
 */
package app.gallery;


import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;
import com.google.android.material.datepicker.MaterialCalendar;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.banner.BannerAdBinding;
import app.binding2.EditorToolbarBinding;
import app.views.ViewFinder;

public final class GalleryBinding {

    public final Object items;
    public final Object idMap;
    public final Object resource;
    public final Object secondary;
    public final Object owner;
    public final Object partner;
    public final Object webView;
    public final Object scripts;
    /** Selects which binding or configuration the generic fields hold. */
    public final int kind;
    /** Kind 1, the image source dialog (dialog_select_image_options): its camera row (llCamera). */
    public final Object cameraView;
    /** The root (items) under the name the grid holders read it by (GalleryCardViewHolder, SquareViewHolder). */
    public final ViewGroup root;

    /**
     * Parameters fill partner, webView, scripts, idMap, resource, secondary and owner in that
     * order; the factories below rely on this positional order, so reordering parameters silently
     * swaps views.
     */
    public GalleryBinding(
        final ViewGroup root,
        final View partner,
        final View webView,
        final View scripts,
        final Object idMap,
        final Object resource,
        final View secondary,
        final Object owner,
        final int kind) {
        this.kind = kind;
        // items and root both hold the same root view; items keeps it as an Object for the casting
        // getters.
        this.items = root;
        this.root = root;
        this.partner = partner;
        this.webView = webView;
        this.scripts = scripts;
        this.idMap = idMap;
        this.resource = resource;
        this.secondary = secondary;
        this.owner = owner;
        // Only kind 1 exposes the third child view as cameraView; every other kind leaves it null.
        this.cameraView = kind == 1 ? scripts : null;
    }

    public static GalleryBinding inflateGrid(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflated against the parent so its layout params apply, but not attached, because the
        // RecyclerView adds the cell itself.
        final View root = inflater.inflate(R.layout.item_grid_gallery, parent, false);
        // id always names the view being looked up, so when a lookup fails the chain falls through
        // with that ID; for example, if file_type is absent, the error names R.id.file_type.
        int id = R.id.duration;
        final AppCompatTextView duration =
            (AppCompatTextView) ViewFinder.findView(R.id.duration, root);
        if (duration != null) {
            id = R.id.file_type;
            final AppCompatTextView fileType =
                (AppCompatTextView) ViewFinder.findView(R.id.file_type, root);
            if (fileType != null) {
                id = R.id.ivFavImg;
                final AppCompatImageView ivFavImg = (AppCompatImageView) ViewFinder.findView(R.id.ivFavImg, root);
                if (ivFavImg != null) {
                    id = R.id.playBtn;
                    final AppCompatImageView playBtn = (AppCompatImageView) ViewFinder.findView(R.id.playBtn, root);
                    if (playBtn != null) {
                        id = R.id.selected;
                        final AppCompatImageView selected = (AppCompatImageView) ViewFinder.findView(R.id.selected, root);
                        if (selected != null) {
                            id = R.id.thumbnail;
                            // The layout's root must be a SquareCardLayout, or this cast throws
                            // before the thumbnail is checked.
                            final SquareCardLayout rootElement = (SquareCardLayout) root;
                            final AppCompatImageView thumbnail =
                                (AppCompatImageView) ViewFinder.findView(R.id.thumbnail, root);
                            if (thumbnail != null) {
                                // Mapping: duration→partner, fileType→webView, ivFavImg→scripts,
                                // playBtn→idMap, selected→resource, root→secondary,
                                // thumbnail→owner.
                                return new GalleryBinding(rootElement, duration, fileType, ivFavImg, playBtn, selected,
                                    rootElement, thumbnail, 3);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its readable resource name for the exception
        // message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getLayout() {
        // Every branch returns the same cast, so any kind whose root is not a ConstraintLayout
        // throws ClassCastException here.
        switch (this.kind) {
            case 4:
            case 11:
            case 12:
            case 13:
                return (ConstraintLayout)this.items;
            default:
                return (ConstraintLayout)this.items;
        }
    }

    public static GalleryBinding inflateSelect(final LayoutInflater inflater) {
        // No parent is given because this is an activity's content root, not a child of an
        // existing view.
        final View root = inflater.inflate(R.layout.activity_select, null, false);
        int id = R.id.emptyLayout;
        final LinearLayoutCompat emptyLayout =
            (LinearLayoutCompat) ViewFinder.findView(R.id.emptyLayout, root);
        if (emptyLayout != null) {
            id = R.id.empty_text;
            final AppCompatTextView emptyText =
                (AppCompatTextView) ViewFinder.findView(R.id.empty_text, root);
            if (emptyText != null) {
                id = R.id.progressBar;
                final RelativeLayout rootElement = (RelativeLayout) root;
                final FrameLayout progressBar =
                    (FrameLayout) ViewFinder.findView(R.id.progressBar, root);
                if (progressBar != null) {
                    id = R.id.rl_banner_ad;
                    final View flNativeContainer =
                        ViewFinder.findView(R.id.rl_banner_ad, root);
                    if (flNativeContainer != null) {
                        // The banner container is a nested layout, so it gets its own binding
                        // instead of being stored as a bare view.
                        final BannerAdBinding setupBanner =
                            BannerAdBinding.bind(flNativeContainer);
                        id = R.id.selectRecycler;
                        final RecyclerView selectRecycler =
                            (RecyclerView) ViewFinder.findView(R.id.selectRecycler, root);
                        if (selectRecycler != null) {
                            id = R.id.toolBarLayout;
                            final View toolBarLayout =
                                ViewFinder.findView(R.id.toolBarLayout, root);
                            if (toolBarLayout != null) {
                                final EditorToolbarBinding tvTitle =
                                    EditorToolbarBinding.bind(toolBarLayout);
                                // Mapping: emptyLayout→partner, emptyText→webView, root→scripts,
                                // progressBar→idMap, banner binding→resource,
                                // selectRecycler→secondary, toolbar binding→owner.
                                return new GalleryBinding(rootElement, emptyLayout,
                                    emptyText, rootElement, progressBar, setupBanner,
                                    selectRecycler, tvTitle, 17);
                            }
                        }
                    }
                }
            }
        }

        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public LinearLayoutCompat getLinearLayout() {
        // All kinds cast the same root, so the caller must know it is a LinearLayoutCompat.
        switch (this.kind) {
            case 1:
            case 8:
                return (LinearLayoutCompat)this.items;
            default:
                return (LinearLayoutCompat)this.items;
        }
    }
    public Map getMap() {
        // Returns a read-only view of idMap, which only works where idMap holds a Map. Kinds 3 and
        // 17 from the factories store views there and would throw ClassCastException.
        switch (this.kind) {
            case 9:
                return Collections.unmodifiableMap((Map)this.idMap);
            default:
                return Collections.unmodifiableMap((Map)this.idMap);
        }
    }

}
