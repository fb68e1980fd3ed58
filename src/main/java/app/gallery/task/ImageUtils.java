/*
 * Static helpers that decode, scale and rotate gallery bitmaps with BitmapFactory, Matrix,
 * ExifInterface and RenderScript, or hand loading to Glide requests tied to a view or to the
 * application context. On the bitmap side, resizeAndRotate chains scaleBitmap into rotateByExif,
 * and downscaleWithRenderScript fits a bitmap to the screen size stored in PreferenceStore before
 * reusing rotateByExif. The Glide loaders differ mainly in cache, priority, size, placeholder and
 * error settings. Several of them add an ObjectKey signature built from a cache-time value, so a
 * new value misses the old cache entries. Many methods catch both Exception and OutOfMemoryError,
 * print the message, and then return null or do nothing instead of throwing.
 */
package app.gallery.task;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicResize;
import android.util.Size;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import android.media.ExifInterface;
import com.bumptech.glide.signature.ObjectKey;
import app.ads.launch.ActivityProvider;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;
import app.prefs2.IntPref;
import app.prefs2.StringPref;
import app.render.NameSelector;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.ads.splash.AdBaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.common.CommonsKt$checkCoverAvailable$$inlined$to$1;
import com.selvenor.common.GsonKt;
import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.HashMap;
import com.zenranix.custom.gestures.views.GestureImageView;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import app.ai.avatar.adapter.ActionDispatcher;

/**
 * Declared abstract and holding only static methods, so callers use it without an instance.
 */
public abstract class ImageUtils {
    // ------------------------------------------------------------
    // 1. Image size utils
    // ------------------------------------------------------------
    public static final Point getImageSize(String filePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so asking
        // about a very large file costs almost no memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // BitmapFactory reports -1 for the sizes when it cannot read the file, so a missing or
        // undecodable file gives null rather than a Point.
        return (imageWidth <= 0 || imageHeight <= 0)
                ? null
                : new Point(options.outWidth, options.outHeight);

    }


    // ------------------------------------------------------------
    // 2. Load full screen image
    // ------------------------------------------------------------
    public static final void loadFullScreenImage(MediaFullScreenActivity activity, String filePath, int width, int height, ActionDispatcher event) {

        try {

            // submit returns a future that is discarded here, so the decoded bitmap reaches the
            // caller only through GlideLoadListener with mode 0 and the given dispatcher. Skipping
            // the memory cache means each call decodes again from the disk cache or the file, at
            // the requested width and height.
            Glide.with(activity.getApplicationContext())
                    .asBitmap()
                    .load(filePath)
                    .apply((RequestOptions) ((RequestOptions) new RequestOptions().skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .addListener((com.bumptech.glide.request.RequestListener) new GlideLoadListener(0, event))
                    .submit(width, height);

        } catch (OutOfMemoryError e) {
            // On these failure paths the message is only printed and the dispatcher is not called.
            String message = e.getMessage();
            System.out.println(message);

        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    // ------------------------------------------------------------
    // 3. Load remote media
    // ------------------------------------------------------------
    public static final void loadRemoteMedia(final Activity activity, String mediaType, String cUrl, String cacheTime, Function1 errorStr) {
        try {

            if (!StringsKt.contains(cUrl, "media.host.example", false)) {
                // 102340 is "gif", 3271912 is "json", 100313435 is "image"
                int hashCode = mediaType.hashCode();
                if (hashCode != 102340) {
                    if (hashCode == 3271912) {
                        // A matching hash is confirmed with equals, so another type string with
                        // the same hash code returns without loading. Types other than the three
                        // handled here also return silently, and errorStr is not called for them.
                        if (!mediaType.equals("json")) {
                            return;
                        }
                        try {
                            // The Lottie view is created only to fetch the animation and is never
                            // added to a layout. cacheTime is passed as Lottie's cache key, and
                            // load failures reach errorStr through ErrorMessageCallback.
                            LottieAnimationView lottieView = new LottieAnimationView(activity);
                            lottieView.setFailureListener(new ErrorMessageCallback(errorStr));

                            lottieView.setAnimationFromUrl(cUrl, cacheTime);
                            return;
                        } catch (Exception e) {
                            // A failure while starting the Lottie load reports its message, or an
                            // empty string when the message is null.
                            String message = e.getMessage();
                            errorStr.invoke(message != null ? message : "");
                            return;
                        }
                    }
                    // Both "gif" and "image" reach the same Glide preload below; only their type
                    // check differs.
                    if (hashCode != 100313435 || !mediaType.equals("image")) {
                        return;
                    }
                } else if (!mediaType.equals("gif")) {
                    return;
                }

                // The cacheTime signature becomes part of the cache key, so passing a new
                // cacheTime string fetches the URL again instead of reusing what was cached under
                // the old one.
                RequestBuilder appglideRequestBuilder = Glide.with(activity.getApplicationContext()).load(cUrl)
                        .apply(
                                (RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(cacheTime)))
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        );

                // preload fetches into Glide's caches at the source size with no view as target,
                // so nothing is displayed here.
                appglideRequestBuilder.preload();

            } else {
                errorStr.invoke("");

            }


        } catch (OutOfMemoryError e2) {
            // Unlike the image loaders, this method also passes each caught error to errorStr,
            // using an empty string when the message is null.
            String message2 = e2.getMessage();
            System.out.println(message2);
            String message3 = e2.getMessage();
            errorStr.invoke(message3 != null ? message3 : "");

        } catch (Exception e3) {
            String message4 = e3.getMessage();
            System.out.println(message4);
            String message5 = e3.getMessage();
            errorStr.invoke(message5 != null ? message5 : "");

        }
    }

    // ------------------------------------------------------------
    // 4. Load gallery image into AppCompatImageView
    // ------------------------------------------------------------
    public static final void loadGalleryImage(GalleryModel model, AppCompatImageView imageView) {

        try {

            // RESOURCE caching stores the decoded 200x200 result on disk, and
            // skipMemoryCache(true) keeps these grid cells out of the memory cache. The signature
            // ties the entry to the model's cache time, so a changed time reloads the image.
            RequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(model.getCacheTime())))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .skipMemoryCache(true);
            RequestManager imageLoader = Glide.with(imageView);
            // The options are applied to this request alone, not as defaults of the shared loader.

            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) imageLoader
                    .load(model.getFilePath())
                    .apply(options)
                    .placeholder(R.drawable.image_loading_square))
                    .override(200, 200))
                    .thumbnail((RequestBuilder) ((RequestBuilder) Glide.with(imageView)
                            .as(Drawable.class)
                            .load(model.getFilePath())
                            .centerCrop())
                            .priority(Priority.HIGH))
                    .apply(new RequestOptions().priority(Priority.HIGH))
                    .error(model.getMediaType() == 2 ? R.drawable.ic_video_corrupt : R.drawable.ic_image_corrupt))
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
    // 5. Load GestureImageView
    // ------------------------------------------------------------
    public static final void loadGestureImage(GestureImageView imageView, GalleryModel model) {
        try {

            // Same cache key and disk settings as loadGalleryImage, but with IMMEDIATE priority
            // and no override, so Glide sizes the decode to the gesture view itself.
            RequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(model.getCacheTime())))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .skipMemoryCache(true))
                    .priority(Priority.IMMEDIATE);

            RequestManager imageLoader = Glide.with(imageView);
            ((RequestBuilder) imageLoader
                    .load(model.getFilePath())
                    .apply(options)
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
    // 6. Small thumbnail helper
    // ------------------------------------------------------------
    public static final Bitmap getMediaThumbnail(Context context, String path) {
        Bitmap bitmap = null;
        // Only an empty string returns early; a null path goes on to the query as its selection
        // argument.
        if (path != null && path.length() == 0) {
            return null;
        }
        String selection = "_data=?";
        String[] selectionArgs = {path};
        ContentResolver contentResolver = context.getContentResolver();
        Uri tempUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Looks up the row whose _data column equals the path in the external images table and
        // reads its _id. The cursor is closed in both branches before any thumbnail work starts.
        Cursor cursor = contentResolver.query(tempUri, new String[]{"_id"}, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long videoId = cursor.getLong(cursor.getColumnIndex("_id"));
            cursor.close();
            try {

                CancellationSignal cancellationSignal = new CancellationSignal();
                // From API 29 the content resolver builds the thumbnail straight from the content
                // URI. Earlier versions fetch the stored MediaStore thumbnail and crop it with
                // ThumbnailUtils. Both paths aim at a 5x5 bitmap, and the cancellation signal is
                // never cancelled.
                if (Build.VERSION.SDK_INT >= 29) {
                    Uri videoUri = ContentUris.withAppendedId(tempUri, videoId);
                    bitmap = context.getContentResolver().loadThumbnail(videoUri, new Size(5, 5), cancellationSignal);
                } else {
                    bitmap = ThumbnailUtils.extractThumbnail(MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
                            videoId, 1, null), 5, 5);
                }


            } catch (Exception e2) {
                String message = e2.getMessage();
                System.out.println(message);

            } catch (OutOfMemoryError e3) {
                String message2 = e3.getMessage();
                System.out.println(message2);


            }
        } else if (cursor != null) {
            cursor.close();
        }
        // Null when no row matches, the cursor is null, or either thumbnail call fails.
        return bitmap;
    }

    // ------------------------------------------------------------
    // 7. Load image or URI into AppCompatImageView (common helper)
    // ------------------------------------------------------------
    public static void loadImageOrUri(AppCompatImageView imageView, String str, Uri uri, Function1 function1, int i) {
        try {

            // Bit 1 of i clears str and bit 2 clears uri before loading. For example, with i = 1
            // the string is dropped and the uri is loaded; with i = 3 both are cleared and the
            // request has a null model, so the error drawable is shown.
            if ((i & 1) != 0) {
                str = "";
            }
            if ((i & 2) != 0) {
                uri = null;
            }

            RequestManager imageLoader = Glide.with(imageView);

            ((RequestBuilder) ((RequestBuilder) imageLoader.as(Drawable.class)
                    .load(str == null || str.length() <= 0 ? uri : str)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .skipMemoryCache(true))
                    .addListener(new GlideLoadListener(1, function1))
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
    // 8. Preload image
    // ------------------------------------------------------------
    public static final void preloadImage(Activity activity, String filePath) {

        try {
            // This warms the disk cache with the transformed 200x200 resource and allows the
            // memory cache. Only a later request with the same model, size and options will hit
            // these entries.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity.getApplicationContext())
                    .load(filePath)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .skipMemoryCache(false);
            requestBuilder.preload(200, 200);


        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println(message2);
        }
    }

    // ------------------------------------------------------------
    // 9. resizeAndRotate
    // ------------------------------------------------------------
    /** The bitmap at its own size, turned upright by the file's EXIF orientation. */
    public static final Bitmap resizeAndRotate(Bitmap bitmap, String path) {
        // Passing the bitmap's own width and height keeps the aspect ratio, so scaleBitmap
        // produces about the same size and the real change comes from the EXIF rotation.
        return resizeAndRotate(bitmap, path, bitmap.getWidth(), bitmap.getHeight());
    }

    public static final Bitmap resizeAndRotate(Bitmap bitmap, String path, int maxWidth, int maxHeight) {
        Bitmap result = null;
        try {
            // Scaling runs before rotation, so the bounds apply to the unrotated width and height.
            // When rotateByExif returns null the scaled bitmap is used unrotated, and the result
            // is null only when scaling itself throws.
            Bitmap resized = scaleBitmap(bitmap, maxWidth, maxHeight);
            result = rotateByExif(resized, path);
            if (result == null) {
                result = resized;
            }
        } catch (Exception e) {
            String message = "Exception during resize or rotate: " + e.getMessage();
            System.out.println(message);
        } catch (OutOfMemoryError e) {
            String message = "OutOfMemoryError during resize or rotate: " + e.getMessage();
            System.out.println(message);
        }
        return result;
    }

    // Scales the bitmap to fit within maxWidth x maxHeight, keeping its aspect ratio.
    public static final Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        // When either bound is zero or negative, the input bitmap is returned unchanged.
        if (maxHeight > 0 && maxWidth > 0) {
            float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float targetWidth = maxWidth;
            float targetHeight = maxHeight;
            // Whichever side would overflow decides the size. For a 4000x2000 bitmap (aspect 2.0)
            // in 1000x1000 bounds, 1.0 is not above 2.0, so the height becomes 1000 / 2.0 = 500
            // and the result is 1000x500. A 2000x4000 bitmap (aspect 0.5) takes the first branch
            // and becomes 500x1000.
            if (targetWidth / targetHeight > aspectRatio) {
                maxWidth = (int) (targetHeight * aspectRatio);
            } else {
                maxHeight = (int) (targetWidth / aspectRatio);
            }
            // Scaling uses bilinear filtering because the last argument is true.
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth < 0 ? maxWidth * -1 : maxWidth,
                    maxHeight < 0 ? maxHeight * -1 : maxHeight, true);
        }
        return bitmap;
    }

    // ------------------------------------------------------------
    // 10. updateAlbumCover
    // ------------------------------------------------------------
    public static void updateAlbumCover( String folderPath,  String imagePath,  ShapeableImageView targetImageView, int targetSize, Activity activity) {

        // folderPath must be non-null. An empty path skips the stored-cover lookup and loads
        // imagePath as given.
        if (folderPath.length() != 0) {
            PreferenceStore store = ActivityProvider.providePreferenceStore(activity);
            StringPref albumCoverPref = store.getAlbumCover();

            HashMap<String, String> coverMap;
            // The album-cover preference holds a JSON map from folder path to cover file path. It
            // is parsed with Gson using the type from CommonsKt$checkCoverAvailable$$inlined$to$1,
            // and a fresh map is used when the stored value is empty.
            String currentJson = albumCoverPref != null
                    ? albumCoverPref.getOrDefault("") : "";
            if (currentJson != null && currentJson.length() > 0) {
                coverMap = (HashMap<String, String>) GsonKt.getGson().fromJson(
                        currentJson,
                        new CommonsKt$checkCoverAvailable$$inlined$to$1().getType()
                );
            } else {
                coverMap = new HashMap<>();
            }

            String cachedPath = coverMap.containsKey(folderPath)
                    ? coverMap.get(folderPath) : "";
            if (cachedPath == null) cachedPath = "";

            // A stored cover whose file no longer exists is replaced by an empty string, so the
            // folder falls back to imagePath.
            if (cachedPath.length() <= 0 || new File(cachedPath).exists()) {
                // cachedPath is valid
            } else {
                cachedPath = "";
            }
            // The folder always gets an entry, possibly empty, and the whole map is written back
            // as JSON on every call, even when nothing changed.
            coverMap.put(folderPath, cachedPath);

            StringPref writeToPref = store.getAlbumCover();
            if (writeToPref != null) {
                String json = GsonKt.getGson().toJson(coverMap);
                writeToPref.setValue(json);
            }

            // A surviving stored cover takes the place of the imagePath the caller passed in.
            if (cachedPath.length() != 0) {
                imagePath = cachedPath;
            }
        }

        // The actual decoding and display run in an ImageDownsampleLoader launched on
        // GalleryUtils.ioScope, so this method returns before the view is updated.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageDownsampleLoader(imagePath, true, targetImageView, targetSize, null));
    }

    // ------------------------------------------------------------
    // 11. decodeScaledBitmap
    // ------------------------------------------------------------
    public static final Bitmap decodeScaledBitmap(AdBaseActivity activity, String imagePath) {
        Bitmap scaledBitmap = null;
        try {
            PreferenceStore preferenceStore = ActivityProvider.providePreferenceStore(activity);
            // The file is decoded at full size with no sampling. If decoding fails the bitmap is
            // null, getWidth throws a NullPointerException, the catch below handles it, and the
            // method returns null.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt("Orientation", 1);
            Matrix matrix = new Matrix();

            // The cases follow the EXIF orientation tag: 3 turns 180 degrees, 6 turns 90 and 8
            // turns 270. Every other value, including the mirrored ones, leaves the matrix as
            // identity.
            switch (orientation) {
                case 3:
                    matrix.postRotate(180f);
                    break;
                case 6:
                    matrix.postRotate(90f);
                    break;
                case 8:
                    matrix.postRotate(270f);
                    break;
            }

            IntPref storedWidth = preferenceStore.getScreenWidth();
            // The screen size comes from preferences, defaulting to 720 wide and 1600 high when a
            // preference is missing.
            int screenWidth = storedWidth != null ? storedWidth.read(720) : 720;


            IntPref storedHeight = preferenceStore.getScreenHeight();
            int screenHeight = storedHeight != null ? storedHeight.read(1600) : 1600;

            Bitmap rotatedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true
            );

            // A landscape bitmap is fitted to the screen width only: 4000x3000 becomes 720 x
            // (3000*720/4000) = 720x540. A portrait 3000x4000 is fitted to the height:
            // (3000*1600/4000) x 1600 = 1200x1600. A square bitmap becomes screenWidth by
            // screenWidth. Smaller images are scaled up, the integer math multiplies before it
            // divides, and filtering is off.
            if (rotatedBitmap.getWidth() > rotatedBitmap.getHeight()) {
                scaledBitmap = Bitmap.createScaledBitmap(
                        rotatedBitmap,
                        screenWidth,
                        rotatedBitmap.getHeight() * screenWidth / rotatedBitmap.getWidth(),
                        false
                );
            } else if (rotatedBitmap.getWidth() < rotatedBitmap.getHeight()) {
                scaledBitmap = Bitmap.createScaledBitmap(
                        rotatedBitmap,
                        rotatedBitmap.getWidth() * screenHeight / rotatedBitmap.getHeight(),
                        screenHeight,
                        false
                );
            } else {
                scaledBitmap = Bitmap.createScaledBitmap(
                        rotatedBitmap, screenWidth, screenWidth, false
                );
            }

        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println(message2);
        }
        return scaledBitmap;

    }

    // ------------------------------------------------------------
    // 12. loadDownsampledImage
    // ------------------------------------------------------------
    public static final void loadDownsampledImage(GalleryModel model, AppCompatImageView imageView) {
        try {

            // Same settings as loadGestureImage, plus an explicit downsample strategy. The options
            // are cast to BaseRequestOptions only because downsample returns that type.
            BaseRequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(model.getCacheTime())))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .skipMemoryCache(true))
                    .priority(Priority.IMMEDIATE);
            DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;
            // DownsampleStrategy.DEFAULT lets Glide reduce the decoded size toward the view's size
            // while it reads the file.
            RequestOptions downsampledOptions = (RequestOptions) options.downsample(strategy);

            RequestManager imageLoader = Glide.with(imageView);
            ((RequestBuilder) imageLoader
                    .load(model.getFilePath())
                    .apply(downsampledOptions)
                    .error(model.getMediaType() == 2 ?
                            R.drawable.ic_video_corrupt : R.drawable.ic_image_corrupt))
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
    // rotateByExif — reads EXIF orientation and rotates the bitmap accordingly.
    // ------------------------------------------------------------
    public static final Bitmap rotateByExif(Bitmap bitmap, String imagePath) {
        Bitmap result = null;
        try {
            // Read the EXIF orientation tag to know how much to rotate.
            ExifInterface exif = new ExifInterface(imagePath);
            // A file without an orientation tag reads as 1.
            int orientation = exif.getAttributeInt("Orientation", 1);

            // No rotation needed — return original bitmap.
            if (orientation == 0) {
                return bitmap;
            }

            // Any orientation other than 0, including 1 and the mirrored values, still goes
            // through createBitmap, with an identity matrix for values outside 3, 6 and 8. A 90 or
            // 270 degree turn swaps the sides, so 4000x3000 with orientation 6 becomes 3000x4000.
            Matrix matrix = new Matrix();
            switch (orientation) {
                case 3:
                    matrix.postRotate(180f);
                    break;
                case 6:
                    matrix.postRotate(90f);
                    break;
                case 8:
                    matrix.postRotate(270f);
                    break;
                default:
                    break;
            }

            result = Bitmap.createBitmap(
                    bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true
            );

        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
        }
        // Null when the EXIF read or the bitmap copy fails, for example when the file cannot be
        // opened. Callers treat null as a signal to keep the bitmap they passed in.
        return result;
    }

    // ------------------------------------------------------------
    // loadPlaceholder — load an image from a file path into an ImageView
    // with an optional placeholder.
    // ------------------------------------------------------------
    public static void loadPlaceholder(ImageView imageView, String filePath, int placeholderRes, int drawableId) {
        try {
            // When bit 4 of drawableId is set, no placeholder is used.
            int resId = (drawableId & 4) != 0 ? 0 : placeholderRes;

            RequestManager imageLoader = Glide.with(imageView);
            // An empty or null path is sent to Glide as a null model, so the request fails instead
            // of reading a file.
            Object source = (filePath != null && filePath.length() > 0) ? filePath : null;

            // AUTOMATIC disk caching with the memory cache left on suits images that are shown
            // repeatedly.
            RequestBuilder request = (RequestBuilder) imageLoader.as(Drawable.class)
                    .load(source)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .placeholder(resId);

            ((RequestBuilder) request.skipMemoryCache(false)).into(imageView);
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    // ------------------------------------------------------------
    // decodeSafeBitmap — safely decode a bitmap from a file path with downsampling
    // to avoid OutOfMemoryError.
    // ------------------------------------------------------------
    public static final Bitmap decodeSafeBitmap(String filePath) {
        // Returns null when the path is null, the file is missing, decoding fails, or any error is
        // caught; otherwise the bitmap has no side over 5000.
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the bounds, to choose a sample size before any
                    // pixels are allocated.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);

                    int maxSize = 5000;
                    int inSampleSize = 1;

                    // Here width holds outHeight and height holds outWidth. Both checks treat the
                    // two sides alike, so the sample size is the same either way.
                    int width = options.outHeight;
                    int height = options.outWidth;

                    // An image whose larger side is between 5001 and 9999 keeps a sample size of 1
                    // here, because both halves are already below 5000. The final scale step then
                    // fits it.
                    if (width > maxSize || height > maxSize) {
                        int halfHeight = width / 2;
                        int halfWidth = height / 2;
                        // Doubles while either half-side still reaches 5000 after division. For
                        // 20000x12000 the halves are 10000 and 6000, giving 4, so the decode is
                        // about 5000x3000. A 20000x3000 image also gets 4 and decodes at about
                        // 5000x750.
                        while (halfHeight / inSampleSize >= maxSize || halfWidth / inSampleSize >= maxSize) {
                            inSampleSize *= 2;
                        }
                    }

                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    // The decoder only honours powers of two, which is why the loop doubles. For
                    // 12000x9000 the sample is 2, giving about 6000x4500; that is still over 5000,
                    // so the scale is min(5000/6000, 5000/4500) ≈ 0.833, and the result is
                    // 5000x3750.
                    Bitmap originalBitmap = BitmapFactory.decodeFile(filePath, options);
                    if (originalBitmap != null) {
                        if (originalBitmap.getWidth() > maxSize || originalBitmap.getHeight() > maxSize) {
                            double widthRatio = (double) maxSize / originalBitmap.getWidth();
                            double heightRatio = (double) maxSize / originalBitmap.getHeight();
                            double scaleFactor = Math.min(widthRatio, heightRatio);
                            int newWidth = (int) (originalBitmap.getWidth() * scaleFactor);
                            int newHeight = (int) (originalBitmap.getHeight() * scaleFactor);
                            return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
                        }
                        return originalBitmap;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMessage = "Error decoding bitmap: " + e.getMessage();
                    System.out.println(errorMessage);
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                    String errorMessage2 = "Out of memory error: " + e2.getMessage();
                    System.out.println(errorMessage2);
                }
            } else {
                String errorMessage3 = "File does not exist: ".concat(filePath);
                System.out.println(errorMessage3);
            }
        } else {
            String errorMessage4 = "File path is null";
            System.out.println(errorMessage4);
        }
        return null;
    }

    // ------------------------------------------------------------
    // loadGif — load a GIF file into an ImageView as a GifDrawable.
    // ------------------------------------------------------------
    public static final void loadGif(ImageView imageView, String filePath, int placeholderRes) {
        try {
            RequestManager imageLoader = Glide.with(imageView);
            // asGif asks for an animated GifDrawable, so a file that is not a GIF fails to load
            // instead of showing a still image. No error drawable is set.
            RequestBuilder request = (RequestBuilder) imageLoader
                    .asGif()
                    .load(filePath)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .placeholder(placeholderRes);

            ((RequestBuilder) request.skipMemoryCache(false)).into(imageView);
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
    }

    // ------------------------------------------------------------
    // downscaleWithRenderScript — downscale a large bitmap with RenderScript,
    // fit it to the stored screen size and apply the EXIF rotation.
    // ------------------------------------------------------------
    public static final Bitmap downscaleWithRenderScript(Bitmap bitmap, AdBaseActivity context, String imagePath) {

        Bitmap rotatedBitmap;
        // Only bitmaps at least 1280 wide and 720 high are downscaled. Smaller ones skip to the
        // rotation at the end at their own size.
        if (bitmap.getWidth() >= 1280 && bitmap.getHeight() >= 720) {
            PreferenceStore preferenceStore = ActivityProvider.providePreferenceStore(context);

            IntPref storedWidth = preferenceStore.getScreenWidth();
            int maxWidth = storedWidth != null ? storedWidth.read(720) : 720;

            IntPref storedHeight = preferenceStore.getScreenHeight();
            int maxHeight = storedHeight != null ? storedHeight.read(1600) : 1600;

            // A RenderScript context and resize script are created on each call and destroyed in
            // the finally block. NameSelector.resizeBitmap receives the allocation, the bitmap and
            // 1280.
            RenderScript rs = RenderScript.create(context);

            Bitmap scaledBitmap;
            NameSelector renderScriptHelper = new NameSelector();
            renderScriptHelper.renderScript = rs;
            renderScriptHelper.resizeScript = ScriptIntrinsicResize.create(rs);

            try {
                Allocation allocation = Allocation.createFromBitmap(rs, bitmap);
                // Resize the image using RenderScript
                scaledBitmap = (allocation != null) ? renderScriptHelper.resizeBitmap(allocation, bitmap, 1280) : null;
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println(message);

                scaledBitmap = null;
            } finally {
                // resizeBitmap destroys the input allocation itself; a second destroy would throw.
                renderScriptHelper.resizeScript.destroy();
                rs.destroy();
            }
            // When the RenderScript step fails, the input bitmap is returned unscaled and
            // unrotated.
            if (scaledBitmap == null) {
                return bitmap;
            }

            Bitmap resizedBitmap;
            // Same screen fitting as decodeScaledBitmap: a landscape bitmap takes maxWidth
            // (default 720) with a proportional height, a portrait one takes maxHeight (default
            // 1600), and a square one becomes maxWidth square.
            if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
                resizedBitmap = Bitmap.createScaledBitmap(scaledBitmap, maxWidth, scaledBitmap.getHeight() * maxWidth / scaledBitmap.getWidth(), false);
            } else if (scaledBitmap.getWidth() < scaledBitmap.getHeight()) {
                resizedBitmap = Bitmap.createScaledBitmap(scaledBitmap, scaledBitmap.getWidth() * maxHeight / scaledBitmap.getHeight(), maxHeight, false);
            } else {
                resizedBitmap = Bitmap.createScaledBitmap(scaledBitmap, maxWidth, maxWidth, false);
            }

            // When rotation fails the original input is returned, which throws away the resized
            // bitmap as well.
            rotatedBitmap = rotateByExif(resizedBitmap, imagePath);
            if (rotatedBitmap == null) {
                return bitmap;
            }
            return rotatedBitmap;
        }
        try {

            // rotateByExif already catches its own errors and returns null, which this path turns
            // back into the input bitmap.
            rotatedBitmap = rotateByExif(bitmap, imagePath);
            if (rotatedBitmap == null) {
                return bitmap;
            }
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println(message2);
            return bitmap;
        } catch (OutOfMemoryError e3) {
            String message3 = e3.getMessage();
            System.out.println(message3);
            return bitmap;
        }
        return rotatedBitmap;

    }

    // ------------------------------------------------------------
    // 13. loadOverrideSized
    // ------------------------------------------------------------
    public static final void loadOverrideSized(GestureImageView imageView, GalleryModel model, int width, int height) {
        try {

            // override fixes the decode size whatever the view's size is. With RESOURCE caching
            // each width and height pair is stored as its own disk entry under the same cache-time
            // signature.
            RequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(model.getCacheTime())))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .skipMemoryCache(true))
                    .priority(Priority.IMMEDIATE))
                    .override(width, height);

            RequestManager imageLoader = Glide.with(imageView);
            ((RequestBuilder) imageLoader
                    .load(model.getFilePath())
                    .apply(options)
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
