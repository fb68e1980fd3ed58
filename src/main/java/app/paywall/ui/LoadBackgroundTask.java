/*
 * Loads the paywall background bitmap and hands it off to be shown. It uses the image at `url`
 * when one is given, and falls back to the bundled `bg` drawable when the url is null or the
 * download throws `IOException`. The bitmap is scaled to the screen width with its aspect ratio
 * kept. A separate `SetBitmapContinuation` job, launched on `GalleryUtils.mediaScope`, then
 * applies the scaled bitmap to `binding`. The activity, url and binding are fixed at construction
 * and copied into each fresh instance that `create` builds.
 */
package app.paywall.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import app.binding2.VaultLockBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class LoadBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallActivity activity;
    public final String url;
    public final VaultLockBinding binding;

    public LoadBackgroundTask(PaywallActivity paywallActivity, String str, VaultLockBinding vaultLockBinding, Continuation continuation) {
        super(2, continuation);
        this.activity = paywallActivity;
        this.url = str;
        this.binding = vaultLockBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets its own instance that carries the same activity, url and
        // binding, bound to the given continuation.
        return new LoadBackgroundTask(this.activity, this.url, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kotlin's coroutine machinery enters here: it builds a fresh instance for the scope and
        // runs its body straight away.
        return ((LoadBackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried into this resume, so the body below runs only on a
        // successful start.
        ResultKt.throwOnFailure(obj);

        Function0 function0 = PaywallActivity.closeCallback;
        PaywallActivity paywallActivity = this.activity;
        paywallActivity.getClass();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display's pixel width becomes the target width for the scaled background.
        paywallActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        String str = this.url;
        Bitmap bitmap;

        if (str != null) {
            // Try-with-resources closes the input stream whether decoding succeeds or throws. The
            // connection is wrapped by Firebase Performance's `instrument` call before the stream
            // is opened.
            try (InputStream inputStream = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(str).openConnection())).getInputStream()) {
                // `decodeStream` returns null for data it can't decode, and that case reaches the
                // null check below.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                // Fall back to the bundled background when the download fails
                bitmap = BitmapFactory.decodeResource(paywallActivity.getResources(), R.drawable.bg);
            }
        } else {
            // With no url, the bundled background is used directly.
            bitmap = BitmapFactory.decodeResource(paywallActivity.getResources(), R.drawable.bg);
        }
        // A null bitmap, whether from undecodable download data or from the resource, skips
        // scaling and display entirely.
        if (bitmap != null) {
            // Height keeps the aspect ratio at the new width. For example, a 540x960 bitmap on a
            // 1080-pixel-wide screen becomes 1080x(960*1080/540) = 1080x1920. Both `Math.max(1,
            // ...)` guards stop a zero-width bitmap from dividing by zero and stop a zero target
            // height.
            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, Math.max(1, bitmap.getHeight() * screenWidth / Math.max(1, bitmap.getWidth())), true);

            // Applying the bitmap is launched as a separate job rather than done inline, so this
            // body returns without waiting for the view update.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetBitmapContinuation(this.binding, bitmap, null));
        }
        return Unit.INSTANCE;
    }
}
