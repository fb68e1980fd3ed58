/*
 * Tests the language screen: a tapped row's code is stored and applied, and what follows depends
 * on the FROM extra. Both tests lay the list out at 480 by 1600 so its rows exist, tap a row and
 * then the done button, and then idle the main looper. With no extra, onboarding must open next.
 * With FROM 1, the screen must finish and start nothing. Koin is stopped after each test.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObFirstActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Language (from the splash): the tapped language is stored and applied, then onboarding opens. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void chosenLanguageIsStoredAppliedAndOnboardingFollows() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        String[] codes = activity.getResources().getStringArray(R.array.app_language_codes);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        // Checks the list already has a size from setup alone, before it is measured by hand
        // below.
        org.junit.Assert.assertTrue("the language list has no size", list.getWidth() > 0 && list.getHeight() > 0);
        // A fixed measure and layout makes the rows exist as children, so getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Child 1 should match codes[1]; the checks assume the rows follow the order of the codes
        // array.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.ivDone).performClick();
        // Runs what the done button posted, such as storing the choice and opening the next
        // screen.
        ShadowLooper.idleMainLooper();

        assertEquals(codes[1], activity.getPreferenceStore().getLanguageCode().getOrDefault("en"));
        // Holds only when the app locales are exactly that one tag.
        assertEquals(codes[1], AppCompatDelegate.getApplicationLocales().toLanguageTags());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObFirstActivity.class.getName(), next.getComponent().getClassName());
    }

    /** From the settings row (FROM 1): the language is stored and the screen closes, with no onboarding. */
    @Test
    public void fromSettingsTheScreenClosesAfterTheChoice() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent fromSettings = new Intent(app, LanguageActivity.class).putExtra(app.getString(R.string.FROM), 1);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        String[] codes = activity.getResources().getStringArray(R.array.app_language_codes);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.getChildAt(2).performClick();
        activity.findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(codes[2], activity.getPreferenceStore().getLanguageCode().getOrDefault("en"));
        org.junit.Assert.assertTrue(activity.isFinishing());
        // Null means the settings path started no activity, onboarding included.
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The application starts Koin; a later test in this JVM starts its own application. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
