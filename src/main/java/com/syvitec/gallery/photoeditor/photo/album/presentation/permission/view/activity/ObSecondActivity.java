/*
 * Second onboarding step: the button's ActionLambda 22 ends in navigateNext, which chooses between
 * asking for all-files access and going straight on. Both routes meet in openHome, so the user
 * reaches Home whether or not the permission screen ends with access granted.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.gallery.event.GalleryAction;
import app.gallery.result.DeferredAction;
import app.topic.ui.ActionLambda;

/**
 * Second onboarding screen. Its button (ActionLambda type 22) logs the start event and calls
 * navigateNext: the permission screen while all-files access is missing (Android 11+), then Home
 * (DeferredAction type 24).
 */
public final class ObSecondActivity extends AdBaseActivity {
    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires. It ignores the result code, so a refusal or a back press on the permission screen
     * also leads Home.
     */
    public final ActivityResultLauncher<Intent> permissionResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> openHome());

    public ObSecondActivity() {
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
        setContentView(R.layout.activity_ob_second);
        ActionLambda start = new ActionLambda(this, 22);
        findViewById(R.id.btnNext).setOnClickListener(v -> start.invoke(v));
    }

    public final void navigateNext() {
        // SDK 30 is Android 11, the first release with Environment.isExternalStorageManager; the
        // version test comes first so older releases never make that call.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.putExtra("request_result", true);
            permissionResult.launch(intent);
        } else {
            openHome();
        }
    }

    private void openHome() {
        new DeferredAction(this, 24).invoke();
    }
}
