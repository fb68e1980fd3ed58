/*
 * Runnable that performs one fixed UI action on the photo editor activity, chosen by the index
 * given at construction. It reads the activity's view holder and overlay adapter only when it
 * runs, so each action quietly does nothing if the field it needs is still null.
 */
package app.photoedit.task;

import app.animation.update.PickerAdapter;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class PhotoEditActionRunnable implements Runnable {
    public final int index;
    public final PhotoEditActivity activity;

    public PhotoEditActionRunnable(PhotoEditActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // Index 0 hides the GPU image view; every other index selects a tab in the adapter.
    @Override
    public final void run() {
        // Index 1 selects id 0, index 2 selects id 3, and index 3 selects id 1. Any other value
        // except 0, including negatives, selects id 2.
        switch (index) {
            case 0:
                PhotoEditActivity photoEditActivity = this.activity;
                GPUImageView imageView;
                if (photoEditActivity.viewHolder != null) {
                    imageView = (GPUImageView) photoEditActivity.viewHolder.gpuImageView;
                } else {
                    imageView = null;
                }

                if (imageView != null) {
                    // 8 is View.GONE, so the view is dropped from layout rather than just made
                    // invisible.
                    imageView.setVisibility(8);
                    return;
                }
                break;
            case 1:
                PickerAdapter adapter = this.activity.overlayList;
                if (adapter != null) {
                    adapter.selectById(0);
                    return;
                }
                break;
            case 2:
                adapter = this.activity.overlayList;
                if (adapter != null) {
                    adapter.selectById(3);
                    return;
                }
                break;
            case 3:
                adapter = this.activity.overlayList;
                if (adapter != null) {
                    adapter.selectById(1);
                    return;
                }
                break;
            default:
                adapter = this.activity.overlayList;
                if (adapter != null) {
                    adapter.selectById(2);
                    return;
                }
                break;
        }

    }
}
