/*
 * Reads the launching intent's extras into public fields and at once starts one screen, without
 * setting a layout of its own. Everything after that is left to the result callback of the
 * launcher it used. Each launcher hands its result to a new NotificationResultHandler that
 * receives this activity, so the handler can reach the fields set here. The extras' keys are
 * string resources, so a sender must use the same resources.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.notification2.NotificationResultHandler;

/**
 * Opens the target of a tapped notification or deep link. The intent says which: IS_OPEN_VAULT asks
 * for the vault (unlock first, then VaultMediaActivity), an AI_TYPE asks for that AI tool on a picked
 * image (MagicEraserActivity or CropActivity), anything else opens the editor on a picked image.
 * NotificationResultHandler routes each result (0 AI tool, 1 vault, 2 editor).
 */
public final class NotificationIntentActivity extends AdBaseActivity {
    public String aiType = "";
    public String aiSubType = "";
    public boolean isFromNotification;
    public boolean isFromDeeplink;
    /** Whether the user is premium (the ad-free purchase), handed on to the opened screen. */
    public boolean isPremium;

    /**
     * Registered as field initializers, during construction, as the Activity Result API requires
     * registration before the activity starts; the route number given to the handler is the only
     * difference between the three.
     */
    public final ActivityResultLauncher<Intent> aiPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new NotificationResultHandler(this, 0).onActivityResult(result));
    public final ActivityResultLauncher<Intent> vaultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new NotificationResultHandler(this, 1).onActivityResult(result));
    public final ActivityResultLauncher<Intent> editPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new NotificationResultHandler(this, 2).onActivityResult(result));

    public NotificationIntentActivity() {
        super("NotificationIntentActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String type = intent.getStringExtra(getString(R.string.AI_TYPE));
        String subType = intent.getStringExtra(getString(R.string.AI_SUB_TYPE));
        // A missing extra becomes an empty string, so the checks below never see null.
        aiType = type != null ? type : "";
        aiSubType = subType != null ? subType : "";
        isFromNotification = intent.getBooleanExtra(getString(R.string.IS_FROM_NOTIFICATION), false);
        isFromDeeplink = intent.getBooleanExtra(getString(R.string.IS_FROM_DEEPLINK), false);
        isPremium = GalleryUtils.isAdFree2(this);
        // On recreation the screen launched earlier is still open, and its result returns to the
        // re-registered launcher, so launching again would open a second one.
        if (savedInstanceState != null) {
            return;
        }
        // The vault check comes first: an intent with IS_OPEN_VAULT opens the lock screen even
        // when it also carries an AI type.
        if (intent.getBooleanExtra(getString(R.string.IS_OPEN_VAULT), false)) {
            vaultLauncher.launch(new Intent(this, VaultLockActivity.class)
                    .putExtra(getString(R.string.IS_OPEN_VAULT), true));
            return;
        }
        // The picker opens in single-pick mode. OPEN_FROM_EDIT_ICON is true exactly when aiType is
        // empty, and the same test then picks the launcher: with no AI_TYPE extra it is
        // editPickerLauncher, otherwise aiPickerLauncher.
        Intent picker = new Intent(this, InternalSelectMediaActivity.class)
                .putExtra(getString(R.string.ALBUMNAME), "")
                .putExtra(getString(R.string.IS_SINGLE), true)
                .putExtra(getString(R.string.TYPE), 3)
                .putExtra(getString(R.string.OPEN_FROM_EDIT_ICON), aiType.isEmpty())
                .putExtra(getString(R.string.IS_PREMIUM), isPremium);
        (aiType.isEmpty() ? editPickerLauncher : aiPickerLauncher).launch(picker);
    }

    /**
     * Whenever the base class calls this, the screen simply finishes.
     */
    @Override
    public void onContentReady() {
        finish();
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }
}
