/*
 * Handles clicks on the about screen's back control and link rows, with one listener per row told
 * apart by the index given at construction. Index 0 hands the press to the activity's back
 * handler. Every other index logs an analytics event named by a string resource and asks
 * AnalyticsLogger for a configured URL under a key resource. When that value is empty it falls
 * back to a bundled URL resource, then opens the result in a custom tab through GalleryUtils. All
 * branches share the stored activity, which must be non-null when a click arrives.
 */
package about.listeners;

import android.net.Uri;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.about.view.AboutActivity;

import app.analytics.AnalyticsLogger;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AboutLinkClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 is back, 1 to 5 are social links, 6 is the privacy policy,
     * and any other value, including negatives, falls to terms and conditions.
     */
    public final int index;
    /**
     * Supplies resources, the back handler and the context for the custom tab; it is checked for
     * null only when a click arrives, not in the constructor.
     */
    public final AboutActivity activity;

    public AboutLinkClickListener(AboutActivity aboutActivity, int i) {
        this.index = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AboutActivity aboutActivity = this.activity;
        // Index 0 goes back; the others log an event and open a link, falling back to the bundled URL
        switch (i) {
            // Delegates to the activity's back handler, so this row behaves like whatever back
            // press that handler performs.
            case 0:
                int i2 = AboutActivity.requestCode;
                // Throws a NullPointerException naming this$0 if the activity is null, before any
                // resource lookup or logging happens.
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.getBackHandler().onBackPressed();
                return;
            case 1:
                int i3 = AboutActivity.requestCode;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // The event is logged before the URL is resolved, so the click is counted even if
                // opening the tab later throws.
                String string = aboutActivity.getResources().getString(R.string.ABOUT_US_SOCIAL_MEDIA_INSTAGRAM_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                String string2 = aboutActivity.getResources().getString(R.string.INSTA);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The configured value takes priority; a non-empty configured Instagram link is
                // opened as is, and the bundled about_instagram string is used only when the value
                // has length zero.
                String url = AnalyticsLogger.getConfigValue(aboutActivity, string2);
                if (url.length() == 0) {
                    url = aboutActivity.getResources().getString(R.string.about_instagram);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                }
                // Uri.parse does not check the URL's form, so the check that follows only guards
                // against a null result, not against a malformed link.
                Uri parse = Uri.parse(url);
                Intrinsics.checkNotNull(parse);
                GalleryUtils.openCustomTab(aboutActivity, parse);
                return;
            // Same sequence as case 1, using the YouTube event, the YOUTUBE key and the
            // about_youtube fallback.
            case 2:
                int i4 = AboutActivity.requestCode;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                String string3 = aboutActivity.getResources().getString(R.string.ABOUT_US_SOCIAL_MEDIA_YOUTUBE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                String string4 = aboutActivity.getResources().getString(R.string.YOUTUBE);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                String url2 = AnalyticsLogger.getConfigValue(aboutActivity, string4);
                if (url2.length() == 0) {
                    url2 = aboutActivity.getResources().getString(R.string.about_youtube);
                    Intrinsics.checkNotNullExpressionValue(url2, "getString(...)");
                }
                Uri parse2 = Uri.parse(url2);
                Intrinsics.checkNotNull(parse2);
                GalleryUtils.openCustomTab(aboutActivity, parse2);
                return;
            // Same sequence with the Facebook event, FACEBOOK key and about_facebook fallback.
            case 3:
                int i5 = AboutActivity.requestCode;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                String string5 = aboutActivity.getResources().getString(R.string.ABOUT_US_SOCIAL_MEDIA_FACEBOOK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                AnalyticsLogger.logEvent(null, string5);
                String string6 = aboutActivity.getResources().getString(R.string.FACEBOOK);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                String url3 = AnalyticsLogger.getConfigValue(aboutActivity, string6);
                if (url3.length() == 0) {
                    url3 = aboutActivity.getResources().getString(R.string.about_facebook);
                    Intrinsics.checkNotNullExpressionValue(url3, "getString(...)");
                }
                Uri parse3 = Uri.parse(url3);
                Intrinsics.checkNotNull(parse3);
                GalleryUtils.openCustomTab(aboutActivity, parse3);
                return;
            // Same sequence with the Pinterest event, PINTEREST key and about_pinterest fallback.
            case 4:
                int i6 = AboutActivity.requestCode;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                String string7 = aboutActivity.getResources().getString(R.string.ABOUT_US_SOCIAL_MEDIA_PINTEREST_EVENT);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                AnalyticsLogger.logEvent(null, string7);
                String string8 = aboutActivity.getResources().getString(R.string.PINTEREST);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                String url4 = AnalyticsLogger.getConfigValue(aboutActivity, string8);
                if (url4.length() == 0) {
                    url4 = aboutActivity.getResources().getString(R.string.about_pinterest);
                    Intrinsics.checkNotNullExpressionValue(url4, "getString(...)");
                }
                Uri parse4 = Uri.parse(url4);
                Intrinsics.checkNotNull(parse4);
                GalleryUtils.openCustomTab(aboutActivity, parse4);
                return;
            // Same sequence with the TikTok event, TIKTOK key and about_tiktok fallback.
            case 5:
                int i7 = AboutActivity.requestCode;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                String string9 = aboutActivity.getResources().getString(R.string.ABOUT_US_SOCIAL_MEDIA_TIKTOK_EVENT);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                AnalyticsLogger.logEvent(null, string9);
                String string10 = aboutActivity.getResources().getString(R.string.TIKTOK);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                String url5 = AnalyticsLogger.getConfigValue(aboutActivity, string10);
                if (url5.length() == 0) {
                    url5 = aboutActivity.getResources().getString(R.string.about_tiktok);
                    Intrinsics.checkNotNullExpressionValue(url5, "getString(...)");
                }
                Uri parse5 = Uri.parse(url5);
                Intrinsics.checkNotNull(parse5);
                GalleryUtils.openCustomTab(aboutActivity, parse5);
                return;
            // Index 6 opens the privacy policy, logging its own event and falling back to
            // about_privacy_policy.
            case 6:
                int i8 = AboutActivity.requestCode;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                String string11 = aboutActivity.getResources().getString(R.string.ABOUT_US_PRIVACY_POLICY_EVENT);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                AnalyticsLogger.logEvent(null, string11);
                String string12 = aboutActivity.getResources().getString(R.string.PRIVACY_POLICY);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                String url6 = AnalyticsLogger.getConfigValue(aboutActivity, string12);
                if (url6.length() == 0) {
                    url6 = aboutActivity.getResources().getString(R.string.about_privacy_policy);
                    Intrinsics.checkNotNullExpressionValue(url6, "getString(...)");
                }
                Uri parse6 = Uri.parse(url6);
                Intrinsics.checkNotNull(parse6);
                GalleryUtils.openCustomTab(aboutActivity, parse6);
                return;
            // Reached for index 7 and any index outside 0 to 6, for example -1 or 42, all of which
            // open terms and conditions.
            default:
                int i9 = AboutActivity.requestCode;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                String string13 = aboutActivity.getResources().getString(R.string.ABOUT_US_TERMS_AND_CONDITIONS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                AnalyticsLogger.logEvent(null, string13);
                String string14 = aboutActivity.getResources().getString(R.string.TERMS_AND_CONDITION);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                String url7 = AnalyticsLogger.getConfigValue(aboutActivity, string14);
                if (url7.length() == 0) {
                    url7 = aboutActivity.getResources().getString(R.string.about_terms_condition);
                    Intrinsics.checkNotNullExpressionValue(url7, "getString(...)");
                }
                Uri parse7 = Uri.parse(url7);
                Intrinsics.checkNotNull(parse7);
                GalleryUtils.openCustomTab(aboutActivity, parse7);
                return;
        }
    }
}
