package app.language;

import java.util.Locale;

/** Language codes as the app's language setting stores them. */
public final class LanguageCodes {
    private LanguageCodes() {
    }

    /**
     * The well-formed BCP 47 tag of a stored language code ("pt-BR", "en"...); an empty or
     * unreadable code gives "und".
     */
    public static String fromLocale(String code) {
        return Locale.forLanguageTag(code == null ? "" : code.replace('_', '-')).toLanguageTag();
    }
}
