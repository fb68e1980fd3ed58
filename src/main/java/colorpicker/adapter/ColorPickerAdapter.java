/*
 * Feeds a RecyclerView a row of picker cells built from an int array of colors. Position 0 is a
 * gallery cell and every other position is a color cell. onCreateViewHolder inflates one of two
 * layouts, looks up the required child views and wraps them in a binding and a holder.
 * onBindViewHolder then fills each cell. Both cell kinds read the shared enabled flag and get a
 * click handler built from the adapter and the position.
 */
package colorpicker.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ai.avatar.adapter.ActionDispatcher;
import app.analytics.AnalyticsLogger;
import app.animation.update.ItemClickListener;
import app.bitset.ViewActionHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;
import app.imaging.TypedHolder;
import app.prefs2.CameraController;
import app.ui.dispatch.ViewInflater;
import app.views.ViewFinder;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Activity activity;

  /**
   * The item count equals the length of this array, and each position reads the entry at the same
   * index.
   */
  public final int[] colors;

  /**
   * Starts at -1, which matches no position, so every color cell gets the default border until a
   * position is stored here.
   */
  public int selectedIndex;

  public final Function0 colorListener;

  public final Function0 galleryListener;

  public final Function1 itemListener;

  /**
   * Always 1, which differs from ColorViewHolder.TYPE_GALLERY (0), so the two layouts never share
   * a view type.
   */
  public final int colorViewType;
  /**
   * Read only at bind time, so a change shows only on cells bound afterwards.
   */
  public boolean enabled;

  public ColorPickerAdapter(Activity activity, int[] colors, Function0 galleryListener,
                            Function0 colorListener, ActionDispatcher itemListener) {
    // Only the activity is null-checked; the color array and the listeners are stored as given.
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    this.colors = colors;
    this.galleryListener = galleryListener;
    this.colorListener = colorListener;
    this.itemListener = itemListener;
    this.selectedIndex = -1;
    this.colorViewType = 1;
  }

  @Override
  public int getItemCount() {
    return colors.length;
  }

  @Override
  public int getItemViewType(int position) {
    // For example, position 0 gives 0 (gallery) and position 3 gives 1 (color cell).
    return (position == 0) ? ColorViewHolder.TYPE_GALLERY : colorViewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    if (holder instanceof GalleryViewHolder) {
      final GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
      int color = colors[position];
      TypedHolder binding = galleryViewHolder.binding;
      binding.getLinearLayout().setEnabled(galleryViewHolder.adapter.enabled);
      LinearLayoutCompat root = binding.getLinearLayout();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      app.gallery.task.GalleryUtils.setOnClickAction(root, new ViewActionHandler(position, 1, galleryViewHolder.adapter));
    } else if (holder instanceof ColorViewHolder) {
      final ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
      int color = colors[position];
      AppCompatImageView imgBorder;
      ShapeableImageView imgColor;
      final ColorPickerAdapter adapter = colorViewHolder.adapter;
      CameraController binding = colorViewHolder.binding;
      // Positions 2 and 4 show fixed icons with the border hidden. Any other color position shows
      // a tinted square.
      switch (position) {
          case 2: {
              imgColor = (ShapeableImageView) binding.callback;
              imgColor.setImageResource(R.drawable.ic_remove_bg_color_picker);
              imgBorder = (AppCompatImageView) binding.secondary;
              Intrinsics.checkNotNullExpressionValue(imgBorder, "imgBorder");
              imgBorder.setVisibility(View.GONE);
          }
          break;
          case 4: {
              imgColor = (ShapeableImageView) binding.callback;
              imgColor.setImageResource(R.drawable.ic_transparent_round);
              imgBorder = (AppCompatImageView) binding.secondary;
              Intrinsics.checkNotNullExpressionValue(imgBorder, "imgBorder");
              imgBorder.setVisibility(View.GONE);
          }
          break;
          default: {
              // Visibility is set back to VISIBLE because a recycled holder last bound at position
              // 2 or 4 would still have its border GONE.
              imgBorder = (AppCompatImageView) binding.secondary;
              Intrinsics.checkNotNullExpressionValue(imgBorder, "imgBorder");
              imgBorder.setVisibility(View.VISIBLE);
              Drawable drawable = AnalyticsLogger.getDrawable(adapter.activity, R.drawable.ic_color_square_bg);
              // Throws if the drawable lookup returned null, so the bind fails instead of tinting
              // nothing.
              Intrinsics.checkNotNull(drawable);
              DrawableCompat.setTint(drawable, color);
              imgColor = (ShapeableImageView) binding.callback;
              imgColor.setImageDrawable(drawable);
              // Exactly one cell, the one whose position equals selectedIndex, gets the
              // highlighted border; all others get the default one.
              if (adapter.selectedIndex == position) {
                  imgBorder = (AppCompatImageView) binding.secondary;
                  imgBorder.setBackground(AnalyticsLogger.getDrawable(adapter.activity, R.drawable.ic_color_square_border));
              } else {
                  imgBorder = (AppCompatImageView) binding.secondary;
                  imgBorder.setBackground(AnalyticsLogger.getDrawable(adapter.activity, R.drawable.ic_color_square_default));
              }
          }
          break;
      }
      // Applied after the switch so that every branch, including the fixed-icon cells, respects
      // the flag.
      binding.getLayout().setEnabled(adapter.enabled);
      binding.getLayout().setOnClickListener(new ItemClickListener(adapter, position, 1));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    if (viewType == ColorViewHolder.TYPE_GALLERY) {
      View itemView = ViewInflater.inflate(parent, R.layout.item_remove_bg_gallery, parent, false);
      int imgColor = R.id.imgColor;
      AppCompatImageView imgColor2 = (AppCompatImageView) ViewFinder.findRequiredView(imgColor, itemView);

      // A missing imgColor child throws with the resource name of the missing id.
      if (imgColor2 == null) {
        imgColor = R.id.imgColor;
        throw new NullPointerException("Missing required view with ID: ".concat(
                itemView.getResources().getResourceName(imgColor)));
      }

      // The inflated root itself must be a LinearLayoutCompat, or this cast throws.
      LinearLayoutCompat itemRoot = (LinearLayoutCompat) itemView;
      TypedHolder binding = new TypedHolder(
              4, itemRoot, imgColor2, itemRoot);
      return new GalleryViewHolder(this, binding);
    } else if (viewType == colorViewType) {
      View view = ViewInflater.inflate(parent, R.layout.item_remove_bg_color, parent, false);
      // imgView always holds the id of the view being looked up, so the exception below names the
      // first child that was missing.
      int imgView = R.id.imgBorder;
      AppCompatImageView imgBorder = (AppCompatImageView) ViewFinder.findRequiredView(imgView, view);
      if (imgBorder != null) {
        imgView = R.id.imgColor;
        ShapeableImageView imgColor = (ShapeableImageView) ViewFinder.findRequiredView(imgView, view);
        if (imgColor != null) {
          imgView = R.id.squareColor;
          RelativeLayout squareColor = (RelativeLayout) ViewFinder.findRequiredView(imgView, view);
          // All three children are required. For example, if imgBorder and imgColor are found but
          // squareColor is not, imgView is R.id.squareColor when the code falls through to the
          // throw.
          if (squareColor != null) {
            LinearLayoutCompat root1 = (LinearLayoutCompat) view;
            CameraController binding = new CameraController(root1, imgBorder, imgColor, squareColor, 7);
            return new ColorViewHolder(this, binding);
          }
        }
      } else {
        imgView = R.id.imgBorder;
      }
      throw new NullPointerException("Missing required view with ID: ".concat(
              view.getResources().getResourceName(imgView)));
    } else {
      // Any view type other than 0 or 1 ends here. Passing null makes this check throw a
      // NullPointerException, so the null return is never reached.
      Intrinsics.checkNotNull(null);
      return null;
    }
  }
}
