/*
 * Builds the caller settings screen from its view binding and gives each of its eight rows a
 * CallerSettingClickListener keyed by the row's position. It also shows the stored call-type and
 * reminder switches, reading true for any key not yet stored. The listeners call back into
 * setCallOption, updateSetting and showCallerDialog, which write the preference store and keep the
 * matching check box in step with it. PermissionLauncher first asks for the two phone permissions
 * and then, if still needed, opens the overlay settings screen.
 */
package com.example.demoapp.caller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.example.demoapp.CallerBaseActivity;
import com.example.demoapp.caller.databinding.ActivityCallerSettingBinding;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.caller.ui.CallerSettingClickListener;
import app.caller.ui.CallerSettingLauncher;
import app.caller.ui.DialogClickListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.permission.UiUtils;

/**
 * Caller settings: which calls open the after-call screen (missed, completed, no answer, unknown;
 * read by CallerSetupCallerCardReceiver), reminder notifications, the caller-screen theme and the
 * phone and overlay permissions. Each row is handled by CallerSettingClickListener (0 all calls,
 * 1..4 call types, 5 reminders, 6 theme, 7 permissions).
 */
public final class CallerSettingActivity extends CallerBaseActivity {
    public static final int requestCode = 0;
    public static final int CLASS_INIT = 0;
    /** Preference key per call-type position 1..4. */
    private static final String[] CALL_KEYS = {null, "isMissCall", "isCompletedCall", "isNoAnswerCall", "isUnKnownCall"};

    private ActivityCallerSettingBinding binding;
    /**
     * Created as a field so that both launchers register while the activity is being constructed;
     * registerForActivityResult has to run before the activity reaches STARTED, and registering
     * after that point throws an IllegalStateException.
     */
    public final PermissionLauncher permissionLauncher = new PermissionLauncher();

    /** Asks for CALL_PHONE and READ_PHONE_STATE, then for the overlay permission. */
    public final class PermissionLauncher {
        /**
         * Whatever the overlay settings screen returns is ignored; the callback does nothing.
         */
        private final ActivityResultLauncher<Intent> overlay = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> { });
        private final ActivityResultLauncher<String[]> phone = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    // Runs whatever the permission dialog answered, since the grant map is never
                    // read, and opens this package's overlay settings page only while drawing over
                    // other apps is still not allowed.
                    if (!Settings.canDrawOverlays(CallerSettingActivity.this)) {
                        overlay.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                    }
                });

        public void launch() {
            phone.launch(new String[]{"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"});
        }
    }

    public final ActivityCallerSettingBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallerSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Each row's index in this array is the position its listener receives, and positions 1..4
        // must line up with CALL_KEYS, so a row can't be moved without changing the listener and
        // the keys too.
        View[] rows = {binding.callOptionRow, binding.missCallRow, binding.completedCallRow, binding.noAnswerCallRow,
                binding.unknownCallRow, binding.reminderRow, binding.themeRow, binding.permissionRow};
        for (int i = 0; i < rows.length; i++) {
            rows[i].setOnClickListener(new CallerSettingClickListener(this, i));
        }
        // Starts at 1 because CALL_KEYS[0] holds no key; a key never stored reads as true, so on
        // first launch all four call types show as on.
        for (int position = 1; position < CALL_KEYS.length; position++) {
            checkBox(position).setChecked(getPreferenceStore().getBoolean(CALL_KEYS[position], true));
        }
        binding.reminderCheckBox.setChecked(getPreferenceStore().getBoolean("isNotificationForReminder", true));
        // Launched last, once the binding and listeners are in place, with this activity handed to
        // CallerSettingLauncher.
        BuildersKt.launch(UiUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallerSettingLauncher(this, null));
    }

    /**
     * Positions 1..3 map to their own boxes; any other value, 4 included, falls through to the
     * unknown-call box.
     */
    private AppCompatCheckBox checkBox(int position) {
        switch (position) {
            case 1:
                return binding.missCallCheckBox;
            case 2:
                return binding.completedCallCheckBox;
            case 3:
                return binding.noAnswerCallCheckBox;
            default:
                return binding.unknownCallCheckBox;
        }
    }

    /** Option 0 stands for every call type: each one is set to {@code enabled}. */
    public final void setCallOption(int option, boolean enabled) {
        // Example: setCallOption(0, false) runs updateSetting for positions 1 through 4, writing
        // four false preferences and clearing four boxes; any non-zero option is passed on as one
        // position.
        if (option == 0) {
            for (int position = 1; position < CALL_KEYS.length; position++) {
                updateSetting(position, enabled);
            }
        } else {
            updateSetting(option, enabled);
        }
    }

    /** Stores the switch of call type {@code position} (1..4) and shows it. */
    public final void updateSetting(int position, boolean enabled) {
        // Position must be 1..4: index 0 holds a null key, and 5 or more is past the end of
        // CALL_KEYS, which throws ArrayIndexOutOfBoundsException.
        getPreferenceStore().putBoolean(CALL_KEYS[position], enabled);
        checkBox(position).setChecked(enabled);
    }

    /** Asks whether to turn call type {@code position} off (confirmed in a second dialog) or keep it. */
    public final void showCallerDialog(int position) {
        // The dialog view is inflated without a parent and hosted by the AlertDialog; each
        // button's DialogClickListener gets the dialog and the call type's position, through
        // different constructors for turn-off and keep.
        View view = getLayoutInflater().inflate(R.layout.dialog_caller_setting, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.callerDialogTurnOff).setOnClickListener(new DialogClickListener(dialog, this, position));
        view.findViewById(R.id.callerDialogKeep).setOnClickListener(new DialogClickListener(this, position, dialog, 1));
        dialog.show();
    }

    /** The system's theme mode: 2 night, 1 day. */
    public final int detectCallerMode(Context context) {
        // Passes the context on to the base class check of the configuration's night-mode bits.
        return getThemeMode(context);
    }

    /**
     * Static, and reads the private binding directly, so callers pass the activity whose theme
     * label should read light; showModeTwo does the same for dark.
     */
    public static void showModeOne(CallerSettingActivity activity) {
        ((TextView) activity.binding.themeModeText).setText(R.string.caller_setting_theme_light);
    }

    public static void showModeTwo(CallerSettingActivity activity) {
        ((TextView) activity.binding.themeModeText).setText(R.string.caller_setting_theme_dark);
    }
}
