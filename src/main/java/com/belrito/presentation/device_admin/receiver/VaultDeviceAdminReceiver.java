package com.belrito.presentation.device_admin.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin component behind the vault's uninstall protection: while it is active the app
 * cannot be uninstalled until the user deactivates it (DeviceAdminPermissionActivity). It asks
 * for no policy beyond being an administrator.
 */
public class VaultDeviceAdminReceiver extends DeviceAdminReceiver {
}
