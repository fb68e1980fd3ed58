/*
 * Runnable that passes an sdk object, a bitmap and an ImageView to one of two ImageViewUtils
 * methods. Action 0 selects the first method and any other value the second. Both calls take their
 * arguments in the constructor's order: sdk, bitmap, view.
 */
package app.image.task;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.j;
import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class BitmapViewRunnable implements Runnable {
    public final int action;
    public final j sdk;
    public final Bitmap bitmap;
    public final ImageView view;

    public BitmapViewRunnable(j sdk, Bitmap bitmap, ImageView view, int action) {
        this.action = action;
        this.sdk = sdk;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        j sdk = this.sdk;
        ImageView view = this.view;
        Bitmap bitmap = this.bitmap;
        switch (action) {
            case 0:
                ImageViewUtils.cWbN6pumKk(sdk, bitmap, view);
                break;
            // Every non-zero code, negative ones included, takes this branch.
            default:
                ImageViewUtils.BsUTWEAMAI(sdk, bitmap, view);
                break;
        }
    }
}
