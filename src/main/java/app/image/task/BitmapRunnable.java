/*
 * Runnable that applies a bitmap to an ImageView. Action 0 does this through ImageViewUtils, and
 * any other code through ImageBitmapHelper.applyBitmap. All fields are final, so an instance takes
 * the same path on every run.
 */
package app.image.task;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

import app.bitmap.ImageBitmapHelper;

public final class BitmapRunnable implements Runnable {
    public final int action;
    public final ImageView view;
    public final Bitmap bitmap;

    public BitmapRunnable(ImageView view, Bitmap bitmap, int action) {
        this.action = action;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int action = this.action;
        Bitmap bitmap = this.bitmap;
        ImageView view = this.view;
        switch (action) {
            case 0:
                ImageViewUtils.HISPj7KHQ7(view, bitmap);
                break;
            // Every non-zero code, negative ones included, takes this branch.
            default:
                ImageBitmapHelper.applyBitmap(view, bitmap);
                break;
        }
    }
}
