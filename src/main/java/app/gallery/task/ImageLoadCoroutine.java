/*
 * Runs the Glide request for one gallery cell on the given image view, using options built by
 * ImageDownsampleLoader. The main load applies those options and is sized to 200 by 200. A
 * center-cropped, high-priority thumbnail load of the same path shows first, with a loading
 * placeholder meanwhile and a video or image error drawable on failure.
 */
package app.gallery.task;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatImageView $imageView;
    public final RequestOptions $requestOptions;
    public final String $path;
    public final int $mediaType;

    public ImageLoadCoroutine(AppCompatImageView appCompatImageView, RequestOptions imageRequest, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.$imageView = appCompatImageView;
        this.$requestOptions = imageRequest;
        this.$path = str;
        this.$mediaType = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageLoadCoroutine(this.$imageView, this.$requestOptions, this.$path, this.$mediaType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppCompatImageView appCompatImageView = this.$imageView;
        // Glide.with on the view ties the request to the lifecycle of the view's host and clears
        // it when that host is destroyed.
        RequestManager imageLoader = Glide.with(appCompatImageView);
        // The options are applied to this request only so that this load uses the caller's signature,
        // downsampling and priority.
        RequestBuilder<Drawable> request = imageLoader.load(this.$path).apply(this.$requestOptions);
        // media type 2 is a video, anything else an image
        request.override(200, 200).thumbnail(Glide.with(appCompatImageView).as(Drawable.class).load(this.$path).centerCrop().priority(Priority.HIGH)).placeholder(R.drawable.image_loading_albums).error(this.$mediaType == 2 ? R.drawable.ic_video_corrupt : R.drawable.ic_image_corrupt).into(appCompatImageView);
        return Unit.INSTANCE;
    }
}
