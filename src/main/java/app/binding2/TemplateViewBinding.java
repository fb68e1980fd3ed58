package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.views.ViewFinder;

// Holds the views of one of several layouts; the Object fields hold whichever views
// the chosen layout binds.
public final class TemplateViewBinding {

    // Identifies which layout the views below were bound from.
    public final int pageSize;
    /**
     * This is always the root of whichever layout was bound. In every other Object field the
     * runtime type depends on pageSize, so check pageSize before casting. A cast chosen for one
     * layout throws ClassCastException on another.
     */
    public final Object database;
    /**
     * This holds the first child looked up by whichever factory built the object, so its class
     * differs per pageSize.
     */
    public final Object addIcon;
    public final Object converters;
    public final Object createAlbumIcon;
    public final Object createAlbumLayout;
    public final Object clearStatement;
    public final Object deleteIcon;
    public final Object deleteTitle;
    public final Object cacheHolder;
    /**
     * The parameter is typed Object, but every factory passes a view here: the shimmer container
     * for pageSize 3, a ConstraintLayout for 2 and a LinearLayoutCompat for 4.
     */
    public final Object mediaDeleteLayout;
    /**
     * With pageSize 2 this holds the ShimmerFrameLayout. With pageSize 3 it holds a
     * ConstraintLayout, and with 4 an AppCompatImageView.
     */
    public final Object cache2;
    public final Object flagStatement;
    public final Object favoriteStatement;
    public final Object albumDao;
    public final Object colorStatement;
    public final Object backupDao;
    public final Object cache;
    /**
     * With pageSize 4 this is the root again, the same object as database. With 2 it is a
     * MaterialTextView, and with 3 a ConstraintLayout.
     */
    public final Object animatedStatement;
    public final Object cacheHolder2;
    public final Object orientationStatement;

    /**
     * Arguments are stored by position, not by meaning: the nth View passed lands in the nth
     * field, whatever that field is called. For example, addIcon holds an AppCompatImageView when
     * pageSize is 4, a MaterialCardView when it is 2 and a MaterialTextView when it is 3.
     * Reordering the parameters or the call-site arguments silently moves views between fields.
     */
    public TemplateViewBinding(ViewGroup database, View addIcon, View converters, View createAlbumIcon,
                      View createAlbumLayout, View clearStatement, View deleteIcon, View deleteTitle,
                      View cacheHolder, Object mediaDeleteLayout, View cache2, Object flagStatement,
                      View favoriteStatement, View albumDao, View colorStatement, View backupDao,
                      View cache, View animatedStatement, View cacheHolder2, View orientationStatement, int pageSize) {
        this.cache2 = cache2;
        this.createAlbumLayout = createAlbumLayout;
        this.albumDao = albumDao;
        this.deleteIcon = deleteIcon;
        this.addIcon = addIcon;
        this.clearStatement = clearStatement;
        this.cacheHolder = cacheHolder;
        this.converters = converters;
        this.deleteTitle = deleteTitle;
        this.database = database;
        this.backupDao = backupDao;
        this.animatedStatement = animatedStatement;
        this.cache = cache;
        this.mediaDeleteLayout = mediaDeleteLayout;
        this.cacheHolder2 = cacheHolder2;
        this.flagStatement = flagStatement;
        this.createAlbumIcon = createAlbumIcon;
        this.colorStatement = colorStatement;
        this.favoriteStatement = favoriteStatement;
        this.orientationStatement = orientationStatement;
        this.pageSize = pageSize;
    }

    /**
     * This binds a view tree the caller has already inflated; it does not inflate one. The lookups
     * run in a fixed order and stop at the first ID that is not found. On success pageSize is 4.
     */
    public static TemplateViewBinding bind(View rootView) {
        int id;
        id = R.id.addIcon;
        // Each lookup casts to the class the layout is expected to declare. If a view with this ID
        // has another class, this throws ClassCastException instead of the missing-view error
        // below.
        AppCompatImageView addIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
        if (addIcon != null) {
            id = R.id.addTitle;
            AppCompatTextView addTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
            if (addTitle != null) {
                id = R.id.createAlbumIcon;
                AppCompatImageView createAlbumIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                if (createAlbumIcon != null) {
                    id = R.id.createAlbumLay;
                    LinearLayoutCompat createAlbumLay = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                    if (createAlbumLay != null) {
                        id = R.id.createAlbumTitle;
                        AppCompatTextView createAlbumTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                        if (createAlbumTitle != null) {
                            id = R.id.deleteIcon;
                            AppCompatImageView deleteIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                            if (deleteIcon != null) {
                                id = R.id.deleteTitle;
                                AppCompatTextView deleteTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                                if (deleteTitle != null) {
                                    id = R.id.mediaAddToLay;
                                    LinearLayoutCompat mediaAddToLay = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                                    if (mediaAddToLay != null) {
                                        id = R.id.mediaDeleteLay;
                                        LinearLayoutCompat mediaDeleteLay = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                                        if (mediaDeleteLay != null) {
                                            id = R.id.mediaFavIcon;
                                            AppCompatImageView mediaFavIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                                            if (mediaFavIcon != null) {
                                                id = R.id.mediaFavLay;
                                                LinearLayoutCompat mediaFavLay = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                                                if (mediaFavLay != null) {
                                                    id = R.id.mediaFavText;
                                                    AppCompatTextView mediaFavText = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (mediaFavText != null) {
                                                        id = R.id.mediaHideIcon;
                                                        AppCompatImageView mediaHideIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                                                        if (mediaHideIcon != null) {
                                                            id = R.id.mediaHideLay;
                                                            LinearLayoutCompat mediaHideLay = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                                                            if (mediaHideLay != null) {
                                                                id = R.id.mediaHideText;
                                                                AppCompatTextView mediaHideText = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                                                                if (mediaHideText != null) {
                                                                    id = R.id.mediaShareLay;
                                                                    LinearLayoutCompat mediaShareLay = (LinearLayoutCompat) ViewFinder.findChildViewById(id, rootView);
                                                                    if (mediaShareLay != null) {
                                                                        // The root is cast only after every earlier child
                                                                        // has been found. A root that is not a
                                                                        // LinearLayoutCompat therefore fails here with
                                                                        // ClassCastException, never with the missing-view
                                                                        // error.
                                                                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;
                                                                        id = R.id.shareIcon;
                                                                        AppCompatImageView shareIcon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (shareIcon != null) {
                                                                            id = R.id.shareTitle;
                                                                            AppCompatTextView shareTitle = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                                                                            if (shareTitle != null) {
                                                                                // rootLayout is passed twice, so with pageSize 4
                                                                                // animatedStatement is the same object as database.
                                                                                // The 4 tells readers of the Object fields that
                                                                                // these are the views of this layout.
                                                                                return new TemplateViewBinding(rootLayout, addIcon, addTitle, createAlbumIcon, createAlbumLay, createAlbumTitle, deleteIcon, deleteTitle, mediaAddToLay, mediaDeleteLay, mediaFavIcon, mediaFavLay, mediaFavText, mediaHideIcon, mediaHideLay, mediaHideText, mediaShareLay, rootLayout, shareIcon, shareTitle, 4);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID assigned, which is the first one that was not found, because
        // each ID is assigned just before its lookup and the nesting stops at the first null. Only
        // that ID is reported, even if later views are also absent.
        String missingId1 = rootView.getResources().getResourceName(id);
        // Any missing view surfaces as a NullPointerException carrying the resource name, so a
        // caller catching that type sees every missing-view case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root comes back detached. Its
     * layout_* attributes from the XML are not applied until a caller adds it to a container with
     * params of its own. The root must be a ConstraintLayout. On success pageSize is 2.
     */
    public static TemplateViewBinding inflateNewsReelsTemplate(LayoutInflater layoutInflater) {
        int id;
        View rootView = layoutInflater.inflate(R.layout.gnt_news_reels_template_view, null, false);
        id = R.id.adBgCardView;
        MaterialCardView adBgCardView = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
        if (adBgCardView != null) {
            id = R.id.ad_icon;
            MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
            if (adIcon != null) {
                id = R.id.adLib_gnt_id_fl_media;
                FrameLayout adLibGntIdFlMedia = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
                if (adLibGntIdFlMedia != null) {
                    id = R.id.adLib_gnt_id_img_blur_media;
                    AppCompatImageView adLibGntIdImgBlurMedia = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                    if (adLibGntIdImgBlurMedia != null) {
                        id = R.id.adLib_gnt_id_img_icon;
                        ShapeableImageView adLibGntIdImgIcon = (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
                        if (adLibGntIdImgIcon != null) {
                            id = R.id.adLib_gnt_id_txt_cta;
                            MaterialTextView adLibGntIdTxtCta = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                            if (adLibGntIdTxtCta != null) {
                                id = R.id.adLib_gnt_id_txt_description;
                                MaterialTextView adLibGntIdTxtDescription = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                if (adLibGntIdTxtDescription != null) {
                                    id = R.id.adLib_gnt_id_txt_primary;
                                    MaterialTextView adLibGntIdTxtPrimary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                    if (adLibGntIdTxtPrimary != null) {
                                        id = R.id.adLib_gnt_id_vg_adView_main;
                                        ConstraintLayout adLibGntIdVgAdViewMain = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                        if (adLibGntIdVgAdViewMain != null) {
                                            id = R.id.adLib_gnt_id_vg_shimmer_main;
                                            ShimmerFrameLayout adLibGntIdVgShimmerMain = (ShimmerFrameLayout) ViewFinder.findChildViewById(id, rootView);
                                            if (adLibGntIdVgShimmerMain != null) {
                                                id = R.id.cl_media;
                                                ConstraintLayout clMedia = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                if (clMedia != null) {
                                                    id = R.id.shimmer_ad_icon;
                                                    MaterialTextView shimmerAdIcon = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (shimmerAdIcon != null) {
                                                        id = R.id.shimmer_adLib_gnt_id_vg_adView_main;
                                                        MaterialCardView shimmerAdLibGntIdVgAdViewMain = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
                                                        if (shimmerAdLibGntIdVgAdViewMain != null) {
                                                            id = R.id.shimmer_adView_main;
                                                            ConstraintLayout shimmerAdViewMain = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                            if (shimmerAdViewMain != null) {
                                                                id = R.id.shimmer_cl_media;
                                                                ConstraintLayout shimmerClMedia = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                                if (shimmerClMedia != null) {
                                                                    id = R.id.shimmer_img_icon;
                                                                    ShapeableImageView shimmerImgIcon = (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
                                                                    if (shimmerImgIcon != null) {
                                                                        id = R.id.shimmer_txt_cta;
                                                                        MaterialTextView shimmerTxtCta = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (shimmerTxtCta != null) {
                                                                            id = R.id.shimmer_txt_description;
                                                                            MaterialTextView shimmerTxtDescription = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                                            if (shimmerTxtDescription != null) {
                                                                                id = R.id.shimmer_txt_primary;
                                                                                MaterialTextView shimmerTxtPrimary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                                                if (shimmerTxtPrimary != null) {
                                                                                    // The root is cast only after all nineteen children
                                                                                    // are found. Here the shimmer container lands in
                                                                                    // cache2, and the shimmer views fill
                                                                                    // favoriteStatement through orientationStatement.
                                                                                    return new TemplateViewBinding((ConstraintLayout) rootView, adBgCardView, adIcon, adLibGntIdFlMedia, adLibGntIdImgBlurMedia, adLibGntIdImgIcon, adLibGntIdTxtCta, adLibGntIdTxtDescription, adLibGntIdTxtPrimary, adLibGntIdVgAdViewMain, adLibGntIdVgShimmerMain, clMedia, shimmerAdIcon, shimmerAdLibGntIdVgAdViewMain, shimmerAdViewMain, shimmerClMedia, shimmerImgIcon, shimmerTxtCta, shimmerTxtDescription, shimmerTxtPrimary, 2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // As in bind, id names the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This uses the same detached inflation as the news-reels template but a different layout. It
     * has no adBgCardView and adds cl_all_ad_data and shimmer counterparts, so every field shifts
     * by one slot compared with pageSize 2. On success pageSize is 3.
     */
    public static TemplateViewBinding inflateVideoTemplate(LayoutInflater layoutInflater) {
        int id;
        View rootView = layoutInflater.inflate(R.layout.gnt_video_template_view, null, false);
        // The chain starts at ad_icon because this layout's lookups do not include adBgCardView.
        // As a result, ad_icon lands in addIcon here, where the news-reels template puts it in
        // converters.
        id = R.id.ad_icon;
        MaterialTextView adIcon = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
        if (adIcon != null) {
            id = R.id.adLib_gnt_id_fl_media;
            FrameLayout adLibGntIdFlMedia = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (adLibGntIdFlMedia != null) {
                id = R.id.adLib_gnt_id_img_blur_media;
                AppCompatImageView adLibGntIdImgBlurMedia = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
                if (adLibGntIdImgBlurMedia != null) {
                    id = R.id.adLib_gnt_id_img_icon;
                    ShapeableImageView adLibGntIdImgIcon = (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
                    if (adLibGntIdImgIcon != null) {
                        id = R.id.adLib_gnt_id_txt_cta;
                        MaterialTextView adLibGntIdTxtCta = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                        if (adLibGntIdTxtCta != null) {
                            id = R.id.adLib_gnt_id_txt_description;
                            MaterialTextView adLibGntIdTxtDescription = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                            if (adLibGntIdTxtDescription != null) {
                                id = R.id.adLib_gnt_id_txt_primary;
                                MaterialTextView adLibGntIdTxtPrimary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                if (adLibGntIdTxtPrimary != null) {
                                    id = R.id.adLib_gnt_id_vg_adView_main;
                                    ConstraintLayout adLibGntIdVgAdViewMain = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                    if (adLibGntIdVgAdViewMain != null) {
                                        id = R.id.adLib_gnt_id_vg_shimmer_main;
                                        ShimmerFrameLayout adLibGntIdVgShimmerMain = (ShimmerFrameLayout) ViewFinder.findChildViewById(id, rootView);
                                        if (adLibGntIdVgShimmerMain != null) {
                                            id = R.id.cl_all_ad_data;
                                            ConstraintLayout clAllAdData = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                            if (clAllAdData != null) {
                                                id = R.id.cl_media;
                                                ConstraintLayout clMedia2 = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                if (clMedia2 != null) {
                                                    id = R.id.shimmer_ad_icon;
                                                    MaterialTextView shimmerAdIcon = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (shimmerAdIcon != null) {
                                                        id = R.id.shimmer_adLib_gnt_id_img_icon;
                                                        ShapeableImageView shimmerAdLibGntIdImgIcon = (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
                                                        if (shimmerAdLibGntIdImgIcon != null) {
                                                            id = R.id.shimmer_adLib_gnt_id_txt_cta;
                                                            MaterialTextView shimmerAdLibGntIdTxtCta = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                            if (shimmerAdLibGntIdTxtCta != null) {
                                                                id = R.id.shimmer_adLib_gnt_id_txt_description;
                                                                MaterialTextView shimmerAdLibGntIdTxtDescription = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                                if (shimmerAdLibGntIdTxtDescription != null) {
                                                                    id = R.id.shimmer_adLib_gnt_id_txt_primary;
                                                                    MaterialTextView shimmerAdLibGntIdTxtPrimary = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
                                                                    if (shimmerAdLibGntIdTxtPrimary != null) {
                                                                        id = R.id.shimmer_adLib_gnt_id_vg_adView_main;
                                                                        ConstraintLayout shimmerAdLibGntIdVgAdViewMain = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                                        if (shimmerAdLibGntIdVgAdViewMain != null) {
                                                                            id = R.id.shimmer_cl_all_ad_data;
                                                                            ConstraintLayout shimmerClAllAdData = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                                            if (shimmerClAllAdData != null) {
                                                                                id = R.id.shimmer_media;
                                                                                ConstraintLayout shimmerMedia = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                                                if (shimmerMedia != null) {
                                                                                    // With pageSize 3 the shimmer container sits in
                                                                                    // mediaDeleteLayout and cache2 holds cl_all_ad_data.
                                                                                    // Code that reads cache2 as a ShimmerFrameLayout
                                                                                    // works only for pageSize 2.
                                                                                    return new TemplateViewBinding((ConstraintLayout) rootView, adIcon, adLibGntIdFlMedia, adLibGntIdImgBlurMedia, adLibGntIdImgIcon, adLibGntIdTxtCta, adLibGntIdTxtDescription, adLibGntIdTxtPrimary, adLibGntIdVgAdViewMain, adLibGntIdVgShimmerMain, clAllAdData, clMedia2, shimmerAdIcon, shimmerAdLibGntIdImgIcon, shimmerAdLibGntIdTxtCta, shimmerAdLibGntIdTxtDescription, shimmerAdLibGntIdTxtPrimary, shimmerAdLibGntIdVgAdViewMain, shimmerClAllAdData, shimmerMedia, 3);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup in this chain that returned null, not necessarily the only
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /** The root of whichever layout was bound. */
    public ViewGroup getRoot() {
        return (ViewGroup) database;
    }

    /**
     * Get the root layout.
     *
     * @return the root: a LinearLayoutCompat for pageSize 4 (bind), else a ConstraintLayout
     */
    public final ViewGroup getLayout() {
        // pageSize 4 (bind) has a LinearLayoutCompat root; every other branch, including default,
        // casts database to ConstraintLayout, which the two template factories pass.
        switch (pageSize) {
            case 4:
                return (LinearLayoutCompat) database;
            case 1:
                final ConstraintLayout constraintLayout;
                constraintLayout = (ConstraintLayout) database;
                return constraintLayout;
            case 2:
                final ConstraintLayout constraintLayout_;
                constraintLayout_ = (ConstraintLayout) database;
                return constraintLayout_;
            case 3:
                final ConstraintLayout constraintLayout__;
                constraintLayout__ = (ConstraintLayout) database;
                return constraintLayout__;
            case 5:
                final ConstraintLayout constraintLayout___;
                constraintLayout___ = (ConstraintLayout) database;
                return constraintLayout___;
            default:
                return (ConstraintLayout) database;
        }
    }
}
