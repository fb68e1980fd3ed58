/*
 * Drives the caller settings screen under Robolectric. A click on the missed-call row leads
 * through two dialogs: the turn-off option in the first, then the confirm button in the second.
 * The test then checks that the dialog has closed, the switch is off and the stored flags are
 * right. Each dialog is found with ShadowDialog.getLatestDialog, so every lookup relies on the
 * click before it having just shown a new dialog. A second row click must store the setting as on
 * again straight away.
 */
package com.example.demoapp.caller.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Caller settings: turning the missed-call screen off goes through two dialogs and is stored; a tap turns it back on. */
@RunWith(RobolectricTestRunner.class)
public class CallerSettingActivityTest {
    @Test
    public void missedCallSwitchIsStored() {
        CallerSettingActivity activity = Robolectric.buildActivity(CallerSettingActivity.class).setup().get();
        assertTrue(activity.getBinding().missCallCheckBox.isChecked());

        activity.getBinding().missCallRow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.callerDialogTurnOff).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        // Idling the main looper runs posted work, such as the dialog dismissal, before the
        // asserts read isShowing and the preferences.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        // Each read passes the opposite of the expected value as its default, so a missing key
        // fails the check: "isMissCall" must really be stored as false.
        assertFalse(activity.getPreferenceStore().getBoolean("isMissCall", true));
        assertFalse(activity.getBinding().missCallCheckBox.isChecked());
        // Turning off missed calls must leave the completed-call setting on; with a true default
        // this also passes if that key was never written.
        assertTrue(activity.getPreferenceStore().getBoolean("isCompletedCall", true));

        activity.getBinding().missCallRow.performClick();
        assertTrue(activity.getPreferenceStore().getBoolean("isMissCall", false));
        assertTrue(activity.getBinding().missCallCheckBox.isChecked());
    }
}
