package com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.album.dialog.ResultHandler;
import app.ads.launch.StoragePermissions;
import app.ads.splash.AdBaseActivity;
import app.gallery.event.GalleryAction;
import app.gallery.task.BooleanCallbackAdapter;
import app.onboarding.PermissionClickListener;

/**
 * Onboarding permission screen: asks for access to the photos (all-files access from Android 11,
 * the storage permission before). It closes with RESULT_OK once access is granted, or after two
 * failed all-files requests (ResultHandler type 2 counts them in attemptCount).
 */
public final class PermissionActivity extends AdBaseActivity {
    public static final int INITIAL_FLAG = 0;
    public static final int PERMISSION_FLAG = 0;
    public static final int REQUEST_CODE = 0;

    public int attemptCount;

    public final ActivityResultLauncher<Intent> allFilesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 2));

    public PermissionActivity() {
        super(null);
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.tvAboutPermission).setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.btnAllow).setOnClickListener(new PermissionClickListener(this, 1));
        findViewById(R.id.lottiePermission).setOnClickListener(new PermissionClickListener(this, 2));
    }

    /** All-files access from Android 11 (its settings screen, for a result); the storage permission before. */
    public final void requestPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    android.net.Uri.parse("package:" + getPackageName()));
            allFilesLauncher.launch(intent);
        } else {
            requestStoragePermission();
        }
    }

    /** The storage permission and its dialogs (StoragePermissions); granted closes the screen with RESULT_OK. */
    public final void requestStoragePermission() {
        // Index 2: the callback runs only when access was granted.
        StoragePermissions.requestStoragePermission(this, true, getString(R.string.storage_permission),
                new BooleanCallbackAdapter(2, () -> {
                    setResult(RESULT_OK);
                    finish();
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
