package app.callbacks3;

import android.graphics.Bitmap;

import com.example.inshortnews.features.languageselection.languageselection.models.Languages;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.flow.core.FlowCollector2;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.result.SuccessState;

/**
 * Forwards one flow emission to a target chosen by kind; the target's type must match kind, or the
 * cast throws ClassCastException. Kinds 0 (a progress), 1 (the news image's full view), 3 (a topic
 * row's image) and 4 (tag lines) wait in pending/ as ImageCallbackAdapter2.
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
            default:
                ((Function2) obj).invoke(bitmap, null);
                return unit;
        }
    }
}
