/*
 * Holds references to the views of an editor screen, filled by one of two constructors for two
 * different layouts. The first form stores its parameters under unrelated field names, so the
 * assignments, not the names, tell which view a field holds; the second form mostly keeps matching
 * names. Fields are typed as the widest type both forms share, such as View, ViewGroup or Object,
 * so callers cast to the concrete widget they expect for the form in use. Nothing is inflated or
 * checked here; the binding only keeps what it is given.
 */
package photo.ui.layout;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.viewstate.ViewState;

import com.selvenor.custom.segmentedbutton.SegmentedButton;
import com.selvenor.custom.segmentedbutton.SegmentedButtonGroup;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.lanrofen.custom.StartPointSeekBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

public final class EditorLayoutBinding {
  public final LinearLayoutCompat adjustPanel;

  public final LinearLayoutCompat bottomToolbar;

  public final View bottomDivider;

  public final AppCompatImageView brightnessIcon;

  /**
   * Holds viewSep2 in the first form; PhotoEditHandler writes positive shadow offsets here and "0"
   * otherwise.
   */
  public final AppCompatTextView brightnessLabel;

  /**
   * Typed Object because the first form passes a ViewState and the second a CardView, so a cast
   * that suits one form fails for the other.
   */
  public final Object cardContainer;

  public final AppCompatImageView contrastIcon;

  /**
   * Holds layoutFilter in the first form; PhotoEditHandler writes negative shadow offsets here and
   * "0" otherwise.
   */
  public final AppCompatTextView contrastLabel;

  /**
   * A ConstraintLayout in the first form and a LinearLayoutCompat in the second, hence ViewGroup.
   */
  public final ViewGroup cropPanel;

  /**
   * divider1 to divider4 receive ViewStub parameters in the first form, which stay placeholders
   * until inflated, and image or text views in the second.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final LinearLayoutCompat editorContainer;

  public final LinearLayoutCompat effectPanel;

  public final View extraIcon;

  public final LinearLayoutCompat filterPanel;

  public final AppCompatTextView footerLabel;

  public final AppCompatTextView headerLabel;

  public final AppCompatImageView layoutRoot;

  /**
   * A ViewStub (viewSep1) in the first form but a SegmentedButton in the second.
   */
  public final View layoutStub;

  public final View loadingBar;

  /**
   * A ViewPager2 in the first form and a RecyclerView in the second; both are ViewGroups.
   */
  public final ViewGroup photoList;

  public final ViewGroup rotatePanel;

  public final View segmentGroup;

  /**
   * A StartPointSeekBar only in the second form; the first passes its stickerCancelBtn view.
   */
  public final View seekBar;

  public final View secondaryLayout;

  public final LinearLayoutCompat sideToolbar;

  public final AppCompatImageView saturationIcon;

  public final AppCompatTextView saturationLabel;

  /**
   * A ShimmerFrameLayout in the first form but a RecyclerView in the second.
   */
  public final ViewGroup shimmerLayout;

  public final AppCompatImageView sharpenButton;

  public final AppCompatImageView sharpenIcon;

  public final View sliderWidget;

  public final View sliderContainer;

  /**
   * The root ConstraintLayout in the first form, whose own stickerPanel parameter lands in
   * extraIcon instead.
   */
  public final ViewGroup stickerPanel;

  public final View stickerSeekBar;

  public final AppCompatTextView subtitleLabel;

  public final LinearLayoutCompat textPanel;

  public final AppCompatTextView titleLabel;

  public final LinearLayoutCompat toolbarContainer;

  /**
   * First form: each parameter goes to the field on the left of its assignment, not the one its
   * name suggests; for example rootView becomes stickerPanel and changeBnt becomes layoutRoot.
   * Java requires every final field to be set in each constructor, so a new field must be assigned
   * in both.
   */
  public EditorLayoutBinding(ConstraintLayout rootView, AppCompatImageView changeBnt,
      LinearLayoutCompat bottomChooser, LinearLayoutCompat bottomNavigationChooser,
      AppCompatImageView ivBg11, View bottomNavigation, AppCompatImageView ivImage,
      AppCompatImageView changeBntOne, ConstraintLayout cropButton, ConstraintLayout editButton,
      ProgressBar editImage, ConstraintLayout filterButton, ViewStub viewSep1,
      LinearLayoutCompat mainLayout, ConstraintLayout navigationLayout, AppCompatImageView ivBg3,
      ViewPager2 photoEditImageView, ShimmerFrameLayout rlLayoutShimmer,
      View rootViewLayout, View stickerCancelBtn, View stickerEditButton, View stickerPanel,
      LinearLayoutCompat stickerPanelColors, ViewStub stickerToolbar, AppCompatTextView viewSep2,
      ViewStub txtCrop, RelativeLayout viewSep3, ViewState viewSep4, AppCompatImageView viewState,
      LinearLayoutCompat ivBg12, ViewStub ivImageOne, ViewStub layoutCrop,
      AppCompatTextView layoutFilter, LinearLayoutCompat layoutPortraits, AppCompatTextView txtEdit,
      LinearLayoutCompat layoutRotate, LinearLayoutCompat txtFilter, AppCompatTextView layoutText,
      AppCompatTextView toolbarButtons, AppCompatTextView txtCropSelection,
      AppCompatTextView txtRotateSelection) {
    this.stickerPanel = rootView;
    this.layoutRoot = changeBnt;
    this.toolbarContainer = bottomChooser;
    this.editorContainer = bottomNavigationChooser;
    this.brightnessIcon = ivBg11;
    this.bottomDivider = bottomNavigation;
    this.contrastIcon = ivImage;
    this.sharpenIcon = changeBntOne;
    this.cropPanel = cropButton;
    this.rotatePanel = editButton;
    this.loadingBar = editImage;
    this.sliderContainer = filterButton;
    this.layoutStub = viewSep1;
    this.bottomToolbar = mainLayout;
    this.secondaryLayout = navigationLayout;
    this.saturationIcon = ivBg3;
    this.photoList = photoEditImageView;
    this.shimmerLayout = rlLayoutShimmer;
    this.stickerSeekBar = rootViewLayout;
    this.seekBar = stickerCancelBtn;
    this.segmentGroup = stickerEditButton;
    this.extraIcon = stickerPanel;
    this.sideToolbar = stickerPanelColors;
    this.divider1 = stickerToolbar;
    this.brightnessLabel = viewSep2;
    this.divider2 = txtCrop;
    this.sliderWidget = viewSep3;
    this.cardContainer = viewSep4;
    this.sharpenButton = viewState;
    this.effectPanel = ivBg12;
    this.divider3 = ivImageOne;
    this.divider4 = layoutCrop;
    this.contrastLabel = layoutFilter;
    this.filterPanel = layoutPortraits;
    this.saturationLabel = txtEdit;
    this.adjustPanel = layoutRotate;
    this.textPanel = txtFilter;
    this.headerLabel = layoutText;
    this.footerLabel = toolbarButtons;
    this.subtitleLabel = txtCropSelection;
    this.titleLabel = txtRotateSelection;
  }

  /**
   * Second form: parameters go to same-named fields apart from case, except
   * editorToolbarContainer, slider, layoutExpanded, layoutOutlineOverlay and layoutShiftTransform,
   * which fill toolbarContainer, sliderContainer, layoutStub, secondaryLayout and segmentGroup.
   */
  public EditorLayoutBinding(LinearLayoutCompat editorToolbarContainer,
      ShapeableImageView loadingBar, ShapeableImageView slider,
      SegmentedButton layoutExpanded, LinearLayoutCompat editorContainer,
      RecyclerView photoList, StartPointSeekBar stickerSeekBar,
      SegmentedButton layoutOutlineOverlay,
      SegmentedButtonGroup layoutShiftTransform, AppCompatImageView layoutRoot,
      AppCompatImageView brightnessIcon, AppCompatImageView contrastIcon,
      AppCompatImageView sharpenIcon, LinearLayoutCompat bottomToolBar,
      LinearLayoutCompat sideToolBar, Slider sliderWidget,
      CardView cardContainer, LinearLayoutCompat effectPanel,
      LinearLayoutCompat filterPanel, AppCompatTextView brightnessLabel,
      AppCompatTextView contrastLabel, StartPointSeekBar seekBar,
      AppCompatImageView saturationIcon, AppCompatTextView saturationLabel,
      LinearLayoutCompat adjustPanel, AppCompatImageView sharpenButton,
      LinearLayoutCompat textPanel, AppCompatImageView extraIcon,
      RecyclerView shimmerLayout, LinearLayoutCompat stickerPanel,
      AppCompatTextView headerLabel, LinearLayoutCompat cropPanel,
      LinearLayoutCompat rotatePanel, AppCompatTextView footerLabel,
      AppCompatTextView subtitleLabel, AppCompatTextView titleLabel,
      AppCompatImageView divider1, AppCompatImageView divider2, AppCompatTextView divider3,
      AppCompatTextView divider4, View bottomDivider) {
    this.toolbarContainer = editorToolbarContainer;
    this.loadingBar = loadingBar;
    this.sliderContainer = slider;
    this.layoutStub = layoutExpanded;
    this.editorContainer = editorContainer;
    this.photoList = photoList;
    this.stickerSeekBar = stickerSeekBar;
    this.secondaryLayout = layoutOutlineOverlay;
    this.segmentGroup = layoutShiftTransform;
    this.layoutRoot = layoutRoot;
    this.brightnessIcon = brightnessIcon;
    this.contrastIcon = contrastIcon;
    this.sharpenIcon = sharpenIcon;
    this.bottomToolbar = bottomToolBar;
    this.sideToolbar = sideToolBar;
    this.sliderWidget = sliderWidget;
    this.cardContainer = cardContainer;
    this.effectPanel = effectPanel;
    this.filterPanel = filterPanel;
    this.brightnessLabel = brightnessLabel;
    this.contrastLabel = contrastLabel;
    this.seekBar = seekBar;
    this.saturationIcon = saturationIcon;
    this.saturationLabel = saturationLabel;
    this.adjustPanel = adjustPanel;
    this.sharpenButton = sharpenButton;
    this.textPanel = textPanel;
    this.extraIcon = extraIcon;
    this.shimmerLayout = shimmerLayout;
    this.stickerPanel = stickerPanel;
    this.headerLabel = headerLabel;
    this.cropPanel = cropPanel;
    this.rotatePanel = rotatePanel;
    this.footerLabel = footerLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.bottomDivider = bottomDivider;
  }

  // The photo editor's names for views of the text panel (the second form).
  /** The text colour picker (textColorPicker). */
  public final View getFilterIcon() {
    // On a first-form binding this is the view passed as the stickerPanel parameter.
    return extraIcon;
  }

  /** The opacity tab (opacityBtnLayout). */
  public final View getFilterButton() {
    // On a first-form binding this is the mainLayout parameter.
    return bottomToolbar;
  }

  /** The colour/gradient switch (gradientSegmentedViewBtn). */
  public final View getSliderGroup() {
    // On a first-form binding this is the stickerEditButton view, not a SegmentedButtonGroup.
    return segmentGroup;
  }

  /** The opacity slider's row (opacityLayout). */
  public final View getPropertyPanel() {
    // On a first-form binding this is the stickerPanelColors parameter.
    return sideToolbar;
  }
}
