/*
 * One-argument click callbacks for LanguageActivity, chosen by type code, that take the clicked
 * View and return Unit. Type 0 applies the chosen language: it stores the code, sets the app
 * locale and logs an analytics event, then either hands navigation to
 * GalleryUtils.checkLaunchSource with a finish callback when source is 1, or marks the splash
 * language screen as done and opens ObFirstActivity. Any other type forwards to the activity's
 * onContentReady.
 */
package language.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.model.LanguageModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObFirstActivity;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;
import app.prefs2.StringPref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectListener extends Lambda implements Function1 {
    public final LanguageActivity activity;
    public final int type;

    public LanguageSelectListener(LanguageActivity languageActivity, int i) {
        super(1);
        this.type = i;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                selectLanguage(this.activity, (View) obj);
                return unit;
            default:
                handleContentReady(this.activity, (View) obj);
                return unit;
        }
    }

    private static final void selectLanguage(LanguageActivity languageActivity, View it) {
        // Throws if a null View arrives, though the View itself is never used.
        Intrinsics.checkNotNullParameter(it, "it");
        LanguageModel languageModel = languageActivity.selectedLanguage;
        String languageCode = languageModel != null ? languageModel.getLanguageCode() : null;
        // No selection or an empty code ends the click with nothing saved, logged or launched.
        if (languageCode != null && languageCode.length() > 0) {
            // If this preference is absent, the code is not stored, but the locale is still
            // applied and the event still logged.
            StringPref languageCode2 = languageActivity.getPreferenceStore().getLanguageCode();
            if (languageCode2 != null) {
                LanguageModel languageModel2 = languageActivity.selectedLanguage;
                languageCode2.setValue(languageModel2 != null ? languageModel2.getLanguageCode() : null);
            }
            // The process-wide flag is raised before the locale change below.
            GalleryUtils.isSplashShown = true;
            LanguageModel languageModel3 = languageActivity.selectedLanguage;
            // forLanguageTags reads a comma-separated tag list; for example a code of fr gives a
            // one-entry list and AppCompat applies French to the whole app.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageModel3 != null ? languageModel3.getLanguageCode() : null));
            // Source 1 logs APP_LANG_EVENT and leaves navigation to checkLaunchSource with a type
            // 3 callback that finishes this activity; every other source value takes the branch
            // below.
            if (languageActivity.source == 1) {
                String eventName = languageActivity.getResources().getString(R.string.APP_LANG_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                Bundle bundle = new Bundle();
                String paramKey = languageActivity.getResources().getString(R.string.LANG_EVENT);
                LanguageModel languageModel4 = languageActivity.selectedLanguage;
                // The bundle holds one entry, the language code under the key from LANG_EVENT, so
                // both branches log the same parameter under different event names.
                bundle.putString(paramKey, languageModel4 != null ? languageModel4.getLanguageCode() : null);
                AnalyticsLogger.logEvent(bundle, eventName);
                Intent intent = languageActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                GalleryUtils.checkLaunchSource(languageActivity, intent, new LanguageScreenAction(languageActivity, 3));
            } else {
                String splashEventName = languageActivity.getResources().getString(R.string.APP_LANG_SPL_EVENT);
                Intrinsics.checkNotNullExpressionValue(splashEventName, "getString(...)");
                Bundle bundle2 = new Bundle();
                String splashParamKey = languageActivity.getResources().getString(R.string.LANG_EVENT);
                LanguageModel languageModel5 = languageActivity.selectedLanguage;
                bundle2.putString(splashParamKey, languageModel5 != null ? languageModel5.getLanguageCode() : null);
                AnalyticsLogger.logEvent(bundle2, splashEventName);
                // The language has now been chosen from the splash, so later launches skip this
                // screen (SplashActivity reads the flag as false).
                BooleanPreference notShownFromSplash = languageActivity.getPreferenceStore().isLanguageScreenNotShownFromSplash();
                if (notShownFromSplash != null) {
                    notShownFromSplash.setBoolean(false);
                }
                // reads ObFirstActivity's static state before launching it
                int companion = ObFirstActivity.DEFAULT_FROM;
                Intent intent2 = new Intent(languageActivity, (Class<?>) ObFirstActivity.class);
                // This activity is not finished here, so it stays in the back stack under
                // ObFirstActivity.
                languageActivity.startActivity(intent2);
            }
        }
    }

    private static final void handleContentReady(LanguageActivity languageActivity, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The type 1 path ignores the View and only signals the activity.
        languageActivity.onContentReady();
    }
}
