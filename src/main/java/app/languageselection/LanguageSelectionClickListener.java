/*
 * Click handler for the language selection screen whose kind picks the action. Kind 0 confirms the
 * chosen language, kind 1 delegates to the activity's secondary handler, and any other kind starts
 * a LanguageSelectionAction with variant 1 through GalleryUtils.launchWithCallback.
 */
package app.languageselection;

import android.os.Bundle;
import android.view.View;

import app.gallery.task.GalleryUtils;
import app.image.load.LocaleUtils;
import app.prefs2.StringPref;
import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import app.analytics.AnalyticsLogger;

public final class LanguageSelectionClickListener implements View.OnClickListener {
   public final int kind;
   public final LanguageSelectionActivity activity;

   public LanguageSelectionClickListener(LanguageSelectionActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      LanguageSelectionActivity activity = this.activity;
      switch(this.kind) {
      case 0:
         // A languageId of -1 means no real selection, so the click is ignored; list items get ids
         // from 0 upward.
         if (activity.selectedLanguage.languageId != -1) {
            StringPref newLanguageCode = activity.getPreferenceStore().getNewLanguageCode();
            if (newLanguageCode != null) {
               // The saved code comes from the shared LocaleUtils response, not from
               // selectedLanguage, so both must point at the same item for the saved code to match
               // the logged title.
               newLanguageCode.set(((LocaleUtils)activity.lazyDependency.getValue()).response.code);
            }

            String eventName = activity.getResources().getString(R.string.NEWS_LANG_EVENT);
            Bundle bundle = new Bundle();
            bundle.putString(activity.getResources().getString(R.string.LANG_EVENT), activity.selectedLanguage.title);
            AnalyticsLogger.logEvent(bundle, eventName);
            // The screen closes only after the code is saved and the event logged.
            activity.finish();
         }
         break;
      case 1:
         activity.handleSecondaryClick();
         break;
      default:
         GalleryUtils.launchWithCallback(activity, new LanguageSelectionAction(activity, 1));
      }

   }
}
