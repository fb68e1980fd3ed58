/*
 * Handles callbacks for the photo editor activity it holds: menu clicks that switch adjustment
 * modes, slider changes for the selected text art, and the result of a sticker pick. Each method
 * works only on the host activity's fields and views, reaching views through its viewHolder chain
 * and quietly skipping a step when any link in that chain is null. The kind value, fixed at
 * construction, matters only to the slider callback: kind 2 edits the text shadow and the
 * adjustment labels, any other value drives the gradient.
 */
package app.photoedit.task;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.EditorToolbarBinding;
import app.gallery.dao.VaultController;
import app.handler.ResultCallback;
import app.header.EditHeaderBinding;
import app.json.AppUtils;
import photo.ui.layout.EditorLayoutBinding;
import app.markers.Marker;
import app.panel.ActivityPanelHolder;
import app.prefs2.StringPref;
import app.segmented.OutlineSource;
import app.slider.SliderListener;
import app.avatar.ui.ClickDispatcher;
import app.photo.widget.ArtOverlayView;
import app.photo.widget.OnCloseListener;
import app.photo.widget.OnEditListener;
import app.photo.widget.TextArtView;
import com.lanrofen.custom.photoeditor.PhotoEditorView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Holds no state beyond the host and kind, so every effect of a callback lands on the host
 * activity.
 */
public final class PhotoEditHandler implements ResultCallback, SliderListener, Marker, OutlineSource, OnEditListener, OnCloseListener {
  public final PhotoEditActivity host;

  /**
   * Read only by onSliderValueChanged: 2 selects shadow editing, any other value selects gradient
   * progress.
   */
  public final int kind;

  public PhotoEditHandler(PhotoEditActivity activity, int kind) {
    this.kind = kind;
    this.host = activity;
  }

  /**
   * Sets the editor mode from the integer resource matching the item, then retitles the toolbar.
   * The mode is set before the title view is looked up, so a missing holder, toolbar or title view
   * leaves the new mode in place with the old title still shown. The click is always reported as
   * handled.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    PhotoEditActivity activity = this.host;
    int itemId = menuItem.getItemId();
    AppCompatTextView titleView = null;
    int titleRes;
    if (itemId == R.id.brightnessId) {
      activity.setEditorMode(activity.getResources().getInteger(R.integer.BRIGHTNESS));
      ActivityPanelHolder holder = activity.viewHolder;
      if (holder != null) {
        EditorToolbarBinding toolbar = (EditorToolbarBinding) holder.toolbar;
        if (toolbar != null) {
          titleView = (AppCompatTextView) toolbar.titleText;
        }
      }
      if (titleView == null) {
        return true;
      }
      titleRes = R.string.brightness;
    } else if (itemId == R.id.contrastId) {
      activity.setEditorMode(activity.getResources().getInteger(R.integer.CONTRAST));
      ActivityPanelHolder holder = activity.viewHolder;
      if (holder != null) {
        EditorToolbarBinding toolbar = (EditorToolbarBinding) holder.toolbar;
        if (toolbar != null) {
          titleView = (AppCompatTextView) toolbar.titleText;
        }
      }
      if (titleView == null) {
        return true;
      }
      titleRes = R.string.contrast;
    } else if (itemId == R.id.sharpenId) {
      activity.setEditorMode(activity.getResources().getInteger(R.integer.SHARPEN));
      ActivityPanelHolder holder = activity.viewHolder;
      if (holder != null) {
        EditorToolbarBinding toolbar = (EditorToolbarBinding) holder.toolbar;
        if (toolbar != null) {
          titleView = (AppCompatTextView) toolbar.titleText;
        }
      }
      if (titleView == null) {
        return true;
      }
      titleRes = R.string.sharpen;
    } else {
      // An id other than the four adjustments returns here having changed nothing.
      if (itemId != R.id.saturationId) {
        return true;
      }
      activity.setEditorMode(activity.getResources().getInteger(R.integer.SATURATION));
      ActivityPanelHolder holder = activity.viewHolder;
      if (holder != null) {
        EditorToolbarBinding toolbar = (EditorToolbarBinding) holder.toolbar;
        if (toolbar != null) {
          titleView = (AppCompatTextView) toolbar.titleText;
        }
      }
      if (titleView == null) {
        return true;
      }
      titleRes = R.string.saturation;
    }
    // Reached only when a title view was found; each branch has already picked its string.
    AppUtils.setTextFromResource(activity, titleRes, titleView);
    return true;
  }

  /**
   * With kind 2 the value moves the selected text's shadow and is echoed into one of two labels
   * chosen by its sign; otherwise it becomes the gradient progress. The labels are updated even
   * when no text is selected.
   */
  public final void onSliderValueChanged(double d) {
    PhotoEditActivity activity = this.host;
    switch (kind) {
      case 2: {
        TextArtView selected = activity.selectedView;
        if (selected != null) {
          // Both offsets get the value truncated toward zero, so 3.7 gives 3 and -3.7 gives -3;
          // applyStyle then redraws with the new offset.
          selected.shadowDx = selected.shadowDy = (int) d;
          selected.applyStyle();
        }
        TextArtView selectedAgain = activity.selectedView;
        if (selectedAgain != null) {
          // selectedView is read again rather than reused, and the same fixed shadow colour is set
          // after every change.
          selectedAgain.setShadowColor(-16777216);
        }
        TextView otherLabel = null;
        // A positive value shows in brightnessLabel and contrastLabel is zeroed; for d = 0.6 the
        // cast makes the shown text "0".
        if (d > 0.0) {
          ActivityPanelHolder holder = activity.viewHolder;
          EditorLayoutBinding binding;
          TextView valueLabel;
          if (holder != null && (binding = (EditorLayoutBinding) holder.editorLayout) != null) {
            valueLabel = binding.brightnessLabel;
          } else {
            valueLabel = null;
          }
          if (valueLabel != null) {
            valueLabel.setText(String.valueOf((int) d));
          }
          ActivityPanelHolder labelHolder = activity.viewHolder;
          if (labelHolder != null) {
            EditorLayoutBinding labelBinding = (EditorLayoutBinding) labelHolder.editorLayout;
            if (labelBinding != null) {
              otherLabel = labelBinding.contrastLabel;
            }
          }
          if (otherLabel != null) {
            otherLabel.setText("0");
          }
        } else if (d < 0.0) {
          ActivityPanelHolder holder = activity.viewHolder;
          EditorLayoutBinding binding;
          TextView valueLabel;
          if (holder != null && (binding = (EditorLayoutBinding) holder.editorLayout) != null) {
            valueLabel = binding.contrastLabel;
          } else {
            valueLabel = null;
          }
          if (valueLabel != null) {
            valueLabel.setText(String.valueOf((int) d));
          }
          ActivityPanelHolder labelHolder = activity.viewHolder;
          if (labelHolder != null) {
            EditorLayoutBinding labelBinding = (EditorLayoutBinding) labelHolder.editorLayout;
            if (labelBinding != null) {
              otherLabel = labelBinding.brightnessLabel;
            }
          }
          if (otherLabel != null) {
            otherLabel.setText("0");
          }
        } else {
          ActivityPanelHolder holder = activity.viewHolder;
          EditorLayoutBinding binding;
          TextView valueLabel;
          if (holder != null && (binding = (EditorLayoutBinding) holder.editorLayout) != null) {
            valueLabel = binding.brightnessLabel;
          } else {
            valueLabel = null;
          }
          if (valueLabel != null) {
            valueLabel.setText("0");
          }
          ActivityPanelHolder labelHolder = activity.viewHolder;
          if (labelHolder != null) {
            EditorLayoutBinding labelBinding = (EditorLayoutBinding) labelHolder.editorLayout;
            if (labelBinding != null) {
              otherLabel = labelBinding.contrastLabel;
            }
          }
          if (otherLabel != null) {
            otherLabel.setText("0");
          }
        }
        return;
      }
      default: {
        TextArtView selected = activity.selectedView;
        if (selected != null) {
          // The double is narrowed to float; for kinds other than 2 nothing else changes.
          selected.setGradientProgress((float) d);
        }
        return;
      }
    }
  }

  /**
   * A successful result places the stored sticker as a new overlay on the editor; any other result
   * restores the edit screen unless a text edit is open.
   */
  @Override
  public final void onActivityResult(Object obj) {
    ActivityResult activityResult = (ActivityResult) obj;
    PhotoEditActivity activity = this.host;
    // Cleared first, for every result code including cancels.
    activity.isPicking = false;
    int resultCode = activityResult.getResultCode();
    AppCompatTextView titleView = null;
    View listView = null;
    // -1 is Activity.RESULT_OK.
    if (resultCode == -1) {
      Intent data = activityResult.getData();
      String stickerName;
      if (data != null) {
        stickerName = data.getStringExtra(activity.getResources().getString(R.string.DONE_STICKER));
      } else {
        stickerName = null;
      }
      // Missing data or a missing extra both leave the title as an empty string, never null.
      activity.title = stickerName == null ? "" : stickerName;
      ActivityPanelHolder holder = activity.viewHolder;
      VaultController controller;
      View queueView;
      if (holder != null && (controller = (VaultController) holder.vaultController) != null) {
        queueView = (LinearLayoutCompat) controller.queue;
      } else {
        queueView = null;
      }
      // Shows the queue and then hides the photo list; each step is skipped when its view cannot
      // be reached.
      if (queueView != null) {
        queueView.setVisibility(View.VISIBLE);
      }
      ActivityPanelHolder listHolder = activity.viewHolder;
      if (listHolder != null) {
        listView = (RecyclerView) listHolder.photoList;
      }
      if (listView != null) {
        listView.setVisibility(View.GONE);
      }
      // Setting this makes a later non-OK result skip the reset in the else branch below.
      activity.isTextEditing = true;
      activity.hideStickerControls();
      StringPref stickerBitmap = activity.getPreferenceStore().getStickerBitmap();
      String stickerPath;
      // The path is read before the overlay is built and cleared only afterwards; a missing
      // preference or value gives an empty path.
      if (stickerBitmap == null || (stickerPath = stickerBitmap.getOrDefault("")) == null) {
        stickerPath = "";
      }
      ArtOverlayView overlay = new ArtOverlayView(activity, stickerPath);
      ActivityPanelHolder editorHolder = activity.viewHolder;
      if (editorHolder != null) {
        PhotoEditorView editorView = (PhotoEditorView) editorHolder.photoEditorView;
        if (editorView != null) {
          editorView.addView(overlay);
        }
      }
      ActivityPanelHolder locationHolder = activity.viewHolder;
      if (locationHolder != null) {
        // Runs whenever the holder exists, even if photoEditorView is null and the overlay was
        // never added.
        overlay.setLocation((PhotoEditorView) locationHolder.photoEditorView);
      }
      overlay.setOnClickListener(new ClickDispatcher(4, overlay, activity));
      // Emptying the stored path after use means a later result reads "" unless a new path is
      // stored first.
      StringPref clearedBitmap = activity.getPreferenceStore().getStickerBitmap();
      if (clearedBitmap != null) {
        clearedBitmap.setValue("");
      }
    } else if (!activity.isTextEditing) {
      ActivityPanelHolder holder = activity.viewHolder;
      if (holder != null) {
        EditHeaderBinding header = (EditHeaderBinding) holder.editHeader;
        if (header != null) {
          titleView = header.titleView;
        }
      }
      if (titleView != null) {
        AppUtils.setTextFromResource(activity, R.string.edit, titleView);
      }
      activity.resetEditorViews(false);
    }
  }
}
