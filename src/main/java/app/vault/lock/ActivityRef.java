/*
 * Handles a finished pattern on the vault lock screen in one of two modes, chosen by
 * activity.hasPassword. Without a password it runs a two-draw setup. In that setup,
 * activity.pinCounter is the stage (0 waits for the first draw, 1 for the confirmation) and
 * activity.inputText holds the first draw. With a password it checks the draw against the stored
 * value. Every outcome except success posts activity.LINEAR_PATH after 300 ms.
 */
package app.vault.lock;

import android.os.Handler;
import android.os.Looper;

import com.belrito.custom.patternview.PatternView;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import app.media.tasks.PlaceholderUtil;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.prefs2.StringPref;

/**
 * The lock screen's pattern listener. Setting a pattern takes it twice (draw, then re-draw) and
 * stores it as the password with passwordType 1; unlocking compares it with the stored password.
 * Both then go on as a confirmed PIN does (launchBackgroundTask); a mismatch clears the pad.
 */
public final class ActivityRef implements PatternView.OnPatternListener {
    public final VaultLockActivity activity;

    public ActivityRef(VaultLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(String pattern) {
        // The handler is bound to the calling thread's looper, so the delayed posts below run on
        // the same thread that delivered the pattern.
        Handler handler = new Handler(Looper.myLooper());
        if (!activity.hasPassword) {
            if (activity.pinCounter == 0) {
                activity.inputText = pattern;
                activity.pinCounter = 1;
                // After 30 ms the title switches to the re-draw prompt (VaultLockUiRunnable branch
                // 5), while inputText already holds the first draw.
                handler.postDelayed(new VaultLockUiRunnable(activity, 5), 30);
                handler.postDelayed(activity.LINEAR_PATH, 300);
            } else if (pattern.equals(activity.inputText)) {
                StringPref password = activity.getPreferenceStore().getPassword();
                if (password != null) {
                    password.setValue(pattern);
                }
                BooleanPreference isPassword = activity.getPreferenceStore().isPassword();
                if (isPassword != null) {
                    isPassword.setBoolean(true);
                }
                IntPref passwordType = activity.getPreferenceStore().getPasswordType();
                if (passwordType != null) {
                    passwordType.write(1);
                }
                BooleanPreference isPrivate = activity.getPreferenceStore().isPrivateLock();
                // The private-lock flag is written only when it is currently true, so a false or
                // missing flag is left as it is.
                if (isPrivate != null && isPrivate.getBoolean(false)) {
                    isPrivate.setBoolean(false);
                }
                PlaceholderUtil.refreshVaultState(activity);
                activity.launchBackgroundTask();
            } else {
                // A failed confirmation drops back to stage 0 and forgets the first draw, so the
                // user must draw both times again.
                activity.pinCounter = 0;
                activity.inputText = "";
                if (activity.binding != null && activity.binding.patternTitle != null) {
                    activity.binding.patternTitle.setText(activity.getResources().getString(R.string.draw_your_pattern));
                }
                GalleryUtils.showToast(activity, activity.getResources().getString(R.string.password_confirm));
                handler.postDelayed(activity.LINEAR_PATH, 300);
            }
            return;
        }
        StringPref password = activity.getPreferenceStore().getPassword();
        // If the password preference is null, stored is null and no pattern can equal it, so every
        // unlock attempt goes to the wrong-password branch.
        String stored = password != null ? password.getOrDefault("") : null;
        if (pattern.equals(stored)) {
            activity.launchBackgroundTask();
        } else {
            // The count is only incremented here; nothing in this listener limits attempts.
            activity.attemptCount++;
            GalleryUtils.showToast(activity, activity.getResources().getString(R.string.wrong_password));
            handler.postDelayed(activity.LINEAR_PATH, 300);
        }
    }
}
