/*
 * Turns one callback object into many HomeActivity actions. The constructor fixes a case number,
 * and invoke(Object) routes the argument by that number: views go to onClick, media lists to
 * onListResult, Play update info to onAppUpdateResult, and yes/no answers to invoke(boolean); a
 * few cases are handled inline. Every branch reads or writes state on the shared HomeActivity,
 * such as selectedCount, hasSelection, albumsFragment, drawerSheet and its launchers, so the
 * activity must set these up before the callback fires. Most click branches log an analytics event
 * and post an event on the shared EventBus. Delete flows chain two instances: a case-18 or case-25
 * click opens an AppDialog whose answer returns through a case-17 or case-24 handler.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDiskIOException;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.model.StripeData;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import java.io.File;
import java.util.ArrayList;

import app.editor.actions.ContinuationDispatch;
import ad.display.AdDisplayHelper;
import app.album.task.AlbumsFragment;
import app.analytics.AnalyticsLogger;
import media.track.BaseActivity;
import app.concurrent.EventBus;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.dao.GalleryDao;
import app.gallery.dao.GalleryDbHelper;
import app.dialog.AppDialog;
import app.gallery.event.ItemsUpdateEvent;
import app.gallery.event.OptionEvent;
import app.gallery.event.VisibilityEvent;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import app.permission2.PhonePermissionManager;
import app.prefs2.BooleanPreference;
import app.prefs2.StringPref;
import app.remoteconfig2.RemoteConfigProvider;
import app.album.dialog.DrawerBottomSheet;
import app.ui.dispatch.DebugLog;
import androidx.fragment.app.FragmentManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import app.gallery.task.GalleryUtils;

/** Single-argument callback used by HomeActivity; caseId selects the action that runs. */
public final class HomeClickHandler extends Lambda implements Function1 {
   /** The search screen, opened by its class name. */
   static final String SEARCH_ACTIVITY = "com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity";
   /**
    * Chooses the branch in every method. Each method switches on its own subset of numbers and
    * sends any other number to its default branch, so an unlisted number runs that default instead
    * of failing.
    */
   public final int caseId;
   /**
    * The activity every branch acts on; it is held as long as this callback object is kept.
    */
   public final HomeActivity activity;

   public HomeClickHandler(HomeActivity homeActivity, int i) {
      // Arity 1 tells the Kotlin Lambda base that invoke takes a single argument, matching
      // Function1.
      super(1);
      this.caseId = i;
      this.activity = homeActivity;
    }
    
   /**
    * Handles taps for cases 4 to 26 except 8, 13, 14, 15, 17 and 24. Each branch first runs a
    * Kotlin null check on the view, which throws if it is null; the view is not read otherwise.
    */
   public final void onClick(final View view) {
      // Stays null; it is the fallback tag in case 11 if no drawer sheet were stored.
      String s = null;
      final HomeActivity parmMap = this.activity;
      switch (this.caseId) {
         case 4:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            // Tab indices do not follow case order: cases 4, 5, 6 and 7 select tabs 0, 1, 3 and 2.
            parmMap.selectTab(0);
            break;
         case 5:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            parmMap.selectTab(1);
            break;
         case 6:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            parmMap.selectTab(3);
            break;
         case 7:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            parmMap.selectTab(2);
            break;
         case 9:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            final String string = parmMap.getResources().getString(R.string.HOME_TOP_CAMERA_EVENT);
            Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
            AnalyticsLogger.logEvent((Bundle)null, string);
            try {
               // Set before launch, so it is already true if launch throws and the catch below
               // runs.
               parmMap.cameraPending = true;
               final Intent intent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
               // Any exception from the launcher lands in the catch, which prints it and shows the
               // home_wrong_permission toast instead of the camera.
               parmMap.cameraLauncher.launch(intent, null);
            }
            catch (Exception e) {
               System.out.println((Object)e.getMessage());
               final String string2 = parmMap.getResources().getString(R.string.home_wrong_permission);
               Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(...)");
               GalleryUtils.showToast((Context)parmMap, string2);
            }
            break;
         case 10:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            final String string3 = parmMap.getResources().getString(R.string.HOME_TOP_SEARCH_EVENT);
            Intrinsics.checkNotNullExpressionValue((Object)string3, "getString(...)");
            AnalyticsLogger.logEvent((Bundle)null, string3);
            try {
               // Opens the search screen by class name. If this throws, the same intent is tried
               // once more in the nested block.
               parmMap.startActivity(new Intent().setClassName((Context)parmMap, SEARCH_ACTIVITY));
            }
            catch (Exception e2) {
               // The retry has its own try block, so a second failure is only printed.
               System.out.println((Object)e2.getMessage());
               try {
                  parmMap.startActivity(new Intent().setClassName((Context)parmMap, SEARCH_ACTIVITY));
               }
               catch (Exception e3) {
                  System.out.println((Object)e3.getMessage());
               }
            }
            break;
         case 11: {
            Intrinsics.checkNotNullParameter((Object)view, "it");
            // The analytics event follows the visible page: 0 logs the album event, 1 photo, 2
            // memories, and any other index, such as 3, explore.
            final int currentItem = ((ViewPager2)parmMap.getBinding().viewPager).getCurrentItem();
            Object s2;
            if (currentItem == 0) {
               s2 = parmMap.getResources().getString(R.string.ALBUM_TOP_MENU_EVENT);
               Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
            }
            else if (currentItem == 1) {
               s2 = parmMap.getResources().getString(R.string.PHOTO_TOP_MENU_EVENT);
               Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
            }
            else if (currentItem != 2) {
               s2 = parmMap.getResources().getString(R.string.EXPLORE_TOP_MENU_EVENT);
               Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
            }
            else {
               s2 = parmMap.getResources().getString(R.string.MEMORIES_TOP_MENU_EVENT);
               Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
            }
            AnalyticsLogger.logEvent((Bundle)null, (String)s2);
            // The page is read again; sorting is offered only on page 1, so from page 0 the sheet
            // gets ARG_SHOW_SORTING false.
            final boolean showSorting = (((ViewPager2)parmMap.getBinding().viewPager).getCurrentItem() == 1);
            final DrawerBottomSheet drawerSheet = new DrawerBottomSheet();
            final Bundle arguments = new Bundle();
            arguments.putBoolean("ARG_SHOW_SORTING", showSorting);
            drawerSheet.setArguments(arguments);
            // The new sheet is stored on the activity before show, so drawerSheet2 below is this
            // same sheet and the null fallback is not taken. The tag is that sheet's own getTag(),
            // which a Fragment returns as null until it has been added.
            parmMap.drawerSheet = drawerSheet;
            final FragmentManager value = parmMap.fragmentManagerHolder.get();
            final Fragment drawerSheet2 = parmMap.drawerSheet;
            String tag = s;
            if (drawerSheet2 != null) {
               tag = drawerSheet2.getTag();
            }
            drawerSheet.show(value, tag);
            break;
         }
         case 12:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            final String string4 = parmMap.getResources().getString(R.string.HOME_ALBUMS_TOP_MENU_INFO_EVENT);
            Intrinsics.checkNotNullExpressionValue((Object)string4, "getString(...)");
            AnalyticsLogger.logEvent((Bundle)null, string4);
            // Asks the album listeners to open the info option; false is passed to VisibilityEvent
            // unchanged.
            EventBus.getInstance().post((Object)new VisibilityEvent(parmMap.getResources().getInteger(R.integer.ALBUM_OPTION_INFO), false));
            break;
         case 16:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            // Change-cover is posted only when exactly one album is selected and the albums
            // fragment is absent or not in selection mode. Any other count, such as 2, reaches the
            // outer break with nothing posted.
            if (parmMap.selectedCount == 1) {
               final AlbumsFragment albumsFragment = parmMap.albumsFragment;
               if (albumsFragment == null || !albumsFragment.isInSelectionMode()) {
                  EventBus.getInstance().post((Object)new VisibilityEvent(parmMap.getResources().getInteger(R.integer.ALBUM_OPTION_CHANGE_COVER), false));
                  break;
               }
            }
            break;
         case 18:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            final AlbumsFragment albumsFragment2 = parmMap.albumsFragment;
            // Same guard as cases 16 and 19: nothing happens while the albums fragment is in
            // selection mode.
            if (albumsFragment2 == null || !albumsFragment2.isInSelectionMode()) {
               final String s3 = DebugLog.getStringRes(parmMap, R.string.ALBUM_AD_EVENT, "getString(...)");
               final String s4 = DebugLog.getStringRes(parmMap, R.string.enable_album_delete_interstitial, "getString(...)");
               // A remote config flag is passed to the interstitial load. The same key is read
               // again in case 17 before the ad is shown.
               final boolean b = RemoteConfigProvider.getRemoteConfig().getBoolean(s4);
               DebugLog.logFlag("getFirebaseConfigBoolean: ", s4, " : ", b, "message");
               AdDisplayHelper.loadInterstitialAd2((Context)parmMap, s3, (String)null, b, false, null, 116);
               try {
                  // Builds the prompt from deleted_title, the count and a noun. With selectedCount
                  // 3 it reads "<deleted_title> 3 <deleted_items>"; with 1 it ends in the item
                  // string.
                  final StringBuilder sb2 = new StringBuilder();
                  sb2.append(parmMap.getResources().getString(R.string.deleted_title));
                  sb2.append(' ');
                  final int selectedCount = parmMap.selectedCount;
                  sb2.append(selectedCount);
                  sb2.append(' ');
                  final String s7;
                  if (selectedCount == 1) {
                     s7 = parmMap.getResources().getString(R.string.item);
                  }
                  else {
                     s7 = parmMap.getResources().getString(R.string.deleted_items);
                  }
                  sb2.append(s7);
                  // The dialog's answer goes to a case-17 handler. It shows the interstitial and
                  // then runs HomeAlbumDeleteAction with that answer.
                  final AppDialog appDialog = new AppDialog(parmMap, sb2.toString(), new HomeClickHandler(parmMap, 17), DialogType.DELETE_ALBUMS);
                  appDialog.show();
               }
               catch (Exception cause) {
                  // A failure while building or showing the dialog is only printed; the
                  // interstitial load above has already been requested.
                  System.out.println((Object)cause.getMessage());
               }
            }
            break;
         case 19:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            final AlbumsFragment albumsFragment3 = parmMap.albumsFragment;
            if (albumsFragment3 == null || !albumsFragment3.isInSelectionMode()) {
               EventBus.getInstance().post((Object)new VisibilityEvent(parmMap.getResources().getInteger(R.integer.ALBUM_OPTION_ADD_TO), false));
            }
            break;
         case 20:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            final String string5 = parmMap.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_SHARE_EVENT);
            Intrinsics.checkNotNullExpressionValue((Object)string5, "getString(...)");
            AnalyticsLogger.logEvent((Bundle)null, string5);
            // Share, favorite and add-to (cases 20 to 22) are posted as OptionEvents; only share
            // also logs an analytics event.
            EventBus.getInstance().post((Object)new OptionEvent(parmMap.getResources().getInteger(R.integer.OPTION_SHARE), false, 6));
            break;
         case 21:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            EventBus.getInstance().post((Object)new OptionEvent(parmMap.getResources().getInteger(R.integer.OPTION_FAVORITE), false, 6));
            break;
         case 22:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            EventBus.getInstance().post((Object)new OptionEvent(parmMap.getResources().getInteger(R.integer.OPTION_ADD_TO), false, 6));
            break;
         case 23: {
            Intrinsics.checkNotNullParameter((Object)view, "it");
            final BooleanPreference isPassword = parmMap.getPreferenceStore().isPassword();
            // A missing preference counts as no password, so only a stored true opens the vault
            // directly.
            if (isPassword != null && isPassword.getBoolean(false)) {
               parmMap.openVault();
               break;
            }
            final ActivityResultLauncher vaultLauncher = parmMap.vaultLauncher;
            // Without a password, the lock screen is opened through vaultLauncher with TYPE 0 and
            // IS_OPEN_VAULT false.
            final Intent putExtra = new Intent((Context)parmMap, (Class)VaultLockActivity.class)
                  .putExtra(parmMap.getResources().getString(R.string.TYPE), 0)
                  .putExtra(parmMap.getResources().getString(R.string.IS_OPEN_VAULT), false);
            Intrinsics.checkNotNullExpressionValue((Object)putExtra, "putExtra(...)");
            vaultLauncher.launch(putExtra, null);
            break;
         }
         case 25: {
            Intrinsics.checkNotNullParameter((Object)view, "it");
            // Same prompt as case 18, but the answer goes to a case-24 handler that posts the
            // media delete option rather than the album delete.
            final StringBuilder sb4 = new StringBuilder();
            sb4.append(parmMap.getResources().getString(R.string.deleted_title));
            sb4.append(' ');
            final int selectedCount2 = parmMap.selectedCount;
            sb4.append(selectedCount2);
            sb4.append(' ');
            String s8;
            if (selectedCount2 == 1) {
               s8 = parmMap.getResources().getString(R.string.item);
            }
            else {
               s8 = parmMap.getResources().getString(R.string.deleted_items);
            }
            sb4.append(s8);
            final AppDialog appDialog2 = new AppDialog(parmMap, sb4.toString(), new HomeClickHandler(parmMap, 24), DialogType.DELETE_ITEMS);
            appDialog2.show();
            break;
         }
         default:
            Intrinsics.checkNotNullParameter((Object)view, "it");
            // Reached for case 26 and any unlisted number, and posts a create-album option
            // request.
            EventBus.getInstance().post((Object)new OptionEvent(parmMap.getResources().getInteger(R.integer.OPTION_CREATE_ALBUM), false, 6));
            break;
      }
   }

   /**
    * Receives a media list: case 2 first moves favorites out of a gallery.db file, and case 14 and
    * any other case update the selection UI.
    */
   public final void onListResult(final ArrayList list) {
      final HomeActivity parmMap = this.activity;
      switch (this.caseId) {
         case 2:
            Intrinsics.checkNotNullParameter((Object)list, "it");
            final HomeViewModel access$getHomeViewModel = parmMap.getHomeViewModel();
            // The continuation carries the activity and the list. It is invoked at the end of the
            // try and in both catch blocks, so the list is passed on even when the favorite step
            // fails.
            final ContinuationDispatch continuation = new ContinuationDispatch(12, parmMap, list);
            access$getHomeViewModel.getClass();
            try {
               final Context context = (Context)parmMap;
               // When no gallery.db file exists, the whole block is skipped and only the
               // continuation runs.
               final File databasePath = context.getApplicationContext().getDatabasePath("gallery.db");
               Intrinsics.checkNotNull((Object)databasePath);
               if (databasePath.exists()) {
                  // Favorite paths from the helper are kept on the view model. If any exist, a
                  // copy of that list is marked through the database's imageDao, and nothing is
                  // marked when that DAO is null.
                  access$getHomeViewModel.favoritePaths = new GalleryDbHelper(parmMap).getFavoritePaths();
                  if (access$getHomeViewModel.favoritePaths.isEmpty() ^ true) {
                     final GalleryDao galleryDao = access$getHomeViewModel.database.imageDao();
                     if (galleryDao != null) {
                        galleryDao.markFavorites(new ArrayList<>(access$getHomeViewModel.favoritePaths));
                     }
                  }
                  // Deletion comes after marking, so the file is removed even when no favorites
                  // were found. If marking throws, the delete is skipped and the file remains for
                  // the next call.
                  databasePath.delete();
               }
               continuation.invoke();
            }
            catch (SQLiteDiskIOException ex) {
               System.out.println((Object)ex.getMessage());
               continuation.invoke();
            }
            catch (Exception ex2) {
               System.out.println((Object)ex2.getMessage());
               continuation.invoke();
            }
            break;
         default:
            Intrinsics.checkNotNullParameter((Object)list, "it");
            try {
               // hasSelection is true for any non-empty list.
               parmMap.hasSelection = list.isEmpty() ^ true;
               // The selection UI is turned on if items exist or the view model is still loading.
               // An empty list while isLoading is true still passes true, and a null isLoading
               // counts as false.
               parmMap.updateSelectionUi(parmMap.hasSelection || Intrinsics.areEqual((Object)parmMap.getHomeViewModel().isLoading.getValue(), (Object)Boolean.TRUE));
               // The event is posted on the UI thread and carries this same list instance.
               parmMap.runOnUiThread(() -> EventBus.getInstance().post((Object)new ItemsUpdateEvent(list, true, false, 8)));
            }
            catch (Exception ex3) {
               System.out.println((Object)ex3.getMessage());
            }
            break;
      }
   }

   /**
    * Handles Play update info: case 15 resumes a running immediate update, and any other case may
    * start a new one.
    */
   public final void onAppUpdateResult(final AppUpdateInfo updateInfo) {
      final HomeActivity parmMap = this.activity;
      switch (this.caseId) {
         case 15:
            // In Play Core, availability 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so this
            // branch resumes an update already under way. Without an update manager nothing
            // happens.
            if (updateInfo.updateAvailability() == 3 && parmMap.appUpdateManager != null) {
               final ActivityResultLauncher updateLauncher = parmMap.updateLauncher;
               // An unset updateLauncher throws UninitializedPropertyAccessException, so the
               // activity must assign it before this callback runs.
               if (updateLauncher == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("updateLauncher");
                  throw null;
               }
               // Type 1 is AppUpdateType.IMMEDIATE; the flow restarts only if that type is allowed
               // for this info.
               final AppUpdateOptions build = AppUpdateOptions.newBuilder(1).build();
               // The update manager marks the AppUpdateInfo as used when it launches the flow, so
               // a repeated callback for the same info cannot start it twice.
               if (updateInfo.isUpdateTypeAllowed(build)) {
                  parmMap.appUpdateManager.startUpdateFlowForResult(updateInfo, updateLauncher, build);
               }
            }
            break;
         default: {
            final String stringRes = DebugLog.getStringRes(parmMap, R.string.enable_immediate_update_forcefully, "getString(...)");
            // The remote flag picks the update type: true gives 1 (IMMEDIATE) and false gives 0
            // (FLEXIBLE). The same n is used for the allowed check and for the launch.
            final int n = RemoteConfigProvider.getRemoteConfig().getBoolean(stringRes) ? 1 : 0;
            DebugLog.logFlag("getFirebaseConfigBoolean: ", stringRes, " : ", n != 0, "message");
            // Acts only on availability 2, UPDATE_AVAILABLE, and only if the chosen type is
            // allowed.
            if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(n).build())) {
               final Context context = (Context)parmMap;
               // The app-open ad is turned off only for users who are not ad-free and are online;
               // the flow starts in either case.
               if (!GalleryUtils.isAdFree2(context)) {
                  if (GalleryUtils.isInternetAvailable(context)) {
                     AdModuleController.Companion.with().setCanShowOpenAd(false);
                  }
               }
               try {
                  if (parmMap.appUpdateManager != null) {
                     parmMap.appUpdateManager.startUpdateFlowForResult(updateInfo, parmMap.updateResultLauncher, AppUpdateOptions.newBuilder(n).build());
                  }
               }
               catch (RuntimeException ex) {
                  // A RuntimeException from starting the flow shows the try-again toast. With no
                  // manager, nothing is launched and no toast appears.
                  final String string = parmMap.getResources().getString(R.string.something_went_wrong_try_again_later);
                  Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                  GalleryUtils.showToast((Context)parmMap, string);
               }
            }
            break;
         }
      }
   }

   /**
    * Casts the argument to the type its case expects (View, ArrayList, AppUpdateInfo, Number,
    * String, StripeData or Boolean), so a mismatched argument throws ClassCastException before any
    * work is done.
    */
   @Override
   public final Object invoke(final Object o) {
      final Unit instance = Unit.INSTANCE;
      final HomeActivity parmMap = this.activity;
      switch (this.caseId) {
         // Cases 0, 1, 3 and 13 are handled inline. Cases 8, 17 and 24 unbox a Boolean for
         // invoke(boolean). Every path returns Unit.INSTANCE.
         case 0:
            // Case 0 starts a StripeBannerTask with the StripeData argument. Its coroutine context
            // comes from GalleryUtils.appScope, since the added context is empty.
            BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StripeBannerTask((StripeData)o, parmMap, null));
            break;
         case 1: {
            // A null token throws here. When the FCM token preference is absent, the token is not
            // stored.
            Intrinsics.checkNotNullParameter((Object)(String)o, "token");
            final StringPref fcmFinalToken = parmMap.getPreferenceStore().getFcmFinalToken();
            if (fcmFinalToken != null) {
               fcmFinalToken.setValue((String)o);
            }
            break;
         }
         case 2:
            this.onListResult((ArrayList)o);
            break;
         case 3:
            // The Number is narrowed with intValue(), so a Long beyond int range is cut to its low
            // 32 bits before HomeFlagUpdate gets it.
            BuildersKt.launch(GalleryUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeFlagUpdate(parmMap, ((Number)o).intValue(), null));
            break;
         case 4:
            this.onClick((View)o);
            break;
         case 5:
            this.onClick((View)o);
            break;
         case 6:
            this.onClick((View)o);
            break;
         case 7:
            this.onClick((View)o);
            break;
         case 8:
            this.invoke(((Boolean)o).booleanValue());
            break;
         case 9:
            this.onClick((View)o);
            break;
         case 10:
            this.onClick((View)o);
            break;
         case 11:
            this.onClick((View)o);
            break;
         case 12:
            this.onClick((View)o);
            break;
         case 13: {
            Intrinsics.checkNotNull(o);
            // A null argument throws here. The UI stays on if either the passed flag or
            // hasSelection is true, so false with a non-empty selection still passes true.
            parmMap.updateSelectionUi((Boolean)o || parmMap.hasSelection);
            break;
         }
         case 14:
            // Case 14 uses the default branch of onListResult.
            this.onListResult((ArrayList)o);
            break;
         case 15:
            this.onAppUpdateResult((AppUpdateInfo)o);
            break;
         case 16:
            this.onClick((View)o);
            break;
         case 17:
            this.invoke(((Boolean)o).booleanValue());
            break;
         case 18:
            this.onClick((View)o);
            break;
         case 19:
            this.onClick((View)o);
            break;
         case 20:
            this.onClick((View)o);
            break;
         case 21:
            this.onClick((View)o);
            break;
         case 22:
            this.onClick((View)o);
            break;
         case 23:
            this.onClick((View)o);
            break;
         case 24:
            this.invoke(((Boolean)o).booleanValue());
            break;
         case 25:
            this.onClick((View)o);
            break;
         case 26:
            this.onClick((View)o);
            break;
         default:
            // An unlisted number, such as 27, is treated as update info and runs the start-update
            // branch of onAppUpdateResult.
            this.onAppUpdateResult((AppUpdateInfo)o);
            break;
      }
      return instance;
   }

   /**
    * Receives a yes/no answer: case 8 requests the phone permission on true, case 17 answers the
    * album delete dialog, and case 24 and any other case answer the media delete dialog.
    */
   public final void invoke(final boolean b) {
      final HomeActivity parmMap = this.activity;
      switch (this.caseId) {
         case 8:
            // A false answer does nothing.
            if (!b) {
               break;
            }
            Intrinsics.checkNotNullParameter((Object)((Context)parmMap), "context");
            final Context context = (Context)parmMap;
            // The open ad is turned off for this activity and then checked again for the
            // permission manager's own activity, before the request starts.
            if (!GalleryUtils.isAdFree2(context) && GalleryUtils.isInternetAvailable(context)) {
               AdModuleController.Companion.with().setCanShowOpenAd(false);
            }
            final PhonePermissionManager permissionManager = parmMap.permissionManager;
            final BaseActivity activity = permissionManager.activity;
            Intrinsics.checkNotNullParameter((Object)activity, "context");
            if (!GalleryUtils.isAdFree2(activity) && GalleryUtils.isInternetAvailable(activity)) {
               AdModuleController.Companion.with().setCanShowOpenAd(false);
            }
            // The request uses the manager's callPhoneRequestCode, so its result comes back under
            // that code.
            permissionManager.launchPermissionRequest(permissionManager.callPhoneRequestCode);
            break;
         case 17: {
            final String stringRes = DebugLog.getStringRes(parmMap, R.string.ALBUM_DEL_AD_EVENT, "getString(...)");
            final String stringRes2 = DebugLog.getStringRes(parmMap, R.string.enable_album_delete_interstitial, "getString(...)");
            // The flag is read when the answer arrives, not when the dialog opened, so it reflects
            // the config at that moment.
            final boolean b2 = RemoteConfigProvider.getRemoteConfig().getBoolean(stringRes2);
            Intrinsics.checkNotNullParameter((Object)("getFirebaseConfigBoolean: " + stringRes2 + " : " + b2), "message");
            // The dialog answer b is passed into HomeAlbumDeleteAction, so the deletion outcome
            // follows the user's choice after the ad.
            AdDisplayHelper.showInterstitialAd2((Context)parmMap, stringRes, (String)null, false, b2, new HomeAlbumDeleteAction(parmMap, b), 92);
            break;
         }
         default: {
            // The event's flag is the negated answer: confirming (true) posts false and cancelling
            // posts true. The analytics event is logged in both cases.
            EventBus.getInstance().post((Object)new OptionEvent(parmMap.getResources().getInteger(R.integer.OPTION_DELETE), b ^ true, 2));
            final String string = parmMap.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_DELETE_EVENT);
            Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
            AnalyticsLogger.logEvent((Bundle)null, string);
            break;
         }
      }
   }
}
