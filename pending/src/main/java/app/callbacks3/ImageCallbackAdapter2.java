package app.callbacks3;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity;
import com.example.inshortnews.features.languageselection.languageselection.models.Languages;
import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;
import com.example.inshortnews.features.new_marquee.viewmodel.model.NewsTagLinesResponse;
import com.example.inshortnews.features.new_marquee.viewmodel.model.TagLineDataItem;

import java.util.List;

import app.callbacks.SwitchingCallback2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.flow.core.FlowCollector2;
import app.image.BitmapSaveTask;
import app.image.BitmapSource;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.result.SuccessState;
import app.taglines.TagLineViewModel;
import app.topics.TextImageHolder;

/**
 * Forwards one flow emission to a target chosen by kind; the target's type must match kind, or the
 * cast throws ClassCastException.
 */
public final class ImageCallbackAdapter2 implements FlowCollector2 {
    public final int kind;
    public final Object target;

    public ImageCallbackAdapter2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.flow.core.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Kind 0 accepts any Number, so Integer and Double progress values both arrive as
                // a float.
                float floatValue = ((Number) obj).floatValue();
                ((ProgressOwner) obj2).holder.setProgress(floatValue);
                return unit;
            case 1:
                onBitmapLoaded((Bitmap) obj);
                return unit;
            case 2:
                Languages languages = (Languages) obj;
                ((LanguageSettingsViewModel) obj2).preferences.setValue(new SuccessState(languages));
                return unit;
            case 3:
                onBitmapLoaded((Bitmap) obj);
                return unit;
            case 4:
                List<TagLineDataItem> data = ((NewsTagLinesResponse) obj).getData();
                // A response with null data leaves the current UI state unchanged.
                if (data != null) {
                    ((TagLineViewModel) obj2).uiState.setValue(new SuccessState(data));
                }
                return unit;
            default:
                onBitmapLoaded((Bitmap) obj);
                return unit;
        }
    }

    /**
     * Kind 1 shows and saves the image, kind 3 fills a holder's view, and any other kind passes
     * the bitmap to a two-argument function.
     */
    public final Unit onBitmapLoaded(Bitmap bitmap) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                ImageDetailsActivity imageDetailsActivity = (ImageDetailsActivity) obj;
                ((ZoomImageView) imageDetailsActivity.getBinding().zoomImageView).setImageBitmap(bitmap);
                ((RelativeLayout) imageDetailsActivity.getBinding().relativeLayout).setDrawingCacheEnabled(true);
                // Copy the cached snapshot before caching is turned off, since disabling the
                // drawing cache discards the cached bitmap.
                Bitmap createBitmap = Bitmap.createBitmap(((RelativeLayout) imageDetailsActivity.getBinding().relativeLayout).getDrawingCache());
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                ((RelativeLayout) imageDetailsActivity.getBinding().relativeLayout).setDrawingCacheEnabled(false);
                BitmapSource bitmapSource = new BitmapSource(createBitmap);
                SwitchingCallback2 switchingCallback = new SwitchingCallback2(imageDetailsActivity, 23);
                // The save runs on the shared thread pool so writing the file does not block the
                // main thread.
                new BitmapSaveTask(bitmapSource, switchingCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmapSource.bitmap);
                // Only portrait images (width less than height) switch to CENTER_CROP; landscape
                // and square images keep the current scale type.
                if (bitmap.getWidth() < bitmap.getHeight()) {
                    ((ZoomImageView) imageDetailsActivity.getBinding().zoomImageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                return unit;
            case 3:
                ((TextImageHolder) obj).imageView.setImageBitmap(bitmap);
                return unit;
            default:
                ((Function2) obj).invoke(bitmap, null);
                return unit;
        }
    }
}
