/*
 * Shows one screen for turning the app's device-admin component on or off. onCreate builds the
 * component name for VaultDeviceAdminReceiver and fetches the DevicePolicyManager. It then wires
 * three DeviceAdminClickAction objects (kinds 0, 1 and 2) to the back button, the enable button
 * and the deactivate link, and each is handed this activity, so it can reach componentName,
 * devicePolicyManager and adminLauncher. The current admin state decides which of the two controls
 * is visible, and onContentReady closes the screen.
 */
package com.belrito.presentation.device_admin.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrito.presentation.device_admin.receiver.VaultDeviceAdminReceiver;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.album.dialog.ResultHandler;
import app.binding2.EditorToolbarBinding;
import app.gallery.deviceadmin.DeviceAdminClickAction;
import app.gallery.event.GalleryAction;

/**
 * Uninstall protection for the vault: activates the app as a device administrator
 * (VaultDeviceAdminReceiver) through the system screen, or deactivates it after a confirmation.
 */
public final class DeviceAdminPermissionActivity extends AdBaseActivity {
    public static final int REQUEST_CODE = 0;
    public ComponentName componentName;
    public DevicePolicyManager devicePolicyManager;
    /** The system activation screen; its result goes to ResultHandler case 4. */
    public final ActivityResultLauncher adminLauncher;
    private AppCompatTextView enableButton;
    private AppCompatTextView deactivateLink;

    public DeviceAdminPermissionActivity() {
        super(null);
        // The launcher is registered while the activity is being constructed, because the activity
        // result API requires registration before the activity reaches STARTED; launching it later
        // from a click is then allowed.
        adminLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 4));
    }

    /** The screen handles its own toolbar actions. */
    public DeviceAdminPermissionActivity getPresenter() {
        return this;
    }

    /** The toolbar's back button. */
    public void onDeactivateClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** Shows the activate button while inactive and the deactivate link while active. */
    public void onAdminStateChanged(boolean active) {
        // Within this method the two controls are opposites: true hides enable and shows
        // deactivate, and false does the reverse.
        enableButton.setVisibility(active ? View.GONE : View.VISIBLE);
        deactivateLink.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_device_admin_permission, null, false);
        setContentView(root);
        EditorToolbarBinding toolbar = EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout));
        toolbar.titleText.setText(getResources().getString(R.string.PR_VAULT_UNINSTALL_PROTECTION_BTN));
        enableButton = root.findViewById(R.id.deviceAdminEnable);
        deactivateLink = root.findViewById(R.id.deviceAdminDeactivate);
        componentName = new ComponentName(this, VaultDeviceAdminReceiver.class);
        // This can be null on a device without the device policy service; the check in the last
        // line of onCreate treats that case as not active.
        devicePolicyManager = getSystemService(DevicePolicyManager.class);

        DeviceAdminClickAction back = new DeviceAdminClickAction(this, 0);
        DeviceAdminClickAction activate = new DeviceAdminClickAction(this, 1);
        DeviceAdminClickAction deactivate = new DeviceAdminClickAction(this, 2);
        // Listeners are attached only after componentName and devicePolicyManager are set, so a
        // click cannot find them unset.
        toolbar.backButton.setOnClickListener(back::invoke);
        enableButton.setOnClickListener(activate::invoke);
        deactivateLink.setOnClickListener(deactivate::invoke);
        // This sets the initial state only; after a change the screen shows the new state only
        // once onAdminStateChanged is called again.
        onAdminStateChanged(devicePolicyManager != null && devicePolicyManager.isAdminActive(componentName));
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
        finish();
    }
}
