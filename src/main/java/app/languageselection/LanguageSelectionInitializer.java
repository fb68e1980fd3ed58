package app.languageselection;

import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;

import app.image.load.LocaleUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the news language screen's holder of the chosen language (LocaleUtils.response): the
 * list result fills it with the selection, submit saves its code.
 */
public final class LanguageSelectionInitializer extends Lambda implements Function0 {
    public final int kind;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionInitializer(LanguageSelectionActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return new LocaleUtils();
    }
}
