/*
 * Prepares Glide options for a gallery thumbnail and then starts the actual load in another
 * coroutine. The file's modification time acts as the cache signature, and the memory cache is
 * skipped for videos. The request uses low priority with default downsampling. The view, path and
 * media type are passed on to ImageLoadCoroutine, which it launches in GalleryUtils.mediaScope
 * without waiting for it.
 */
package app.gallery.task;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public final class ImageDownsampleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $path;
    /**
     * When true, the request skips Glide's memory cache and still uses the disk cache.
     */
    public final boolean $isVideo;
    public final AppCompatImageView $imageView;
    /**
     * Not read here; it is only forwarded so ImageLoadCoroutine can pick the video or image error
     * drawable.
     */
    public final int $mediaType;

    public ImageDownsampleLoader(String str, boolean z, AppCompatImageView appCompatImageView, int i, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
        this.$isVideo = z;
        this.$imageView = appCompatImageView;
        this.$mediaType = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageDownsampleLoader(this.$path, this.$isVideo, this.$imageView, this.$mediaType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageDownsampleLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // File.lastModified returns 0 for a missing or unreadable path, so all such paths
            // share the signature value 0.
            long lastModified = new File(this.$path).lastModified();
            // the file's modification time is the cache signature, so changed files are reloaded
            RequestOptions requestOptions = new RequestOptions().signature(new ObjectKey(Long.valueOf(lastModified))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(this.$isVideo).priority(Priority.LOW);
            RequestOptions downsampled = requestOptions.downsample(DownsampleStrategy.DEFAULT);
            // Throws if downsample ever returned null. Otherwise the options pass through
            // unchanged.
            Intrinsics.checkNotNullExpressionValue(downsampled, "downsample(...)");
            RequestOptions imageRequest = downsampled;
            // The launch returns at once. Failures inside ImageLoadCoroutine surface in
            // mediaScope, not in the catch blocks here.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadCoroutine(this.$imageView, imageRequest, this.$path, this.$mediaType, null));
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println((Object) message2);
        }
        return Unit.INSTANCE;
    }
}
