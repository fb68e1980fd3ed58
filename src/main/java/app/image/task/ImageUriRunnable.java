/*
 * Runnable that passes a Uri and an ImageView to one of three ImageViewUtils methods, chosen by an
 * action code. The two constructors take their arguments in different orders. The (uri, view)
 * constructor always sets action 0, while (view, uri, action) lets the caller choose the code.
 */
package app.image.task;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageUriRunnable implements Runnable {
    public final int action;
    public final Uri uri;
    public final ImageView view;

    public ImageUriRunnable(Uri uri, ImageView view) {
        this.action = 0;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public final void run() {
        // Despite its name, componentCount holds the action code.
        int componentCount = this.action;
        Uri uri = this.uri;
        ImageView imageView = this.view;
        switch (componentCount) {
            case 0:
                ImageViewUtils.R7N8DF4OVS(uri, imageView);
                break;
            case 1:
                ImageViewUtils.Wja3o2vx62(uri, imageView);
                break;
            // Codes other than 0 and 1, including negative ones, reach this method.
            default:
                ImageViewUtils.DxDJysLV5r(uri, imageView);
                break;
        }
    }

    public ImageUriRunnable(ImageView view, Uri uri, int action) {
        this.action = action;
        this.view = view;
        this.uri = uri;
    }
}
