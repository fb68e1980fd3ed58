/*
 * Reacts to two kinds of taps on the photo editing screen, chosen by the tabIndex fixed at
 * construction. With tabIndex 0, invoke takes a tab id and a logging flag, optionally logs an
 * analytics event, and then switches the visible panels held in the activity's viewHolder for the
 * crop, adjust, filter, brush, sticker or text tool, building a fresh drawing editor for the last
 * three. With any other tabIndex, invoke takes a NavItem and its list position, logs the
 * lowercased filter name, shows the loading frame, starts ScaledBitmapTask on an I/O coroutine
 * scope and moves the FilterAdapter selection. All mutable state lives on the PhotoEditActivity
 * passed in (isPicking, imageSource, strokeSize, the colors, lastText); the handler itself keeps
 * only its two final fields.
 */
package app.photoedit.task;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.crop.CropImageView;
import com.lanrofen.custom.photoeditor.PhotoEditorView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;
import com.google.android.material.slider.Slider;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import app.adapters.FilterAdapter;
import app.animation.ViewState;
import app.binding.TemplateBinding;
import app.binding2.EditorToolbarBinding;
import app.binding2.MultiLayoutBinding;
import app.brush.BrushStyle;
import app.editor.ColorPickerView;
import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import app.json.AppUtils;
import app.photo.save.ShapeEditor;
import androidx.activity.result.ActivityResultLauncher;
import app.emoji.ViewBinder;
import androidx.core.content.ContextCompat;
import app.panel.ActivityPanelHolder;
import photo.ui.layout.EditorLayoutBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.analytics.AnalyticsLogger;
import app.nav.NavItem;

/**
 * Implements Kotlin's Function2 so one instance can be handed to any two-argument callback; the
 * arguments arrive untyped and invoke casts them according to tabIndex, so a caller must pass the
 * pair that matches this instance's mode or the casts throw.
 */
public final class EditorTabClickHandler extends Lambda implements Function2 {

    /**
     * Fixes the mode for the instance's whole life: 0 makes invoke read its arguments as a tab
     * selection, and any other value makes it read them as a filter-list click.
     */
    public final int tabIndex;
    /**
     * Screen whose views, fields and launchers every branch reads and changes; it stays strongly
     * reachable for as long as this handler is.
     */
    public final PhotoEditActivity activity;

    public EditorTabClickHandler(PhotoEditActivity activity, int tabIndex) {
        // Declares arity 2 to the Kotlin Lambda base class, matching the two parameters of
        // Function2.
        super(2);
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every return below hands back this Unit, as a Kotlin function with no result must.
        Unit unit = Unit.INSTANCE;
        int tabIndex = this.tabIndex;
        // Both locals start null and are assigned only inside the branches that use them; one
        // invocation runs exactly one branch, so nothing carries over between tabs.
        Slider slider = null;
        View view = null;
        PhotoEditActivity activity = this.activity;
        switch (tabIndex) {
            case 0:
                // Unboxes the tab id; a non-Number first argument throws ClassCastException and a
                // null one throws NullPointerException.
                int tabId = ((Number) object).intValue();
                // Unboxing a null second argument throws NullPointerException; passing false only
                // suppresses the analytics event, while the panel changes still happen.
                boolean logEvent = (boolean) object2;
                // Once the flag is set, later tab selections are ignored here.
                if (activity.isPicking) {
                    return unit;
                } else {
                    // The flag is set before the tab is identified, so an id matching none of the
                    // six resource integers still sets it and changes nothing else.
                    activity.isPicking = true;
                    // Tab ids are compared with resource integers read on each call; the chain
                    // stops at the first equal value, so if two of these resources shared a value
                    // the later branch could not be reached.
                    if (tabId == activity.getResources().getInteger(R.integer.EDIT_TAB_CROP)) {
                        if (logEvent) {
                            String string = activity.getResources().getString(R.string.IMG_EDIT_CROP_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // Only the event name is passed, with no parameter Bundle; the other
                            // tabs log the same way with their own event string.
                            AnalyticsLogger.logEvent((Bundle) null, string);
                        }
                        ActivityPanelHolder activityPanelHolder = activity.viewHolder;
                        // Crop tab: the crop view is shown, reset and given the rescaled bitmap,
                        // then the filter list is hidden, the crop controls shown and the plain
                        // image view and toolbar hidden. Each view is looked up afresh from
                        // viewHolder and skipped when the holder or the view is null.
                        CropImageView cropImageViewNim = activityPanelHolder != null ? (CropImageView) activityPanelHolder.cropImageView : null;
                        if (cropImageViewNim != null) {
                            cropImageViewNim.setVisibility(0);
                        }
                        ActivityPanelHolder resetImageViewNim = activity.viewHolder;
                        if (resetImageViewNim != null) {
                            CropImageView resetImageViewJava = (CropImageView) resetImageViewNim.cropImageView;
                            if (resetImageViewJava != null) {
                                // Runs before setImageBitmap, so the reset acts on whatever the
                                // crop view held before the fresh bitmap arrives.
                                resetImageViewJava.reset();
                            }
                        }
                        ActivityPanelHolder setImageViewNim = activity.viewHolder;
                        if (setImageViewNim != null) {
                            CropImageView setImageViewJava = (CropImageView) setImageViewNim.cropImageView;
                            if (setImageViewJava != null) {
                                // The bitmap comes from PhotoEditActivity.rescaleActivityBitmap
                                // each time this tab opens, not from a copy kept by this handler.
                                setImageViewJava.setImageBitmap(PhotoEditActivity.rescaleActivityBitmap(activity));
                            }
                        }
                        ActivityPanelHolder recyclerViewNim = activity.viewHolder;
                        RecyclerView recyclerViewJava = (RecyclerView) (recyclerViewNim != null ? (RecyclerView) recyclerViewNim.recyclerView : null);
                        if (recyclerViewJava != null) {
                            recyclerViewJava.setVisibility(8);
                        }
                        ActivityPanelHolder multilayoutNim = activity.viewHolder;
                        MultiLayoutBinding multiLayoutBinding;
                        LinearLayoutCompat cropViewNim = (multilayoutNim == null || (multiLayoutBinding = (MultiLayoutBinding) multilayoutNim.multiLayout) == null) ? null : (LinearLayoutCompat) multiLayoutBinding.cropLayout;
                        if (cropViewNim != null) {
                            cropViewNim.setVisibility(0);
                        }
                        ActivityPanelHolder imageViewNim = activity.viewHolder;
                        AppCompatImageView imageViewJava1 = imageViewNim != null ? (AppCompatImageView) imageViewNim.imageView : null;
                        if (imageViewJava1 != null) {
                            imageViewJava1.setVisibility(8);
                        }
                        ActivityPanelHolder toolbarBindingNim = activity.viewHolder;
                        if (toolbarBindingNim != null) {
                            EditorToolbarBinding toolbarBindingJava = (EditorToolbarBinding) toolbarBindingNim.toolbarBinding;
                            if (toolbarBindingJava != null) {
                                // The toolbar is hidden through the shared view local, which stays
                                // null and skips the call when the holder or its toolbar binding
                                // is missing.
                                view = toolbarBindingJava.toolbarLayout;
                            }
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    } else if (tabId == activity.getResources().getInteger(R.integer.EDIT_TAB_ADJUST)) {
                        if (logEvent) {
                            String string = activity.getResources().getString(R.string.IMG_EDIT_ADJUST_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.logEvent((Bundle) null, string);
                        }
                        // Adjust tab: the editor mode is set from the BRIGHTNESS resource integer
                        // before the panels change; the GPU image view then replaces the recycler
                        // and plain image views and galleryBinding.items is shown.
                        int mode = activity.getResources().getInteger(R.integer.BRIGHTNESS);
                        activity.setEditorMode(mode);
                        ActivityPanelHolder imageViewNim = activity.viewHolder;
                        RecyclerView imageViewJava1 = (RecyclerView) (imageViewNim != null ? (RecyclerView) imageViewNim.recyclerView : null);
                        if (imageViewJava1 != null) {
                            imageViewJava1.setVisibility(8);
                        }
                        ActivityPanelHolder imageViewNim2 = activity.viewHolder;
                        AppCompatImageView imageViewJava2 = imageViewNim2 != null ? (AppCompatImageView) imageViewNim2.imageView : null;
                        if (imageViewJava2 != null) {
                            imageViewJava2.setVisibility(8);
                        }
                        ActivityPanelHolder mSeekBarViewNim = activity.viewHolder;
                        GPUImageView mSeekBarViewJava = mSeekBarViewNim != null ? (GPUImageView) mSeekBarViewNim.gpuImageView : null;
                        if (mSeekBarViewJava != null) {
                            mSeekBarViewJava.setVisibility(0);
                        }
                        ActivityPanelHolder galleryBindingNim = activity.viewHolder;
                        GalleryBinding galleryBinding;
                        LinearLayoutCompat scissorsViewNim = (galleryBindingNim == null || (galleryBinding = (GalleryBinding) galleryBindingNim.galleryBinding) == null) ? null : (LinearLayoutCompat) galleryBinding.items;
                        if (scissorsViewNim != null) {
                            scissorsViewNim.setVisibility(0);
                        }
                        ActivityPanelHolder toolbarBindingNim2 = activity.viewHolder;
                        if (toolbarBindingNim2 != null) {
                            EditorToolbarBinding toolbarBindingJava2 = (EditorToolbarBinding) toolbarBindingNim2.toolbarBinding;
                            if (toolbarBindingJava2 != null) {
                                view = toolbarBindingJava2.toolbarLayout;
                            }
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    } else if (tabId == activity.getResources().getInteger(R.integer.EDIT_TAB_FILTER)) {
                        if (logEvent) {
                            String string = activity.getResources().getString(R.string.IMG_EDIT_FILTER_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.logEvent((Bundle) null, string);
                        }
                        // Filter tab: the plain image view receives the rescaled bitmap first and
                        // is made visible last, after the list is hidden, the tertiary panel shown
                        // and the toolbar hidden.
                        ActivityPanelHolder dialogNim = activity.viewHolder;
                        if (dialogNim != null) {
                            AppCompatImageView dialogImageView = (AppCompatImageView) dialogNim.imageView;
                            if (dialogImageView != null) {
                                dialogImageView.setImageBitmap(PhotoEditActivity.rescaleActivityBitmap(activity));
                            }
                        }
                        ActivityPanelHolder filterListNim = activity.viewHolder;
                        RecyclerView filterListJava = (RecyclerView) (filterListNim != null ? (RecyclerView) filterListNim.recyclerView : null);
                        if (filterListJava != null) {
                            filterListJava.setVisibility(8);
                        }
                        ActivityPanelHolder tertiaryViewNim = activity.viewHolder;
                        ViewState viewState;
                        LinearLayoutCompat tertiaryViewJava = (tertiaryViewNim == null || (viewState = (ViewState) tertiaryViewNim.viewState) == null) ? null : (LinearLayoutCompat) viewState.tertiary;
                        if (tertiaryViewJava != null) {
                            tertiaryViewJava.setVisibility(0);
                        }
                        ActivityPanelHolder toolbarViewNim = activity.viewHolder;
                        EditorToolbarBinding toolbarViewJava = (EditorToolbarBinding) (toolbarViewNim != null ? (EditorToolbarBinding) toolbarViewNim.toolbarBinding : null);
                        View toolbarView = toolbarViewJava != null ? toolbarViewJava.toolbarLayout : null;
                        if (toolbarView != null) {
                            toolbarView.setVisibility(8);
                        }
                        ActivityPanelHolder filterImageViewNim = activity.viewHolder;
                        AppCompatImageView filterImageViewJava = filterImageViewNim != null ? (AppCompatImageView) filterImageViewNim.imageView : null;
                        if (filterImageViewJava != null) {
                            filterImageViewJava.setVisibility(0);
                        }
                    } else if (tabId == activity.getResources().getInteger(R.integer.EDIT_TAB_BRUSH)) {
                        if (logEvent) {
                            String string = activity.getResources().getString(R.string.IMG_EDIT_BRUSH_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.logEvent((Bundle) null, string);
                        }
                        // Brush tab: the bitmap is wrapped in a BitmapDrawable built with the
                        // activity's Resources, which gives the drawable the screen density, and
                        // handed to the editor view's image source as its palette drawable.
                        Resources galleryIcons = activity.getResources();
                        Bitmap bitmapDecodeDrawable = PhotoEditActivity.rescaleActivityBitmap(activity);
                        BitmapDrawable layoutBackground = new BitmapDrawable(galleryIcons, bitmapDecodeDrawable);
                        ActivityPanelHolder mListenerNim = activity.viewHolder;
                        if (mListenerNim != null) {
                            PhotoEditorView paletteEditorView = (PhotoEditorView) mListenerNim.photoEditorView;
                            if (paletteEditorView != null) {
                                ColorPickerView mListenerJava = paletteEditorView.getMImgSource();
                                if (mListenerJava != null) {
                                    mListenerJava.setPaletteDrawable(layoutBackground);
                                }
                            }
                        }
                        ActivityPanelHolder binding = activity.viewHolder;
                        RecyclerView adapterJava = (RecyclerView) (binding != null ? (RecyclerView) binding.recyclerView : null);
                        if (adapterJava != null) {
                            adapterJava.setVisibility(8);
                        }
                        ActivityPanelHolder extraRelativeNim = activity.viewHolder;
                        TemplateBinding templateBinding;
                        LinearLayoutCompat extraRelativeJava = (extraRelativeNim == null || (templateBinding = (TemplateBinding) extraRelativeNim.templateBinding) == null) ? null : (LinearLayoutCompat) templateBinding.extraView;
                        if (extraRelativeJava != null) {
                            extraRelativeJava.setVisibility(0);
                        }
                        ActivityPanelHolder imageViewNim = activity.viewHolder;
                        AppCompatImageView imageViewJava = imageViewNim != null ? (AppCompatImageView) imageViewNim.imageView : null;
                        if (imageViewJava != null) {
                            imageViewJava.setVisibility(8);
                        }
                        ActivityPanelHolder photoEditorViewNim = activity.viewHolder;
                        PhotoEditorView photoEditorViewJava = (PhotoEditorView) (photoEditorViewNim != null ? (PhotoEditorView) photoEditorViewNim.photoEditorView : null);
                        if (photoEditorViewJava != null) {
                            photoEditorViewJava.setVisibility(0);
                        }
                        // Set before the BrushStyle below is built because the style copies this
                        // field; the same 50 later moves the slider, so brush size and slider
                        // start equal.
                        activity.strokeSize = 50.0F;
                        ActivityPanelHolder toolbarViewNim = activity.viewHolder;
                        EditorToolbarBinding toolbarViewJava = (EditorToolbarBinding) (toolbarViewNim != null ? (EditorToolbarBinding) toolbarViewNim.toolbarBinding : null);
                        View toolbarView = toolbarViewJava != null ? toolbarViewJava.toolbarLayout : null;
                        if (toolbarView != null) {
                            toolbarView.setVisibility(8);
                        }
                        // Assigned here, ahead of building the brush style, which copies this
                        // color into its color field.
                        activity.primaryColor = ContextCompat.getColor(activity, R.color.colorPrimary);
                        ActivityPanelHolder mMultiTouchListenerNim = activity.viewHolder;
                        if (mMultiTouchListenerNim != null) {
                            PhotoEditorView adjustViewJava = (PhotoEditorView) mMultiTouchListenerNim.photoEditorView;
                            // Unlike the null-tolerant lookups around it, this check throws when
                            // viewHolder exists but its photoEditorView is null.
                            Intrinsics.checkNotNullExpressionValue(adjustViewJava, "brushImageView");
                            ViewBinder mPhotoEditorViewNim = new ViewBinder(activity, adjustViewJava);
                            // Each time this tab opens, a new ShapeEditor replaces
                            // activity.imageSource, and the calls that follow act on that new
                            // instance.
                            activity.imageSource = new ShapeEditor(mPhotoEditorViewNim);
                        }
                        ShapeEditor mPhotoEditorViewJava = activity.imageSource;
                        if (mPhotoEditorViewJava != null) {
                            // Brushing is switched on only here; the sticker and text tabs build
                            // their own editor with it switched off.
                            mPhotoEditorViewJava.setBrushEnabled(true);
                        }
                        // The same BrushStyle instance is stored in activity.shapeParams and
                        // passed to the editor's builder as its current shape builder.
                        BrushStyle brushShapeBuilder = new BrushStyle();
                        activity.shapeParams = brushShapeBuilder;
                        brushShapeBuilder.size = activity.strokeSize;
                        brushShapeBuilder.color = activity.primaryColor;
                        ShapeEditor shapeBuilderJava = activity.imageSource;
                        if (shapeBuilderJava != null) {
                            shapeBuilderJava.builder.setCurrentShapeBuilder(brushShapeBuilder);
                        }
                        ActivityPanelHolder viewNim = activity.viewHolder;
                        if (viewNim != null) {
                            TemplateBinding toolbarViewNim2 = (TemplateBinding) viewNim.templateBinding;
                            if (toolbarViewNim2 != null) {
                                // slider and view are set to the same Slider, and view serves as
                                // the null test before setValue; the Material Slider requires the
                                // value, here 50, to lie within its configured range.
                                slider = (Slider) toolbarViewNim2.sideView;
                                view = slider;
                            }
                        }
                        if (view != null) {
                            slider.setValue(activity.strokeSize);
                        }
                    } else if (tabId == activity.getResources().getInteger(R.integer.EDIT_TAB_STICKER)) {
                        if (logEvent) {
                            String string = activity.getResources().getString(R.string.IMG_EDIT_STCKR_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.logEvent((Bundle) null, string);
                        }
                        // Sticker tab: the editor view gets the same palette drawable as in the
                        // brush tab and is shown over the plain image; the ShapeEditor is rebuilt
                        // with brushing off, the toolbar title is set, StickerActivity is started
                        // and the toolbar layout is hidden.
                        Resources galleryIcons = activity.getResources();
                        Bitmap bitmapDecodeDrawable = PhotoEditActivity.rescaleActivityBitmap(activity);
                        BitmapDrawable layoutBackground = new BitmapDrawable(galleryIcons, bitmapDecodeDrawable);
                        ActivityPanelHolder mListenerNim = activity.viewHolder;
                        if (mListenerNim != null) {
                            PhotoEditorView paletteEditorView = (PhotoEditorView) mListenerNim.photoEditorView;
                            if (paletteEditorView != null) {
                                ColorPickerView mListenerJava = paletteEditorView.getMImgSource();
                                if (mListenerJava != null) {
                                    mListenerJava.setPaletteDrawable(layoutBackground);
                                }
                            }
                        }
                        ActivityPanelHolder currentOptionNim = activity.viewHolder;
                        AppCompatImageView currentOptionJava = currentOptionNim != null ? (AppCompatImageView) currentOptionNim.imageView : null;
                        if (currentOptionJava != null) {
                            currentOptionJava.setVisibility(8);
                        }
                        ActivityPanelHolder dialogNim = activity.viewHolder;
                        PhotoEditorView dialogJava = (PhotoEditorView) (dialogNim != null ? (PhotoEditorView) dialogNim.photoEditorView : null);
                        if (dialogJava != null) {
                            dialogJava.setVisibility(0);
                        }
                        ActivityPanelHolder brushImageViewNim = activity.viewHolder;
                        if (brushImageViewNim != null) {
                            PhotoEditorView brushImageViewJava = (PhotoEditorView) brushImageViewNim.photoEditorView;
                            Intrinsics.checkNotNullExpressionValue(brushImageViewJava, "brushImageView");
                            ViewBinder mPhotoEditorViewNim = new ViewBinder(activity, brushImageViewJava);
                            activity.imageSource = new ShapeEditor(mPhotoEditorViewNim);
                        }
                        ShapeEditor mPhotoEditorViewJava = activity.imageSource;
                        if (mPhotoEditorViewJava != null) {
                            mPhotoEditorViewJava.setBrushEnabled(false);
                        }
                        ActivityPanelHolder eraseModeViewNim = activity.viewHolder;
                        EditorToolbarBinding eraseModeBinding;
                        AppCompatTextView eraseModeViewJava = (eraseModeViewNim == null || (eraseModeBinding = (EditorToolbarBinding) eraseModeViewNim.toolbarBinding) == null) ? null : eraseModeBinding.titleText;
                        if (eraseModeViewJava != null) {
                            AppUtils.setTextFromResource(activity, R.string.sticker, eraseModeViewJava);
                        }
                        // StickerActivity goes through the activity's registered launcher with no
                        // launch options, so its result reaches that launcher's callback rather
                        // than this method; with no launcher nothing starts, yet the panel changes
                        // around it still apply.
                        Intent intent = new Intent(activity, StickerActivity.class);
                        ActivityResultLauncher mFaceEditorNim = activity.pickImageLauncher;
                        if (mFaceEditorNim != null) {
                            mFaceEditorNim.launch(intent, null);
                        }
                        ActivityPanelHolder seekbarViewNim = activity.viewHolder;
                        if (seekbarViewNim != null) {
                            EditorToolbarBinding seekbarViewJava = (EditorToolbarBinding) seekbarViewNim.toolbarBinding;
                            if (seekbarViewJava != null) {
                                view = seekbarViewJava.toolbarLayout;
                            }
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    } else if (tabId == activity.getResources().getInteger(R.integer.EDIT_TAB_TEXT)) {
                        if (logEvent) {
                            String string = activity.getResources().getString(R.string.IMG_EDIT_TEXT_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsLogger.logEvent((Bundle) null, string);
                        }
                        // Text tab: the same palette setup as the brush tab, then the list and
                        // plain image view are hidden, editorLayout's rotatePanel and the editor
                        // view are shown and the toolbar layout is hidden.
                        Resources galleryIcons = activity.getResources();
                        Bitmap bitmapDecodeDrawable = PhotoEditActivity.rescaleActivityBitmap(activity);
                        BitmapDrawable layoutBackground = new BitmapDrawable(galleryIcons, bitmapDecodeDrawable);
                        ActivityPanelHolder mListenerNim = activity.viewHolder;
                        if (mListenerNim != null) {
                            PhotoEditorView paletteEditorView = (PhotoEditorView) mListenerNim.photoEditorView;
                            if (paletteEditorView != null) {
                                ColorPickerView mListenerJava = paletteEditorView.getMImgSource();
                                if (mListenerJava != null) {
                                    mListenerJava.setPaletteDrawable(layoutBackground);
                                }
                            }
                        }
                        ActivityPanelHolder currentOptionNim = activity.viewHolder;
                        RecyclerView currentOptionJava = (RecyclerView) (currentOptionNim != null ? (RecyclerView) currentOptionNim.recyclerView : null);
                        if (currentOptionJava != null) {
                            currentOptionJava.setVisibility(8);
                        }
                        ActivityPanelHolder currentFontNim = activity.viewHolder;
                        EditorLayoutBinding editorLayoutBinding;
                        LinearLayoutCompat currentFontJava = (currentFontNim == null || (editorLayoutBinding = (EditorLayoutBinding) currentFontNim.editorLayout) == null) ? null : (LinearLayoutCompat) editorLayoutBinding.rotatePanel;
                        if (currentFontJava != null) {
                            currentFontJava.setVisibility(0);
                        }
                        ActivityPanelHolder currentFontViewNim = activity.viewHolder;
                        AppCompatImageView currentFontViewJava = (AppCompatImageView) (currentFontViewNim != null ? (AppCompatImageView) currentFontViewNim.imageView : null);
                        if (currentFontViewJava != null) {
                            currentFontViewJava.setVisibility(8);
                        }
                        ActivityPanelHolder panelNim = activity.viewHolder;
                        EditorToolbarBinding panelBinding;
                        View toolbarLayout = (panelNim == null || (panelBinding = (EditorToolbarBinding) panelNim.toolbarBinding) == null) ? null : panelBinding.toolbarLayout;
                        if (toolbarLayout != null) {
                            toolbarLayout.setVisibility(8);
                        }
                        ActivityPanelHolder editorLayoutNim = activity.viewHolder;
                        PhotoEditorView photoEditorViewJava1 = (PhotoEditorView) (editorLayoutNim != null ? (PhotoEditorView) editorLayoutNim.photoEditorView : null);
                        if (photoEditorViewJava1 != null) {
                            photoEditorViewJava1.setVisibility(0);
                        }
                        // secondaryColor and the new ShapeEditor are both set before
                        // applyDialogColors, which is the last step of this branch.
                        activity.secondaryColor = ContextCompat.getColor(activity, R.color.colorPrimary);
                        ActivityPanelHolder photoEditorViewNim = activity.viewHolder;
                        if (photoEditorViewNim != null) {
                            PhotoEditorView photoEditorViewJava2 = (PhotoEditorView) photoEditorViewNim.photoEditorView;
                            Intrinsics.checkNotNullExpressionValue(photoEditorViewJava2, "brushImageView");
                            ViewBinder mPhotoEditorViewNim = new ViewBinder(activity, photoEditorViewJava2);
                            activity.imageSource = new ShapeEditor(mPhotoEditorViewNim);
                        }
                        ShapeEditor mPhotoEditorViewJava = activity.imageSource;
                        if (mPhotoEditorViewJava != null) {
                            mPhotoEditorViewJava.setBrushEnabled(false);
                        }
                        activity.applyDialogColors();
                    }
                    // Reached after any tab branch and also when no tab id matched, in which case
                    // only isPicking changed.
                    return unit;
                }
            default:
                // Filter-list click: the first argument is the tapped item and the second its
                // adapter position.
                NavItem navItem = (NavItem) object;
                int filterIndex = ((Number) object2).intValue();
                // Throws if navItem is null, before any state on the activity has changed.
                Intrinsics.checkNotNullParameter(navItem, "navItem");
                FilterAdapter mStringResourceNim = activity.cropHelper;
                // A missing adapter or a tap on the already selected item returns at once, with no
                // analytics, loading frame or filter work; for example with selectedPosition 3, a
                // tap at 3 stops here and a tap at 5 continues.
                if (mStringResourceNim == null || mStringResourceNim.selectedPosition == filterIndex) {
                    return unit;
                }
                // Filter names come from the intentSenderLauncher list on the sticker helper,
                // indexed by the same position as the adapter, so the two must stay aligned; a
                // position outside the list throws IndexOutOfBoundsException.
                ArrayList mPermissionCheckerNim = activity.getStickerHelper().intentSenderLauncher;
                FilterAdapter listenerNim = activity.cropHelper;
                // Re-reads cropHelper and throws if it has become null since the check above.
                Intrinsics.checkNotNull(listenerNim);
                // The name is read at filterIndex, the tapped item, before selectedPosition is
                // moved to it at the end of this branch. Locale.ROOT keeps the lowercasing the same on every
                // device locale, for example a Turkish locale would otherwise change how "I"
                // lowers.
                Object mPermissionCheckerJava = mPermissionCheckerNim.get(filterIndex);
                Intrinsics.checkNotNullExpressionValue(mPermissionCheckerJava, "get(...)");
                String mPermissionChecker = ((String) mPermissionCheckerJava).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(mPermissionChecker, "toLowerCase(...)");
                // Stored on the activity and then used as the value of the analytics parameter
                // below.
                activity.lastText = mPermissionChecker;
                String string = AppUtils.getCheckedResource(activity, R.string.IMG_EDIT_FILTER_CLICK_EVENT, "getString(...)");
                Bundle bundle = new Bundle();
                // The parameter key is the FILTER string resource and the value is the lowercased
                // name, so a list entry "Vintage" is logged as "vintage".
                bundle.putString(activity.getResources().getString(R.string.FILTER), activity.lastText);
                AnalyticsLogger.logEvent(bundle, string);
                ActivityPanelHolder mStringResourceNim2 = activity.viewHolder;
                // The loading frame is made visible before the background task is launched, so it
                // is already showing while the filter work runs.
                FrameLayout mStringResourceNim2Java = (FrameLayout) (mStringResourceNim2 != null ? (FrameLayout) mStringResourceNim2.loadingFrame : null);
                if (mStringResourceNim2Java != null) {
                    mStringResourceNim2Java.setVisibility(0);
                }
                ActivityPanelHolder mInterstitialAdNim = activity.viewHolder;
                FrameLayout mInterstitialAdJava = (FrameLayout) (mInterstitialAdNim != null ? (FrameLayout) mInterstitialAdNim.loadingFrame : null);
                if (mInterstitialAdJava != null) {
                    mInterstitialAdJava.setVisibility(0);
                }
                // Apply the chosen filter in the background, then move the adapter's selection.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScaledBitmapTask(activity, navItem, null));
                FilterAdapter mCategoryAdapterNim = activity.cropHelper;
                if (mCategoryAdapterNim != null) {
                    // With -1 the adapter records -1 and notifyItemChanged receives -1; the
                    // previously selected row is not notified on this path.
                    if (filterIndex == -1) {
                        mCategoryAdapterNim.selectedPosition = filterIndex;
                        mCategoryAdapterNim.notifyItemChanged(filterIndex, "UPDATE");
                    } else {
                        // The old row is notified before selectedPosition is overwritten, since
                        // its index is lost afterwards; with 2 selected and a tap at 5, row 2 is
                        // refreshed, 5 is stored and row 5 is refreshed. The "UPDATE" payload
                        // reaches the adapter's payload-aware bind for each row.
                        mCategoryAdapterNim.notifyItemChanged(mCategoryAdapterNim.selectedPosition, "UPDATE");
                        mCategoryAdapterNim.selectedPosition = filterIndex;
                        mCategoryAdapterNim.notifyItemChanged(filterIndex, "UPDATE");
                    }
                }
                return unit;
        }
    }
}
