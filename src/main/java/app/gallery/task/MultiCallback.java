/*
 * Applies a colour chosen in the photo editor to either the drawing brush, the selected text's
 * solid colour or one end of its gradient, and on a failed task frees two bitmaps. Both fields are
 * plain Objects that each method casts to the types it needs: a picker-name String and the
 * activity for colour picks, or a Bitmap and a Ref.ObjectRef for failures. A callback built with
 * the wrong pair therefore fails with ClassCastException on first use. Each colour branch writes
 * the activity's colour fields first, then tints the previews and clears and redraws the swatch
 * list, and finally pushes the colour into the brush or text view.
 */
package app.gallery.task;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.ColorAdapter;
import app.binding.TemplateBinding;
import app.brush.BrushStyle;
import app.panel.ActivityPanelHolder;
import app.photo.save.ShapeEditor;
import app.photo.widget.TextArtView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.jvm.internal.Intrinsics;
import photo.ui.layout.EditorLayoutBinding;
import app.sync.BackgroundTask;

/**
 * The colour picker's answer (kind 1): the picked colour goes to the brush (owner COLOR) or to the
 * selected text (TEXT_COLOR, GRADIENT) of the photo editor (payload). The other callbacks that
 * shared this name wait in pending/ as MultiCallback2.
 */
public final class MultiCallback implements BackgroundTask, com.google.android.gms.tasks.OnFailureListener {
   public final int kind;
   /**
    * For colour picks this holds the picker name, which is compared with localized string
    * resources. For failures it holds the bitmap that was scanned.
    */
   public final Object owner;
   /**
    * For colour picks this holds the PhotoEditActivity whose state is changed. For failures it
    * holds a Ref.ObjectRef that wraps a second bitmap.
    */
   public final Object payload;

   /**
    * Stores the three values without checking them, so type and null problems only appear when a
    * method runs.
    */
   public MultiCallback(int kind, Object owner, Object payload) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   /**
    * Chooses a branch by comparing owner with the COLOR, TEXT_COLOR, GRADIENT and GRADIENT_2
    * resource strings; a name that matches none of them changes nothing. The pick is stored in the
    * activity's colour fields first, because later steps read those fields back rather than the
    * select parameter.
    */
   @Override
   public final void applyColorSelection(final int select) {
      String type = (String)this.owner;
      PhotoEditActivity activity = (PhotoEditActivity)this.payload;
      int defaultMode = PhotoEditActivity.DEFAULT_MODE;
      // Kotlin's parameter checks throw right away if either cast value is null, before any editor
      // state is touched.
      Intrinsics.checkNotNullParameter(type, "$type");
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // The comparison uses the current resource text, so callers must pass the same resource
      // string and not a hard-coded literal.
      boolean isColor = Intrinsics.areEqual(type, activity.getResources().getString(R.string.COLOR));
      // The branches share this variable; it is only set when the list's adapter really is a
      // ColorAdapter.
      ColorAdapter colorAdapter = null;
      if (isColor) {
         // primaryColor is written before the brush is updated because the brush reads
         // primaryColor.
         activity.primaryColor = select;
         ActivityPanelHolder holder = activity.viewHolder;
         TemplateBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         // Any missing link in the holder → binding → list chain leaves adapter null, which skips
         // the selection reset.
         if (holder != null && (binding = (TemplateBinding)holder.templateBinding) != null
               && (listView = (RecyclerView)binding.rootView) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            // A freely picked colour matches no preset swatch, so the index is set to -1, which is
            // outside every valid adapter position.
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            TemplateBinding refreshBinding = (TemplateBinding)refreshHolder.templateBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.rootView;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     // The whole list is rebound so that the cleared selection is drawn. This runs
                     // for any adapter type, not only ColorAdapter.
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }

         BrushStyle shapeParams = activity.shapeParams;
         if (shapeParams != null) {
            shapeParams.color = activity.primaryColor;
         }

         ShapeEditor imageSource = activity.imageSource;
         if (imageSource != null) {
            // If an image source exists, shapeParams must also exist; otherwise checkNotNull
            // throws instead of passing null to the shape view.
            Intrinsics.checkNotNull(shapeParams);
            imageSource.shapeView.setCurrentShapeBuilder(shapeParams);
         }
      } else if (Intrinsics.areEqual(type, activity.getResources().getString(R.string.TEXT_COLOR))) {
         // A text colour also sets both gradient ends. Example: picking red leaves tertiary and
         // quaternary both red, so a later GRADIENT pick of blue gives a gradient from blue to
         // red.
         activity.secondaryColor = select;
         activity.tertiaryColor = select;
         activity.quaternaryColor = select;

         ActivityPanelHolder firstHolder = activity.viewHolder;
         if (firstHolder != null) {
            EditorLayoutBinding firstBinding = (EditorLayoutBinding)firstHolder.editorBinding;
            if (firstBinding != null) {
               ImageView firstPreview = (ShapeableImageView)firstBinding.loadingBar;
               if (firstPreview != null) {
                  // SRC_IN replaces the preview's pixels with the colour but keeps their alpha, so
                  // the icon shape is shown filled with the pick.
                  firstPreview.setColorFilter(select, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         ActivityPanelHolder secondHolder = activity.viewHolder;
         if (secondHolder != null) {
            EditorLayoutBinding secondBinding = (EditorLayoutBinding)secondHolder.editorBinding;
            if (secondBinding != null) {
               ImageView secondPreview = (ShapeableImageView)secondBinding.sliderContainer;
               if (secondPreview != null) {
                  secondPreview.setColorFilter(activity.secondaryColor, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         int textColor = activity.secondaryColor;
         // These assignments repeat the values set above, since secondaryColor already equals
         // select.
         activity.tertiaryColor = textColor;
         activity.quaternaryColor = textColor;

         TextArtView selectedView = activity.selectedView;
         if (selectedView != null) {
            selectedView.setColorText(textColor);
         }

         TextArtView indexView = activity.selectedView;
         if (indexView != null) {
            // The view's preset colour index is cleared so that it no longer points at a swatch.
            indexView.setColorIndex(-1);
         }

         ActivityPanelHolder holder = activity.viewHolder;
         EditorLayoutBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         // Text colours use the editor binding's shimmerLayout list, not the template list that
         // the brush branch uses.
         if (holder != null && (binding = (EditorLayoutBinding)holder.editorBinding) != null
               && (listView = (RecyclerView)binding.shimmerLayout) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            EditorLayoutBinding refreshBinding = (EditorLayoutBinding)refreshHolder.editorBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.shimmerLayout;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }
      } else if (Intrinsics.areEqual(type, activity.getResources().getString(R.string.GRADIENT))) {
         // GRADIENT sets only the start colour; quaternaryColor keeps its previous value as the
         // end.
         activity.tertiaryColor = select;

         ActivityPanelHolder previewHolder = activity.viewHolder;
         if (previewHolder != null) {
            EditorLayoutBinding previewBinding = (EditorLayoutBinding)previewHolder.editorBinding;
            if (previewBinding != null) {
               ImageView preview = (ShapeableImageView)previewBinding.loadingBar;
               if (preview != null) {
                  // The start colour is shown on the loadingBar preview, while the end colour is
                  // shown on sliderContainer.
                  preview.setColorFilter(select, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         TextArtView indexView = activity.selectedView;
         if (indexView != null) {
            indexView.setColorIndex(-1);
         }

         ActivityPanelHolder holder = activity.viewHolder;
         EditorLayoutBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         if (holder != null && (binding = (EditorLayoutBinding)holder.editorBinding) != null
               && (listView = (RecyclerView)binding.shimmerLayout) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            EditorLayoutBinding refreshBinding = (EditorLayoutBinding)refreshHolder.editorBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.shimmerLayout;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }

         TextArtView selectedView = activity.selectedView;
         if (selectedView != null) {
            int startColor = activity.tertiaryColor;
            int endColor = activity.quaternaryColor;
            // gradientTop and gradientCenter are plain fields, so only the applyStyle call after
            // they are assigned renders the new pair.
            selectedView.applyStyle();
            selectedView.setColorIndex(-1);
            // Example: with tertiary blue and quaternary red, the top becomes blue and the center
            // red.
            selectedView.gradientTop = startColor;
            selectedView.gradientCenter = endColor;
            selectedView.applyStyle();
         }
      } else if (Intrinsics.areEqual(type, activity.getResources().getString(R.string.GRADIENT_2))) {
         // GRADIENT_2 mirrors the GRADIENT branch for the end colour. Example: if the start is red
         // and the pick is green, the text gradient runs from red to green.
         activity.quaternaryColor = select;

         ActivityPanelHolder previewHolder = activity.viewHolder;
         if (previewHolder != null) {
            EditorLayoutBinding previewBinding = (EditorLayoutBinding)previewHolder.editorBinding;
            if (previewBinding != null) {
               ImageView preview = (ShapeableImageView)previewBinding.sliderContainer;
               if (preview != null) {
                  preview.setColorFilter(select, PorterDuff.Mode.SRC_IN);
               }
            }
         }

         TextArtView indexView = activity.selectedView;
         if (indexView != null) {
            indexView.setColorIndex(-1);
         }

         ActivityPanelHolder holder = activity.viewHolder;
         EditorLayoutBinding binding;
         RecyclerView listView;
         RecyclerView.Adapter adapter;
         if (holder != null && (binding = (EditorLayoutBinding)holder.editorBinding) != null
               && (listView = (RecyclerView)binding.shimmerLayout) != null) {
            adapter = listView.getAdapter();
         } else {
            adapter = null;
         }

         if (adapter instanceof ColorAdapter) {
            colorAdapter = (ColorAdapter)adapter;
         }

         if (colorAdapter != null) {
            colorAdapter.selectedIndex = -1;
         }

         ActivityPanelHolder refreshHolder = activity.viewHolder;
         if (refreshHolder != null) {
            EditorLayoutBinding refreshBinding = (EditorLayoutBinding)refreshHolder.editorBinding;
            if (refreshBinding != null) {
               RecyclerView refreshList = (RecyclerView)refreshBinding.shimmerLayout;
               if (refreshList != null) {
                  RecyclerView.Adapter refreshAdapter = refreshList.getAdapter();
                  if (refreshAdapter != null) {
                     refreshAdapter.notifyDataSetChanged();
                  }
               }
            }
         }

         TextArtView selectedView = activity.selectedView;
         if (selectedView != null) {
            int startColor = activity.tertiaryColor;
            int endColor = activity.quaternaryColor;
            selectedView.applyStyle();
            selectedView.setColorIndex(-1);
            selectedView.gradientTop = startColor;
            selectedView.gradientCenter = endColor;
            // Second style pass, run after both gradient fields hold the current start and end
            // colours.
            selectedView.applyStyle();
         }
      }

   }

    /**
     * Kind 2 (back from MultiCallback2 with the viewer): the text recognition of the viewer's page
     * failed; the scanned bitmap (owner) and the one the scan made (payload's element) are recycled.
     */
    @Override
    public final void onFailure(Exception e) {
        // Both casts must match how the callback was built; payload must not be null, because
        // holder is dereferenced without a check.
        android.graphics.Bitmap bitmap = (android.graphics.Bitmap) this.owner;
        kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) this.payload;
        // Either bitmap may be absent, so each is recycled only if present. After recycle() a
        // bitmap's pixels are released and it must not be drawn again.
        if (bitmap != null) {
            bitmap.recycle();
        }
        // The wrapped element is read when the failure arrives rather than at construction, so it
        // sees whatever bitmap the ref holds at that moment.
        android.graphics.Bitmap heldBitmap = (android.graphics.Bitmap) holder.element;
        if (heldBitmap != null) {
            heldBitmap.recycle();
        }
    }
}
