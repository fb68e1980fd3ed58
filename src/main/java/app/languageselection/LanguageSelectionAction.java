package app.languageselection;

import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** What the news language screen's back does once its launch source is checked: close the screen. */
public final class LanguageSelectionAction extends Lambda implements Function0 {
    public final int kind;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionAction(LanguageSelectionActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
