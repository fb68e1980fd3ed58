package app.gallery.task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenranix.custom.gestures.views.GestureImageView;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import app.ai.avatar.adapter.ActionDispatcher;

/**
 * The viewer's image loads, moved out of ImageUtils (same lines) so that ImageUtils, which the
 * start set's grids use, does not wait on the viewer (MediaFullScreenActivity, GestureImageView).
 * Their callers (MediaMenuClickListener's print, FullMediaAdapter) name this class; it moves to
 * src/main/java/app/gallery/task/ with the viewer.
 */
public final class ImageUtils2 {

    private ImageUtils2() {
    }

    // ------------------------------------------------------------
    // 2. Load full screen image
    // ------------------------------------------------------------
    public static final void loadFullScreenImage(MediaFullScreenActivity activity, String filePath, int width, int height, ActionDispatcher event) {

        try {

            // The application context keeps the request independent of the activity lifecycle. The
            // result is delivered only through the listener, because the future returned by submit
            // is not kept.
            Glide.with(activity.getApplicationContext())
                    .asBitmap()
                    .load(filePath)
                    .apply((RequestOptions) ((RequestOptions) new RequestOptions().skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .addListener((com.bumptech.glide.request.RequestListener) new GlideLoadListener(0, event))
                    .submit(width, height);

        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);

        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    // ------------------------------------------------------------
    // 5. Load GestureImageView
    // ------------------------------------------------------------
    public static final void loadGestureImage(GestureImageView imageView, GalleryModel model) {
        try {

            RequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(model.getCacheTime())))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .skipMemoryCache(true))
                    .priority(Priority.IMMEDIATE);

            RequestManager imageLoader = Glide.with(imageView);
            imageLoader.applyDefaultRequestOptions(options);
            ((RequestBuilder) imageLoader
                    .load(model.getFilePath())
                    .error(R.drawable.ic_image_corrupt))
                    .into(imageView);


        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);

        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println(message2);
        }
    }

    // ------------------------------------------------------------
    // 13. loadOverrideSized
    // ------------------------------------------------------------
    public static final void loadOverrideSized(GestureImageView imageView, GalleryModel model, int width, int height) {
        try {

            // Decodes at exactly width x height instead of the view's measured size.
            RequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(model.getCacheTime())))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .skipMemoryCache(true))
                    .priority(Priority.IMMEDIATE))
                    .override(width, height);

            RequestManager imageLoader = Glide.with(imageView);
            imageLoader.applyDefaultRequestOptions(options);
            ((RequestBuilder) imageLoader
                    .load(model.getFilePath())
                    .error(R.drawable.ic_image_corrupt))
                    .into(imageView);


        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println(message2);

        }


    }
}
