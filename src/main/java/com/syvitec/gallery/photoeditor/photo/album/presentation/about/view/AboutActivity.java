/*
 * Sets the about layout, gives each link view a listener that knows its position, then fills in
 * the installed version name.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.about.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import com.syvitec.gallery.photoeditor.photo.album.R;

import about.listeners.AboutLinkClickListener;
import app.ads.splash.AdBaseActivity;
import app.gallery.event.GalleryAction;

/**
 * About screen, opened from the settings row: app version, social links, privacy policy and terms,
 * each link handled by AboutLinkClickListener (0 back, 1 to 5 social, 6 privacy, 7 terms).
 */
public final class AboutActivity extends AdBaseActivity {
    public static final int requestCode = 0;

    public AboutActivity() {
        super("AboutActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The array index is the listener's case number, so the order must stay as listed, for
        // example index 6 is aboutPrivacyPolicy; a new link goes at a new index.
        int[] links = {R.id.aboutBack, R.id.aboutInstagram, R.id.aboutYoutube, R.id.aboutFacebook,
                R.id.aboutPinterest, R.id.aboutTiktok, R.id.aboutPrivacyPolicy, R.id.aboutTerms};
        for (int i = 0; i < links.length; i++) {
            // Each id must exist in activity_about, or findViewById returns null and this line
            // throws NullPointerException.
            findViewById(links[i]).setOnClickListener(new AboutLinkClickListener(this, i));
        }
        try {
            // getString formats the version into about_version; if the package lookup fails, the
            // text keeps its layout value and only the message is printed.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.aboutVersion)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e.getMessage());
        }
    }

    /** The back action of the toolbar arrow. */
    public final OnBackPressedDispatcher getBackHandler() {
        return getOnBackPressedDispatcher();
    }

    @Override
    public void onContentReady() {
        finish();
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }
}
