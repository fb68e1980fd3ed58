/*
 * Keeps a final reference to the LanguageSelectionActivity given at construction, so other code
 * can reach that activity.
 */
package app.languageselection;

import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;

public final class LanguageSelectionRef {
    public final LanguageSelectionActivity activity;

    public LanguageSelectionRef(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }
}
