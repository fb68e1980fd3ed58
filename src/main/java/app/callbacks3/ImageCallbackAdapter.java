package app.callbacks3;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.palette.graphics.Palette;

import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;
import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity;

import com.example.inshortnews.features.languageselection.languageselection.models.Languages;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.SwitchingCallback;
import app.flow.core.FlowCollector2;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.result.SuccessState;

/**
 * Forwards one flow emission to a target chosen by kind; the target's type must match kind, or the
 * cast throws ClassCastException. Kinds 0 (a progress), 3 (a topic row's image) and 4 (tag lines)
 * wait in pending/ as ImageCallbackAdapter2; kind 1 (the news image's full view) is back from it,
 * its colour step on the palette library.
 */
public final class ImageCallbackAdapter implements FlowCollector2 {
    public final int kind;
    public final Object target;

    public ImageCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.flow.core.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                Languages languages = (Languages) obj;
                ((LanguageSettingsViewModel) obj2).preferences.setValue(new SuccessState(languages));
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
                // The palette is made on the shared thread pool; SwitchingCallback 23 colours the text.
                Palette.from(createBitmap).generate(new SwitchingCallback(imageDetailsActivity, 23));
                // Only portrait images (width less than height) switch to CENTER_CROP; landscape
                // and square images keep the current scale type.
                if (bitmap.getWidth() < bitmap.getHeight()) {
                    ((ZoomImageView) imageDetailsActivity.getBinding().zoomImageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                return unit;
            default:
                ((Function2) obj).invoke(bitmap, null);
                return unit;
        }
    }
}
