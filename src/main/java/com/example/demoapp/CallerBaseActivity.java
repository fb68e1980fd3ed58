package com.example.demoapp;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.TaggedWrapper;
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

    /** 2 when the system is in night mode, else 1. */
    public final int getThemeMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & 48) == 32 ? 2 : 1;
    }
}
