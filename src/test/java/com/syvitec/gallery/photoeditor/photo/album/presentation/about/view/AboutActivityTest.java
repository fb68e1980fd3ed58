/*
 * Builds AboutActivity and checks its version label, then taps the privacy-policy row and the
 * terms row in turn and reads the VIEW intent each one starts. page() works out each row's
 * expected address the same way for both rows: it asks AnalyticsLogger for the remote config value
 * under the row's key. The two addresses must also differ.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.about.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.analytics.AnalyticsLogger;

/** About: the privacy-policy and terms rows open their own pages (remote value, else the app's resource). */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void linksOpenTheirPages() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // the manifest's version name, as the screen shows it
        assertEquals(about.getString(R.string.about_version, "1.0"), ((android.widget.TextView) about.findViewById(R.id.aboutVersion)).getText().toString());

        about.findViewById(R.id.aboutPrivacyPolicy).performClick();
        // getNextStartedActivity removes the intent it returns, so the read after the second tap
        // gets the terms intent and not this one again.
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(page(about, R.string.PRIVACY_POLICY, R.string.about_privacy_policy), privacy.getData().toString());

        about.findViewById(R.id.aboutTerms).performClick();
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(page(about, R.string.TERMS_AND_CONDITION, R.string.about_terms_condition), terms.getData().toString());
        // The two rows must not open the same page, whether their addresses came from remote
        // values or from resources.
        assertNotEquals(privacy.getData(), terms.getData());
    }

    private static String page(AboutActivity about, int key, int fallback) {
        String remote = AnalyticsLogger.getConfigValue(about, about.getString(key));
        // An empty remote value means there is no override; for example, with nothing set under
        // PRIVACY_POLICY the expected page is the about_privacy_policy string.
        return remote.isEmpty() ? about.getString(fallback) : remote;
    }

    /** The application starts Koin; a later test in this JVM starts its own application. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
