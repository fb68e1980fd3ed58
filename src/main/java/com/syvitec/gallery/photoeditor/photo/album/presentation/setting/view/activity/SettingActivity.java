/*
 * Builds the settings screen from a hand-wired binding, gives each row a numbered action handler,
 * and runs the permission chain that guards the lock-screen and caller screens. The chain goes
 * reloadAdSettings, then the CALL_PHONE request through PermissionHelper, then onLockAllowed or
 * onLockDenied, then the system overlay page, and ends in onOverlayGranted, which reads
 * callSettingsPending to pick the caller settings or the lock screen. refreshCallerSetting checks
 * both permissions again on create, on resume and at the end of the chain, so the caller row
 * follows changes made in system settings.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import com.example.demoapp.caller.activity.CallerSettingActivity;
import com.google.android.material.card.MaterialCardView;
import com.selrabex.lockscreencompose.locksettingScreen;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.ads.splash.AdBaseActivity;
import app.duplicate2.ToggleCheckListener;
import app.flow2.AvatarApi;
import app.gallery.event.GalleryAction;
import app.gallery.settings.AppSettingsDialogClickListener;
import app.gallery.settings.PermissionResultHandler;
import app.gallery.settings.SettingClickListener;
import app.screenshot.ScreenshotController;
import app.settings.SettingsActionHandler;
import app.splash.model.SplashConfig;
import app.ui.binding2.SettingsBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.java.KoinJavaComponent;

/**
 * Settings screen, reached from the home drawer and menu. Each row is handled by
 * SettingsActionHandler (1 lock screen, 2 feedback, 4 language, 5 about, 6 rate, 7 share, 9 caller
 * settings, 10 premium, 11..13 social links, 14 more apps, 16 theme, 17 subscriptions, 18 vault);
 * the lock-screen and caller rows first need CALL_PHONE and the overlay permission.
 */
public final class SettingActivity extends AdBaseActivity {
    public static final int ACTIVITY_ID = 0;
    public static final int requestCode = 0;
    public static final int DEFAULT_VALUE = 0;

    public SettingsBinding binding;
    public Dialog permissionDialog;
    /** True when the caller row (not the lock-screen row) started the permission flow. */
    public boolean callSettingsPending;
    public boolean overlayPending;
    public ScreenshotController screenshotController;
    public Animator animator;
    public boolean isAnimating;
    public boolean animating;
    public boolean animationStarted;
    public final ArrayList<String> appNames = new ArrayList<>();
    public final ArrayList<String> urls = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public int selectedIndex;
    public int imageIndex;

    /**
     * Built on first read through a ViewModelProvider with an initializer factory, so SplashConfig
     * gets its AvatarApi from Koin and is kept in this activity's ViewModelStore across
     * configuration changes instead of being rebuilt.
     */
    public final Lazy<SplashConfig> viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this,
            ViewModelProvider.Factory.from(new ViewModelInitializer<>(SplashConfig.class,
                    extras -> new SplashConfig(KoinJavaComponent.get(AvatarApi.class))))).get(SplashConfig.class));

    /** App details screen, opened when CALL_PHONE was refused for good. */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(this, 1));
    /**
     * Opened only by onLockAllowed for this app's overlay page; its result goes to
     * PermissionResultHandler with code 2.
     */
    private final ActivityResultLauncher<Intent> overlayLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(this, 2));
    /**
     * The RequestPermission contract hands the grant as a Boolean to PermissionResultHandler with
     * code 0.
     */
    private final ActivityResultLauncher<String> callPhoneLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 0));
    /**
     * An inner class instance, so requestPermission can reach the private callPhoneLauncher of
     * this activity.
     */
    private final PermissionHelper permissionHelper = new PermissionHelper();

    /** Asks for CALL_PHONE; the answer goes to onLockAllowed or onLockDenied. */
    public final class PermissionHelper {
        public void requestPermission() {
            callPhoneLauncher.launch("android.permission.CALL_PHONE");
        }
    }

    public SettingActivity() {
        super("SettingActivity");
    }

    public final PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    public final PreferenceStore getPrefs() {
        return getPreferenceStore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated with no parent and cast to RelativeLayout, so the layout's root
        // must be a RelativeLayout or this line throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // The views are passed by position, so the order must match SettingsBinding's constructor
        // exactly; two views of the same type swapped would still compile but wire a click to the
        // wrong row.
        binding = new SettingsBinding((RelativeLayout) root, find(root, R.id.rootLayout), null, find(root, R.id.rowLayout),
                (AppCompatImageView) root.findViewById(R.id.iconImage), (MaterialCardView) root.findViewById(R.id.cardView),
                root.findViewById(R.id.dividerView), (SwitchCompat) root.findViewById(R.id.toggleSwitch), find(root, R.id.itemLayout),
                find(root, R.id.textLayout), (AppCompatImageView) root.findViewById(R.id.arrowImage), find(root, R.id.ctaLayout),
                find(root, R.id.badgeLayout), find(root, R.id.groupLayout), (AppCompatImageView) root.findViewById(R.id.checkImage),
                find(root, R.id.footerLayout), find(root, R.id.innerLayout), find(root, R.id.actionLayout), find(root, R.id.bottomLayout),
                null, (AppCompatImageView) root.findViewById(R.id.logoImage), (AppCompatImageView) root.findViewById(R.id.badgeImage),
                (AppCompatImageView) root.findViewById(R.id.shareImage), find(root, R.id.contentRow), find(root, R.id.extraLayout),
                find(root, R.id.tailLayout), null);
        // These three caller-row views are set as fields after construction; refreshCallerSetting
        // reads them, and it runs at the end of onCreate and again on every resume.
        binding.callerSettingSubtitle = root.findViewById(R.id.callerSettingSubtitle);
        binding.callSettingsRedDot = root.findViewById(R.id.callSettingsRedDot);
        binding.icBackArrowCallSetting = root.findViewById(R.id.icBackArrowCallSetting);
        setContentView(root);

        // Going through the dispatcher runs the same back callbacks as the system back gesture
        // instead of finishing directly.
        binding.iconImage.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The second argument is the SettingsActionHandler action code from the class comment;
        // code 15 is not bound to a row but invoked directly near the end of onCreate.
        row(binding.rowLayout, 1);
        row(binding.groupLayout, 2);
        row(binding.ctaLayout, 4);
        row(binding.bottomLayout, 5);
        row(binding.innerLayout, 6);
        row(binding.actionLayout, 7);
        row(binding.itemLayout, 9);
        row(binding.contentRow, 10);
        row(binding.logoImage, 11);
        row(binding.badgeImage, 12);
        row(binding.shareImage, 13);
        row(binding.textLayout, 16);
        row(binding.extraLayout, 17);
        row(binding.badgeLayout, 18);
        // The premium row is hidden when the app is ad-free.
        binding.contentRow.setVisibility(app.gallery.task.GalleryUtils.isAdFree2(this) ? View.GONE : View.VISIBLE);
        // The card is shown only if appNames already has entries at this point.
        binding.cardView.setVisibility(appNames.isEmpty() ? View.GONE : View.VISIBLE);
        binding.cardView.setOnClickListener(new SettingClickListener(this, 0));
        binding.tailLayout.setOnClickListener(new SettingClickListener(this, 2));
        // The switch starts from the stored auto-delete flag (false if unset) and is set before
        // its listener is attached, so restoring the state does not fire ToggleCheckListener.
        binding.toggleSwitch.setChecked(getPrefs().isAutoDelete().getBoolean(false));
        binding.toggleSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 3));
        // resolveActivity returns null when no installed app can open the store link; action 15
        // receives whether one can.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_store_link)));
        new SettingsActionHandler(this, 15).invoke(store.resolveActivity(getPackageManager()) != null);
        refreshCallerSetting();
    }

    private static LinearLayoutCompat find(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Binds a view to a SettingsActionHandler with the given action code through
     * GalleryUtils.setOnClickAction.
     */
    private void row(View view, int action) {
        app.gallery.task.GalleryUtils.setOnClickAction(view, new SettingsActionHandler(this, action));
    }

    /** Shows whether the caller screen still needs its permissions. */
    public final void refreshCallerSetting() {
        // A result of 0 is PERMISSION_GRANTED; the row counts as ready only when CALL_PHONE is
        // granted and drawing over other apps is allowed.
        boolean ready = ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == 0 && Settings.canDrawOverlays(this);
        binding.callerSettingSubtitle.setVisibility(ready ? View.GONE : View.VISIBLE);
        binding.callSettingsRedDot.setVisibility(ready ? View.GONE : View.VISIBLE);
        binding.icBackArrowCallSetting.setVisibility(ready ? View.VISIBLE : View.GONE);
    }

    /** Continues the permission flow after the permission dialog was confirmed. */
    public final void reloadAdSettings() {
        // Nonzero means CALL_PHONE is not granted yet, so the system prompt is shown; otherwise
        // the chain skips straight to the overlay step.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != 0) {
            permissionHelper.requestPermission();
        } else {
            onLockAllowed();
        }
    }

    /** CALL_PHONE is granted: the overlay permission comes next. */
    public final void onLockAllowed() {
        // When the overlay is already allowed, the settings page is skipped and the chain ends at
        // once.
        if (Settings.canDrawOverlays(this)) {
            onOverlayGranted();
            return;
        }
        // Marks that the overlay page is open; onOverlayGranted clears it again.
        overlayPending = true;
        // The "package:" URI opens the overlay page for this app alone instead of the list of all
        // apps.
        overlayLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
    }

    /** CALL_PHONE was refused: offer the app's system settings. */
    public final void onLockDenied() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.caller_permission_dialog_description)
                .setPositiveButton(R.string.caller_ok, new AppSettingsDialogClickListener(this, 0))
                .setNegativeButton(R.string.caller_button_cancel, null)
                .show();
    }

    /** Both permissions are there: opens what the tapped row asked for. */
    public final void onOverlayGranted() {
        // Refreshing here hides the subtitle and red dot as soon as both permissions are in place.
        overlayPending = false;
        refreshCallerSetting();
        if (callSettingsPending) {
            openCallSettings();
        } else {
            startActivity(new Intent(this, locksettingScreen.class));
        }
    }

    public final void openCallSettings() {
        startActivity(new Intent(this, CallerSettingActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without this guard refreshCallerSetting would throw if binding was never set; re-reading
        // on resume picks up permissions granted in system settings while the screen was hidden.
        if (binding != null) {
            refreshCallerSetting();
        }
    }

    @Override
    public void onContentReady() {
        finish();
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }
}
