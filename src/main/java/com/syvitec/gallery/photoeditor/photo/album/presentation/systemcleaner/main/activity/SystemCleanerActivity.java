/*
 * Hub screen for the cleaner tools. The junk entry goes through showCleanDialog, which opens the
 * junk screen directly when all-files access is granted and otherwise shows
 * AllFilesPermissionDialog. Each of the three tool rows passes its index to
 * SystemCleanerClickHandler kind 0. Two result launchers are registered when the activity is
 * constructed, and SystemCleanerResultHandler answers both (kinds 0 and 1).
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.cleaner.main.SystemCleanerClickHandler;
import app.cleaner.main.SystemCleanerResultHandler;
import app.cleaner.viewmodel.CleanerViewModel;
import app.gallery.event.GalleryAction;
import app.gallery.result.PermissionResultCallback;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.permission.dialog.AllFilesPermissionDialog;
import app.viewmodel5.ViewModelFactoryLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The system cleaner hub: remove junk (after all-files access), and rows for duplicate images,
 * screenshots and large videos (SystemCleanerClickHandler case 0 with the row's position).
 */
public final class SystemCleanerActivity extends AdBaseActivity {
    public static final int requestCode = 0;

    public Dialog dialog;
    /**
     * These are field initializers because registerForActivityResult must be called before the
     * activity reaches STARTED. Registering later, for example inside a click handler, throws.
     */
    public final ActivityResultLauncher storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new SystemCleanerResultHandler(this, 0));
    public final ActivityResultLauncher requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new SystemCleanerResultHandler(this, 1));
    /**
     * The view model is created on first use with no locking, so read it on the main thread only.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(this, 22));

    public SystemCleanerActivity() {
        super(null);
    }

    public final CleanerViewModel getViewModel() {
        return (CleanerViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
        // When the base class signals that content is ready, this screen simply closes.
        finish();
    }

    /** Opens the junk scan, asking for all-files access first when it is missing. */
    public static void showCleanDialog(SystemCleanerActivity activity) {
        if (SdCardUtils.hasAllFilesPermission(activity)) {
            // The junk screen is opened by its class name.
            activity.startActivity(new android.content.Intent().setClassName(activity,
                    "com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity"));
            return;
        }
        // Without all-files access, the junk screen is not opened from here. The dialog is shown
        // instead, and PermissionResultCallback kind 28 receives its outcome.
        activity.dialog = new AllFilesPermissionDialog(activity, new PermissionResultCallback(activity, 28));
        activity.dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_cleaner);
        AppCompatImageView back = findViewById(R.id.cleanerBack);
        // Going through the dispatcher lets any registered back callbacks run before the default
        // handling.
        back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        AppCompatTextView removeJunk = findViewById(R.id.cleanerRemoveJunk);
        GalleryUtils.setOnClickAction(removeJunk, new SystemCleanerClickHandler(this, 2));
        // The array order fixes each row's position: 0 is duplicates, 1 is screenshots, 2 is large
        // videos. Reordering it changes which tool a row opens.
        int[] rows = {R.id.cleanerDuplicates, R.id.cleanerScreenshots, R.id.cleanerLargeVideos};
        for (int i = 0; i < rows.length; i++) {
            // This is a final copy of i, because the lambda cannot capture the changing loop
            // variable.
            final int position = i;
            LinearLayoutCompat row = findViewById(rows[i]);
            row.setOnClickListener(v -> new SystemCleanerClickHandler(this, 0).invoke(position));
        }
    }
}
