package app.topic.ui;

import android.view.View;

import com.example.inshortnews.features.search.view.activity.MainNewsActivity;

/**
 * A job posted to the main thread, chosen by kind. Kind 1: the news feed's request failed or came
 * back empty (an ErrorState), so the feed shows its error panel with the empty picture instead of
 * the loading shimmer.
 */
public final class ModelPostRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ModelPostRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // The blur editor's decoded photo, once its image area is laid out: scaled to fit that
            // area, kept as the screen's bitmap, then shown and handed to the subject segmenter.
            com.zenranix.presentation.mediafull.view.activity.BlurEditActivity activity =
                    (com.zenranix.presentation.mediafull.view.activity.BlurEditActivity) second;
            activity.bitmap = com.zenranix.presentation.mediafull.view.activity.BlurEditActivity.scaleBitmap(activity, ((app.lambda.BitmapHolder) first).bitmap);
            kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.SaveBlurCoroutine(activity, null));
            return;
        }
        if (kind == 4) {
            // The change-background screen's decoded photo, as the blur editor's 2: scaled to fit
            // its image area, kept as the screen's bitmap, then shown and handed to the segmenter.
            com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity activity = (com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity) second;
            activity.previewBitmap = com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity.scaleBitmap(activity, ((app.lambda.BitmapHolder) first).bitmap);
            kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.editor.actions.LoadImageSuspend(activity, null));
            return;
        }
        if (kind == 1) {
            MainNewsActivity activity = (MainNewsActivity) first;
            activity.setLoading(false);
            activity.getBinding().noInternetConnection.setVisibility(View.GONE);
            activity.getBinding().errorLayout.setVisibility(View.VISIBLE);
            activity.getBinding().empty.setVisibility(View.VISIBLE);
        }
    }
}
