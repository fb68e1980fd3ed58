package com.belvinix.presentation.welraTro.activities;

import android.os.Bundle;

import app.ads.splash.AdBaseActivity;
import app.gallery.event.GalleryAction;

/** The avatar result screen: the swapped photo, saved to the gallery, liked or shared. */
public final class WelraTroResultSaveActivity extends AdBaseActivity {

    public WelraTroResultSaveActivity() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
    }
}
