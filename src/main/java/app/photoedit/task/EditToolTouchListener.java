/*
 * Touch handler for two editor controls, chosen by the type given at construction. Type 0 leaves
 * text editing: it clears the activity's text value and selected view, hides the photo list and
 * the text, crop, filter and card panels, puts the text label on divider4, retints the views and
 * hides the sticker controls. Any other type drives the brush preview. On finger down the drawing
 * view is styled with the activity's stroke size and brush color and then shown; on up or cancel
 * it is hidden. Every view is reached through activity.viewHolder and its bindings, and a missing
 * link skips only that view.
 */
package app.photoedit.task;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.panel.ActivityPanelHolder;
import kotlin.jvm.internal.Intrinsics;
import photo.ui.layout.EditorLayoutBinding;
import app.brush.BrushStyle;

import com.lanrofen.custom.CustomDrawingView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class EditToolTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch: 0 for the text-closing action, any other value for the brush
     * preview.
     */
    public final int type;
    public final PhotoEditActivity activity;

    public EditToolTouchListener(PhotoEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Used only by the type 0 branch for the divider4 label. It stays null unless the holder,
        // its editor layout binding and the view are all present.
        AppCompatTextView appCompatTextView = null;
        switch (this.type) {
            // This branch does not check the action, so every event of a gesture (down, move and
            // up alike) repeats these steps. Returning true consumes each event, so the view's own
            // touch handling does not run for them.
            case 0:
                // Hides the open tool panels and shows the text title
                int currentMode = PhotoEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Both fields are reset before the panels are hidden, so the activity no longer
                // points at a text value or view being edited.
                this.activity.textValue = "";
                this.activity.selectedView = null;
                ActivityPanelHolder holder = this.activity.viewHolder;
                // Each view below is fetched the same way: holder, then editorLayout binding, then
                // the view. A null at any step leaves that view alone. 8 is View.GONE, which also
                // gives up the view's layout space.
                View recyclerView;
                if (holder != null) {
                    EditorLayoutBinding binding = (EditorLayoutBinding) holder.editorLayout;
                    if (binding != null) {
                        recyclerView = (RecyclerView) binding.photoList;
                    } else {
                        recyclerView = null;
                    }
                } else {
                    recyclerView = null;
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                }
                ActivityPanelHolder holder2 = this.activity.viewHolder;
                View panel;
                if (holder2 != null) {
                    EditorLayoutBinding binding2 = (EditorLayoutBinding) holder2.editorLayout;
                    if (binding2 != null) {
                        panel = binding2.textPanel;
                    } else {
                        panel = null;
                    }
                } else {
                    panel = null;
                }
                if (panel != null) {
                    panel.setVisibility(8);
                }
                // panel is reused for each lookup and is reassigned on every path before it is
                // read, so an earlier view never carries over into a later step.
                ActivityPanelHolder holder3 = this.activity.viewHolder;
                if (holder3 != null) {
                    EditorLayoutBinding binding3 = (EditorLayoutBinding) holder3.editorLayout;
                    if (binding3 != null) {
                        panel = binding3.textPanel;
                    } else {
                        panel = null;
                    }
                } else {
                    panel = null;
                }
                if (panel != null) {
                    panel.setVisibility(8);
                }
                ActivityPanelHolder holder4 = this.activity.viewHolder;
                if (holder4 != null) {
                    EditorLayoutBinding binding4 = (EditorLayoutBinding) holder4.editorLayout;
                    if (binding4 != null) {
                        panel = (LinearLayoutCompat) binding4.cropPanel;
                    } else {
                        panel = null;
                    }
                } else {
                    panel = null;
                }
                if (panel != null) {
                    panel.setVisibility(8);
                }
                ActivityPanelHolder holder5 = this.activity.viewHolder;
                if (holder5 != null) {
                    EditorLayoutBinding binding5 = (EditorLayoutBinding) holder5.editorLayout;
                    if (binding5 != null) {
                        panel = binding5.filterPanel;
                    } else {
                        panel = null;
                    }
                } else {
                    panel = null;
                }
                if (panel != null) {
                    panel.setVisibility(8);
                }
                ActivityPanelHolder holder6 = this.activity.viewHolder;
                if (holder6 != null) {
                    EditorLayoutBinding binding6 = (EditorLayoutBinding) holder6.editorLayout;
                    if (binding6 != null) {
                        panel = (CardView) binding6.cardContainer;
                    } else {
                        panel = null;
                    }
                } else {
                    panel = null;
                }
                if (panel != null) {
                    panel.setVisibility(8);
                }
                ActivityPanelHolder holder7 = this.activity.viewHolder;
                if (holder7 != null) {
                    EditorLayoutBinding binding7 = (EditorLayoutBinding) holder7.editorLayout;
                    if (binding7 != null) {
                        appCompatTextView = (AppCompatTextView) binding7.divider4;
                    }
                }
                // The label is set only when divider4 was found; the tint and sticker calls below
                // run either way.
                if (appCompatTextView != null) {
                    app.json.AppUtils.setTextFromResource(this.activity, R.string.text, appCompatTextView);
                }
                this.activity.tintViewsWithDialogColor();
                this.activity.hideStickerControls();
                return true;
            default:
                // Shows the drawing view with the current brush while the finger is down
                int currentMode2 = PhotoEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Every other action,
                // including move, leaves the drawing view as it is.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        // On up or cancel the drawing view is hidden again, so it is on screen
                        // only while a finger is down.
                        ActivityPanelHolder holder8 = this.activity.viewHolder;
                        CustomDrawingView customDrawingView = null;
                        if (holder8 != null) {
                            customDrawingView = (CustomDrawingView) holder8.drawingView;
                        }
                        if (customDrawingView != null) {
                            customDrawingView.setVisibility(8);
                        }
                    }
                } else {
                    ActivityPanelHolder holder9 = this.activity.viewHolder;
                    if (holder9 != null) {
                        CustomDrawingView customDrawingView2 = (CustomDrawingView) holder9.drawingView;
                        if (customDrawingView2 != null) {
                            // The paint is restyled on every down, so any change to strokeSize or
                            // shapeParams made between touches shows on the next press.
                            float strokeSize = this.activity.strokeSize;
                            BrushStyle shapeParams = this.activity.shapeParams;
                            // -16777216 is 0xFF000000, opaque black, used when no brush style is
                            // set.
                            int color = shapeParams != null ? shapeParams.color : -16777216;
                            Paint paint = customDrawingView2.paint;
                            paint.setStrokeWidth(strokeSize);
                            paint.setColor(color);
                            // invalidate makes the view redraw with the new width and color.
                            customDrawingView2.invalidate();
                        }
                    }
                    // The view is styled before it is made visible (0 is View.VISIBLE), so it
                    // appears already using the current brush.
                    ActivityPanelHolder holder10 = this.activity.viewHolder;
                    CustomDrawingView customDrawingView3 = null;
                    if (holder10 != null) {
                        customDrawingView3 = (CustomDrawingView) holder10.drawingView;
                    }
                    if (customDrawingView3 != null) {
                        customDrawingView3.setVisibility(0);
                    }
                }
                // Returning false lets the view's own touch handling run as well, unlike the type
                // 0 branch.
                return false;
        }
    }
}
