package com.example.demoapp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.billing.TaggedWrapper;
import app.gallery.event.GalleryAction;
import app.factory.CallerViewState;

/**
 * Base of the caller screens (after-call screen, caller settings): the caller preferences and the
 * system theme mode.
 */
public abstract class CallerBaseActivity extends AppCompatActivity {
    /** The caller screens' shared configuration. */
    public final CallerViewState callerConfig = CallerViewState.Companion.with();
    private TaggedWrapper preferenceStore;

    public final TaggedWrapper getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new TaggedWrapper(this);
        }
        return preferenceStore;
    }

    /** The caller settings screen reads the same preferences under this name. */
    public final TaggedWrapper getCallerPreferences() {
        return getPreferenceStore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The app's bus events reach the caller screens here; subclasses act on the ones they need. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(GalleryAction event) {
    }

    /** 2 when the system is in night mode, else 1. */
    public final int getThemeMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & 48) == 32 ? 2 : 1;
    }
}
