/*
 * Shows face-check feedback on a CameraActivity's error view according to an integer state.
 * updateState ignores a repeat of the current state and records the new one. For any state other
 * than -1 it restyles the error text and icon and sets a message chosen by the state. Views are
 * reached through host and then the activity's viewBinding, and each null link stops the update
 * without an error. The task list and activeIndex are kept alongside but are not read by the view
 * update.
 */
package app.camera.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.gallery.dao.GalleryDao;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.gallery.task.GalleryUtils;
import app.camera.ActivityHolder;
import androidx.core.content.ContextCompat;
import app.camera.task.CameraTask;
import com.belvinix.commons.activities.CameraActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.List;

public final class CameraOverlayController {
    /**
     * Built from the constructor's varargs; it is never empty, because an empty call throws.
     */
    public final List<CameraTask> tasks;
    /**
     * Last state passed to updateState; it starts at 0, so a first call with 0 returns early and
     * shows nothing.
     */
    public int currentState;
    /**
     * Set to -1 after construction and after reset.
     */
    public int activeIndex;
    /**
     * Must be set before updateState for a message to show; a state recorded while it is null is
     * not replayed later, because a repeat of the same state returns early.
     */
    public ActivityHolder host;
    public CameraOverlayController(CameraTask... tasks) {
        if (tasks.length == 0) {
            throw new IllegalStateException("no tasks");
        }
        this.tasks = ArraysKt.toList(tasks);
        this.activeIndex = -1;
    }

    public final void updateState(CameraTask task, int state) {
        if (state == currentState) {
            return;
        }
        currentState = state;
        // State -1 is recorded but touches no view, so the message shown for the previous state
        // stays on screen.
        if (state != -1) {
            ActivityHolder holder = host;
            if (holder != null) {
                CameraActivity activity = holder.activity;
                // Clears the activity's detector before any view is changed, even when the binding
                // turns out to be null.
                activity.detector = null;
                GalleryDao binding = activity.viewBinding;
                if (binding != null) {
                    AppCompatTextView errorText = (AppCompatTextView) binding.errorText;
                    if (errorText != null) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setTextColor(ContextCompat.getColor(activity, R.color.onlyWhite));
                        GalleryDao b = activity.viewBinding;
                        if (b != null) {
                            AppCompatImageView errorIcon = (AppCompatImageView) b.errorIcon;
                            if (errorIcon != null) {
                                GalleryUtils.setImageTint(errorIcon, ContextCompat.getColor(activity, R.color.onlyWhite));
                            }
                        }
                        // The background is the white button drawable, tinted with
                        // camera_screen_error_bg.
                        errorText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_white_button));
                        errorText.setBackgroundTintList(
                                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.camera_screen_error_bg))
                        );

                        String message;
                        // States 0 to 3 each pick a message; for example, state 2 shows
                        // oops_face_not_centered.
                        switch (state) {
                            case 0:
                                message = activity.getString(R.string.oops_face_not_detected);
                                break;
                            case 1:
                                message = activity.getString(R.string.multiple_face_detected);
                                break;
                            case 2:
                                message = activity.getString(R.string.oops_face_not_centered);
                                break;
                            case 3:
                                message = activity.getString(R.string.keep_face_straight);
                                break;
                            // Any other state, such as 4, falls back to the not-detected text and
                            // returns.
                            default:
                                GalleryDao b2 = activity.viewBinding;
                                TextView textView = (b2 != null) ? ((AppCompatTextView) b2.errorText) : null;
                                if (textView != null) {
                                    textView.setText(activity.getString(R.string.oops_face_not_detected));
                                }
                                return;
                        }
                        GalleryDao binding2 = activity.viewBinding;
                        TextView messageView = (binding2 != null) ? ((AppCompatTextView) binding2.errorText) : null;
                        if (messageView != null) {
                            messageView.setText(message);
                        }
                    }
                }
            }
        }

    }

    /**
     * Puts activeIndex back to -1, its value after construction; currentState is left unchanged,
     * so repeating the last state still returns early.
     */
    public final void reset() {
        activeIndex = -1;
        for (CameraTask task : tasks) {
        }
    }
}
