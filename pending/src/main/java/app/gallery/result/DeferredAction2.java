package app.gallery.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.belvinix.commons.activities.UploadPhotosActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.presentation.activity.AdProcessingExitScreen;
import com.selvenor.utility.PreferenceStore;
import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;
import com.example.inshortnews.features.languageselection.webview.NewsWebView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseFoundListener;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.about.view.AboutActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.burstphoto.view.activity.BurstPhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.PermissionActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity.SystemCleanerActivity;

import java.util.regex.Pattern;

import app.ads.launch.ActivityProvider;
import app.ads.launch.OverlayPermissionHandler;
import app.ads.splash.AdBaseActivity;
import app.album.adapter.AiToolsAdapter;
import app.album.adapter2.AdViewHolder;
import app.album.dialog.DrawerBottomSheet;
import app.album.task.ExploreTabFragment;
import app.animation.update.AdMediationHelper;
import ai.avatar.sub.WelraTroSubFragment;
import caption.adapter.CaptionAdapter;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.compat.PermissionCompat;
import app.compose.internal.AnimatedState;
import app.dialog.AlbumSelectDialog;
import app.dialog.MultiTypeDialog;
import app.exit.FinishAppJob;
import app.fragment.BaseEventFragment;
import kotlin.jvm.functions.Function0;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery.ui.FullMediaAdapter;
import app.gallery.util.MediaUtilsKt;
import app.jobs.BackgroundJob;
import androidx.activity.result.ActivityResultLauncher;
import app.permission.PermissionRequester;
import app.permission.dialog.GrantAccessDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.prefs2.BooleanPreference;
import app.reminder.PermissionDialogBinding;
import app.resources.ResourceUtils;
import app.search.ui.SearchAdViewHolder;
import app.analytics.AnalyticsLogger;

/**
 * No-argument action whose behaviour is selected by {@code caseIndex}; some cases
 * return a {@link PreferenceStore}, the others run a UI action and return the unit value.
 */
public final class DeferredAction2 extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke, execute and getPreferenceStore. It also fixes the runtime type
     * payload must have, because every branch casts it.
     */
    public final int caseIndex;
    /**
     * The class of payload must match caseIndex, or the cast in the chosen branch throws
     * ClassCastException.
     */
    public final Object payload;

    public DeferredAction2(Object obj, int i) {
        super(0);
        this.caseIndex = i;
        this.payload = obj;
    }

    /**
     * Builds the store from the Activity or Context held by the payload. Only indices 7, 8, 14,
     * 19, 20 and 21 have their own branch. Every other index, 23 included, lands in default and
     * needs an AdMediationHelper payload.
     */
    public final PreferenceStore getPreferenceStore() {
        switch (this.caseIndex) {
            case 7:
                ActivityProvider activityProvider = PreferenceStore.Companion;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case must run while it is attached.
                Context requireContext = ((BaseEventFragment) this.payload).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The result is unused. The call throws NullPointerException if Companion is null,
                // before getInstance runs.
                activityProvider.getClass();
                return ActivityProvider.getInstance(requireContext);
            case 8:
                ActivityProvider activityProvider2 = PreferenceStore.Companion;
                // mContext is cast to Activity, so the dialog must have been built with an
                // Activity rather than a plain Context.
                Activity mContext = (Activity) ((MultiTypeDialog) this.payload).mContext;
                activityProvider2.getClass();
                return ActivityProvider.getInstance(mContext);
            case 14:
                ActivityProvider activityProvider3 = PreferenceStore.Companion;
                Activity activity = ((FullMediaAdapter) this.payload).activity;
                activityProvider3.getClass();
                return ActivityProvider.getInstance(activity);
            case 19:
                ActivityProvider activityProvider4 = PreferenceStore.Companion;
                Activity activity2 = ((AiToolsAdapter) this.payload).activity;
                activityProvider4.getClass();
                return ActivityProvider.getInstance(activity2);
            case 20:
                ActivityProvider activityProvider5 = PreferenceStore.Companion;
                // Like requireContext above, requireActivity throws when the sheet is detached.
                FragmentActivity requireActivity = ((DrawerBottomSheet) this.payload).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                activityProvider5.getClass();
                return ActivityProvider.getInstance(requireActivity);
            case 21:
                ActivityProvider activityProvider6 = PreferenceStore.Companion;
                Activity mContext2 = (Activity) ((MultiTypeDialog) this.payload).mContext;
                activityProvider6.getClass();
                return ActivityProvider.getInstance(mContext2);
            default:
                // Reached by index 23 and by any index without a case here.
                ActivityProvider activityProvider7 = PreferenceStore.Companion;
                Activity activity3 = ((AdMediationHelper) this.payload).getActivity();
                activityProvider7.getClass();
                return ActivityProvider.getInstance(activity3);
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Indices 7, 8, 14, 19, 20, 21 and 23 return the PreferenceStore. All others run execute
        // and return the unit value.
        switch (this.caseIndex) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            case 3:
                execute();
                return unit;
            case 4:
                execute();
                return unit;
            case 5:
                execute();
                return unit;
            case 6:
                execute();
                return unit;
            case 7:
                return getPreferenceStore();
            case 8:
                return getPreferenceStore();
            case 9:
                execute();
                return unit;
            case 10:
                execute();
                return unit;
            case 11:
                execute();
                return unit;
            case 12:
                execute();
                return unit;
            case 13:
                execute();
                return unit;
            case 14:
                return getPreferenceStore();
            case 15:
                execute();
                return unit;
            case 16:
                execute();
                return unit;
            case 17:
                execute();
                return unit;
            case 18:
                execute();
                return unit;
            case 19:
                return getPreferenceStore();
            case 20:
                return getPreferenceStore();
            case 21:
                return getPreferenceStore();
            case 22:
                execute();
                return unit;
            case 23:
                return getPreferenceStore();
            case 24:
                execute();
                return unit;
            case 25:
                execute();
                return unit;
            case 26:
                execute();
                return unit;
            case 27:
                execute();
                return unit;
            case 28:
                execute();
                return unit;
            // Indices above 28, and negative ones, run execute's default branch, which casts the
            // payload to AdViewHolder.
            default:
                execute();
                return unit;
        }
    }

    /**
     * Indices served by getPreferenceStore have no branch here and would fall into default. invoke
     * never routes them here.
     */
    public final void execute() {
        int i = this.caseIndex;
        Object obj = this.payload;
        switch (i) {
            case 0:
                try {
                    // Opens the system app details page for this package. A requireActivity
                    // failure and a launch failure are both caught, printed and swallowed, so a
                    // detached fragment causes no crash and shows no screen.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + ((ImageSourceDialogFragment) obj).requireActivity().getPackageName()));
                    ((ImageSourceDialogFragment) obj).cameraLauncher.launch(intent, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Bundle bundle = new Bundle();
                WelraTroSubFragment welraTroSubFragment = (WelraTroSubFragment) obj;
                FragmentActivity requireActivity = welraTroSubFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                bundle.putString(ResourceUtils.getStringResource(requireActivity, R.string.key_category_id), welraTroSubFragment.categoryId);
                Context requireActivity2 = welraTroSubFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                requireActivity2.startActivity(new Intent(requireActivity2, (Class<?>) UploadPhotosActivity.class).putExtras(bundle));
                return;
            case 2:
                ((AnimatedState) obj).setValue(Boolean.FALSE);
                return;
            case 3:
                CaptionAdapter captionAdapter = (CaptionAdapter) obj;
                Context context = captionAdapter.activity;
                String string = context.getString(R.string.copied);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(context, string);
                // The toast is shown first, then the callback runs. callback is used without a
                // null check, so it must be set.
                captionAdapter.callback.invoke();
                return;
            case 4:
                GrantAccessDialog grantAccessDialog = (GrantAccessDialog) obj;
                String string2 = grantAccessDialog.getContext().getResources().getString(R.string.HOME_ABOUT_THIS_PREM_GRANT_ACCESS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The event is logged before the allow callback. The dialog is dismissed only
                // after the callback returns, so an exception thrown there leaves it open.
                AnalyticsLogger.logEvent(null, string2);
                grantAccessDialog.onAllowAction.invoke();
                grantAccessDialog.dismiss();
                return;
            case 5:
                StoragePermissionDialog storagePermissionDialog = (StoragePermissionDialog) obj;
                String string3 = storagePermissionDialog.getContext().getResources().getString(R.string.HOME_ABOUT_THIS_PREM_GRANT_ACCESS_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Same order as in the grant access dialog: log, callback, then dismiss.
                AnalyticsLogger.logEvent(null, string3);
                storagePermissionDialog.onGrant.invoke();
                storagePermissionDialog.dismiss();
                return;
            case 6:
                AdProcessingExitScreen adProcessingExitScreen = (AdProcessingExitScreen) obj;
                PermissionDialogBinding permissionDialogBinding = adProcessingExitScreen.binding;
                // Each view is read from binding again and null-checked. A null binding therefore
                // skips every view change, yet the FinishAppJob below still starts.
                LottieAnimationView lottieAnimationView = permissionDialogBinding != null ? (LottieAnimationView) permissionDialogBinding.lottieView : null;
                if (lottieAnimationView != null) {
                    // 8 is View.GONE. The image and text below are set to 0, which is
                    // View.VISIBLE.
                    lottieAnimationView.setVisibility(8);
                }
                PermissionDialogBinding permissionDialogBinding2 = adProcessingExitScreen.binding;
                LottieAnimationView lottieAnimationView2 = permissionDialogBinding2 != null ? (LottieAnimationView) permissionDialogBinding2.lottieView : null;
                if (lottieAnimationView2 != null) {
                    lottieAnimationView2.HISPj7KHQ7();
                }
                PermissionDialogBinding permissionDialogBinding3 = adProcessingExitScreen.binding;
                ShapeableImageView shapeableImageView = permissionDialogBinding3 != null ? (ShapeableImageView) permissionDialogBinding3.imageView : null;
                if (shapeableImageView != null) {
                    shapeableImageView.setVisibility(0);
                }
                PermissionDialogBinding permissionDialogBinding4 = adProcessingExitScreen.binding;
                AppCompatTextView appCompatTextView = permissionDialogBinding4 != null ? (AppCompatTextView) permissionDialogBinding4.textView : null;
                if (appCompatTextView != null) {
                    appCompatTextView.setVisibility(0);
                }
                // The view changes above happen synchronously, before this job is started.
                BuildersKt.launch(MediaUtilsKt.getOrCreateScope(adProcessingExitScreen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishAppJob(adProcessingExitScreen, null));
                return;
            case 9:
                AlbumSelectDialog albumSelectDialog = (AlbumSelectDialog) obj;
                // onCancel is optional. The dialog is dismissed whether or not one was set.
                Function0 function0 = albumSelectDialog.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                albumSelectDialog.dismissSafely();
                return;
            case 10:
                DuplicateFindService duplicateFindService = (DuplicateFindService) obj;
                BackgroundJob job = duplicateFindService.scanJob;
                if (job != null) {
                    // Clearing scanJob after the cancel means a second call skips the cancel.
                    // stopSelf runs even when no scan was started.
                    job.cancel(null);
                    duplicateFindService.scanJob = null;
                }
                duplicateFindService.stopSelf();
                return;
            case 11:
                AdBaseActivity.finishActivity((StickerActivity) obj);
                return;
            case 12:
                ((PermissionRequester) obj).requestPermissions();
                return;
            case 13:
                ((NewsWebView) obj).finish();
                return;
            case 15:
                ProductPurchaseFoundListener productPurchaseFoundListener = (ProductPurchaseFoundListener) obj;
                // A null listener makes this case a no-op.
                if (productPurchaseFoundListener != null) {
                    productPurchaseFoundListener.onPurchaseNotFound("subs");
                    return;
                }
                return;
            case 16:
                ((AboutActivity) obj).finish();
                return;
            case 17:
                AdBaseActivity.finishActivity((BurstPhotoActivity) obj);
                return;
            case 18:
                ((PermissionRequester) obj).requestPermissions();
                return;
            case 22:
                ExploreTabFragment exploreTabFragment = (ExploreTabFragment) obj;
                FragmentActivity requireActivity3 = exploreTabFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                // Without all-files access nothing happens, and no request is made here.
                if (SdCardUtils.hasAllFilesPermission(requireActivity3)) {
                    exploreTabFragment.openSystemCleaner();
                    return;
                }
                return;
            case 25:
                PermissionActivity permissionActivity = (PermissionActivity) obj;
                String string4 = permissionActivity.getResources().getString(R.string.ONBOARD_ABOUT_GRANT_ACCESS_BTN_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // The event is logged before the storage request, so it is recorded even if the
                // request throws.
                AnalyticsLogger.logEvent(null, string4);
                permissionActivity.requestStoragePermission();
                return;
            case 26:
                SearchActivity searchActivity = (SearchActivity) obj;
                searchActivity.getClass();
                try {
                    // If navigateBack throws, the activity finishes instead. onBackNavigated runs
                    // on both paths.
                    searchActivity.navigateBack();
                } catch (Exception unused) {
                    searchActivity.finish();
                }
                searchActivity.onBackNavigated();
                return;
            case 27:
                SearchAdViewHolder adViewHolder = (SearchAdViewHolder) obj;
                View root = adViewHolder.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // Both the ad root and the divider are hidden, so the divider is not left showing
                // on its own.
                root.setVisibility(8);
                View view = (View) adViewHolder.binding.searchDivider;
                Intrinsics.checkNotNullExpressionValue(view, "searchDivider");
                view.setVisibility(8);
                return;
            case 28:
                SystemCleanerActivity systemCleanerActivity = (SystemCleanerActivity) obj;
                ActivityResultLauncher activityLauncher3 = systemCleanerActivity.storagePermissionLauncher;
                Pattern pattern = SdCardUtils.UUID_PATTERN;
                // Both launchers are read and checked up front, before any preference or ad state
                // changes.
                Intrinsics.checkNotNullParameter(activityLauncher3, "storagePermissionLauncher");
                ActivityResultLauncher activityLauncher4 = systemCleanerActivity.requestPermissionLauncher;
                Intrinsics.checkNotNullParameter(activityLauncher4, "requestPermissionLauncher");
                // Open ads are turned off only when the user sees ads and is online. Ad-free or
                // offline users skip this.
                if (!GalleryUtils.isAdFree(systemCleanerActivity) && GalleryUtils.isInternetAvailable(systemCleanerActivity)) {
                    AdModuleController.Companion.with().setCanShowOpenAd(false);
                }
                PreferenceStore.Companion.getClass();
                // The permission flag is set before any settings screen or request is launched. A
                // missing preference is skipped.
                BooleanPreference fromPermission = ActivityProvider.getInstance(systemCleanerActivity).getFromPermission();
                if (fromPermission != null) {
                    fromPermission.setBoolean(true);
                }
                // On API 30 and up, all-files access is requested through settings. Older versions
                // use the app details page or the runtime storage permissions.
                if (Build.VERSION.SDK_INT >= 30) {
                    OverlayPermissionHandler overlayPermissionHandler = new OverlayPermissionHandler(systemCleanerActivity, 0);
                    try {
                        // The outer catch covers the building of this intent and, through the
                        // inner catch, a failed launch, so the fallback intent is tried.
                        Intent intent2 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent2.addCategory(systemCleanerActivity.getResources().getString(R.string.DEFAULT_REQUEST_PER));
                        intent2.setData(Uri.parse("package:" + systemCleanerActivity.getApplicationContext().getPackageName()));
                        // 1073741824 is 0x40000000, which is Intent.FLAG_ACTIVITY_NO_HISTORY, so
                        // the settings screen is not kept in the back stack once left.
                        intent2.setFlags(1073741824);
                        try {
                            activityLauncher3.launch(intent2, null);
                            // Runs only after a launch that did not throw.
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
                            String message3 = e4.getMessage();
                            System.out.println((Object) message3);
                        }
                    }
                } else if (PermissionCompat.isGranted(systemCleanerActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // On older versions read access is already granted, so the app details page is
                    // opened instead of asking again.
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
                    // Read access is not granted, so write and read are requested together through
                    // the runtime permission launcher.
                    activityLauncher4.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, null);
                    return;
                }
            default:
                // Default branch for indices 29 and above and for any index not listed. The
                // payload must be an AdViewHolder.
                AdViewHolder adViewHolder2 = (AdViewHolder) obj;
                RelativeLayout root2 = (RelativeLayout) adViewHolder2.binding.root;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                root2.setVisibility(8);
                return;
        }
    }
}
