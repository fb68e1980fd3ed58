/*
 * Runs one of four deferred screen actions when called as a Kotlin no-argument function. The
 * constructor stores a case number and a target object, and invoke runs execute and returns Unit.
 * execute casts the target to the type its case expects, so a mismatched pair fails with
 * ClassCastException when the action runs. Cases 0 and 28 send the user to system settings through
 * result launchers held by the target screen, while cases 1 and 24 start another activity
 * directly. Any other case number matches no branch of the switch and does nothing.
 */
package app.gallery.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ai.avatar.sub.WelraTroSubFragment;
import com.belvinix.commons.activities.UploadPhotosActivity;
import miretix.util.NotificationUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import com.selvenor.utility.PreferenceStore;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity.SystemCleanerActivity;
import java.util.regex.Pattern;
import app.ads.launch.ActivityProvider;
import app.ads.launch.OverlayPermissionHandler;
import androidx.core.content.ContextCompat;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.prefs2.BooleanPreference;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action whose behaviour is selected by {@code caseIndex}: 0, the image source dialog's app settings page; 1, after an avatar pack's
 * interstitial the category page opens the photo source; 24, the second onboarding
 * screen hands over to Home; 28, the system cleaner asks for all-files access (the junk scan needs
 * it). The other screens' actions are DeferredAction2.
 */
public final class DeferredAction extends Lambda implements Function0 {
    /**
     * Selects the branch of execute; only 0, 1, 24 and 28 have one.
     */
    public final int caseIndex;
    /**
     * Target of the action, cast inside execute to ImageSourceDialogFragment, WelraTroSubFragment,
     * ObSecondActivity or SystemCleanerActivity according to caseIndex.
     */
    public final Object payload;

    public DeferredAction(Object obj, int i) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.caseIndex = i;
        this.payload = obj;
    }

    /**
     * Function0 entry point; returning Unit lets Kotlin callers treat the action as () -> Unit.
     */
    @Override
    public final Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        Object obj = this.payload;
        switch (this.caseIndex) {
            case 0:
                try {
                    // Builds a package: URI from the hosting activity's package name to open this
                    // app's details page in system settings. requireActivity throws if the
                    // fragment is detached, and the catch below absorbs that.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + ((ImageSourceDialogFragment) obj).requireActivity().getPackageName()));
                    ((ImageSourceDialogFragment) obj).cameraLauncher.launch(intent, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // The extra's key comes from the key_category_id string resource through
                // NotificationUtils, and its value is the fragment's categoryId, which putString
                // accepts even when null.
                Bundle bundle = new Bundle();
                WelraTroSubFragment welraTroSubFragment = (WelraTroSubFragment) obj;
                FragmentActivity requireActivity = welraTroSubFragment.requireActivity();
                // These checks throw if the activity is null, though requireActivity already
                // throws when the fragment has no activity.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                bundle.putString(NotificationUtils.getStringResource(requireActivity, R.string.key_category_id), welraTroSubFragment.categoryId);
                Context requireActivity2 = welraTroSubFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                // The category goes as the intent's extras, where the upload screen reads it.
                requireActivity2.startActivity(new Intent(requireActivity2, (Class<?>) UploadPhotosActivity.class).putExtras(bundle));
                return;

            case 24:
                ObSecondActivity obSecondActivity = (ObSecondActivity) obj;
                obSecondActivity.startActivity(new Intent(obSecondActivity, (Class<?>) HomeActivity.class));
                // finish removes the onboarding screen from the back stack, so Back from Home does
                // not return to it.
                obSecondActivity.finish();
                return;
            case 28:
                SystemCleanerActivity systemCleanerActivity = (SystemCleanerActivity) obj;
                ActivityResultLauncher activityLauncher3 = systemCleanerActivity.storagePermissionLauncher;
                Pattern pattern = SdCardUtils.UUID_PATTERN;
                // Both launchers must be non-null, and a null one throws here before any ad or
                // preference state is changed.
                Intrinsics.checkNotNullParameter(activityLauncher3, "storagePermissionLauncher");
                ActivityResultLauncher activityLauncher4 = systemCleanerActivity.requestPermissionLauncher;
                Intrinsics.checkNotNullParameter(activityLauncher4, "requestPermissionLauncher");
                // Open ads are turned off only when ads can show at all, meaning the app is not
                // ad-free and is online, before the app leaves for a settings screen.
                if (!GalleryUtils.isAdFree(systemCleanerActivity) && GalleryUtils.isInternetAvailable(systemCleanerActivity)) {
                    AdModuleController.Companion.with().setCanShowOpenAd(false);
                }
                PreferenceStore.Companion.getClass();
                // Marks the ActivityProvider's from-permission preference as true before leaving
                // for settings; nothing is set when that preference is absent.
                BooleanPreference fromPermission = ActivityProvider.getInstance(systemCleanerActivity).getFromPermission();
                if (fromPermission != null) {
                    fromPermission.setBoolean(true);
                }
                // From API 30 on, broad file access is granted on the all-files access settings
                // screen rather than through runtime storage permissions.
                if (Build.VERSION.SDK_INT >= 30) {
                    // The handler is created before either launch, so the primary and fallback
                    // paths both call checkAndRelaunch(false) on it, and only after a launch that
                    // did not throw.
                    OverlayPermissionHandler overlayPermissionHandler = new OverlayPermissionHandler(systemCleanerActivity, 0);
                    try {
                        // The outer catch covers the building of this intent and, through the
                        // inner catch, a failed launch, so the fallback intent is tried.
                        Intent intent2 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent2.addCategory(systemCleanerActivity.getResources().getString(R.string.DEFAULT_REQUEST_PER));
                        intent2.setData(Uri.parse("package:" + systemCleanerActivity.getApplicationContext().getPackageName()));
                        intent2.setFlags(1073741824);
                        try {
                            activityLauncher3.launch(intent2, null);
                            overlayPermissionHandler.checkAndRelaunch(false);
                            return;
                        } catch (Exception e2) {
                            String message = e2.getMessage();
                            System.out.println((Object) message);
                            throw new RuntimeException(e2);
                        }
                    } catch (Exception e3) {
                        String message2 = e3.getMessage();
                        System.out.println((Object) message2);
                        // Fallback used when building or launching the package-specific intent threw. It opens
                        // the general all-files access screen without package data.
                        Intent intent3 = new Intent();
                        intent3.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        intent3.setFlags(1073741824);
                        try {
                            activityLauncher3.launch(intent3, null);
                            overlayPermissionHandler.checkAndRelaunch(false);
                        } catch (Exception e4) {
                            // A failure of the fallback is only printed, so nothing is launched
                            // and the cleaner screen stays as it is.
                            String message3 = e4.getMessage();
                            System.out.println((Object) message3);
                        }
                    }
                } else if (ContextCompat.checkSelfPermission(systemCleanerActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    // Below API 30 with read access already granted, the app details page opens
                    // instead, addressed by a URI whose scheme comes from the packages string
                    // resource.
                    Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts(systemCleanerActivity.getResources().getString(R.string.packages), systemCleanerActivity.getPackageName(), null));
                    try {
                        activityLauncher3.launch(intent4, null);
                        return;
                    } catch (Exception e5) {
                        String message4 = e5.getMessage();
                        System.out.println((Object) message4);
                        return;
                    }
                } else {
                    // Below API 30 without read access, both storage permissions are requested at
                    // runtime, and the outcome arrives in the callback registered for
                    // requestPermissionLauncher.
                    activityLauncher4.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, null);
                    return;
                }
        }
    }
}
