/*
 * Runs the media list screen's actions on a MediaListActivity, choosing the work by an integer
 * action id fixed at construction. invoke is the entry point. It casts its argument to the type
 * that id expects. Ids 0, 1, 3 and 10 are handled inside invoke, ids 6, 7 and 12 go to
 * handleAlbumName with a String, and every other id goes to handleClick with a View. Some click
 * branches build further instances with other ids and pass them to dialogs as callbacks: 8 passes
 * 6, 11 passes 10, and the default branch passes 12. All mutable state is read from or written to
 * the activity: adapter selection, loadingDialog, binding and flags.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import java.util.ArrayList;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.binding2.EditorToolbarBinding;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.AlbumSelectDialog;
import app.dialog.AppDialog;
import app.dialog.CreateAlbumDialog;
import app.dialog.ProgressNotificationDialog;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.viewstate.ViewState;
import app.loader.MediaFileUtils;
import app.gallery.result.LoadingDialog;
import app.gallery.dao.GalleryDao;
import app.prefs2.BooleanPreference;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import app.album.task.ConstantLambda;

/** Runs one media list action, picked by its id, on the owning activity. */
public final class MediaListActionHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in all three methods. In handleClick, any id other than 2, 4, 5, 8, 9 and
     * 11 falls to the create-album default. In handleAlbumName, any id other than 6 and 7 falls to
     * the default.
     */
    public final int actionId;
    public final MediaListActivity activity;

    /**
     * Arity 1 matches Function1, so the instance can be handed to any API that expects a
     * one-argument callback.
     */
    public MediaListActionHandler(MediaListActivity mediaListActivity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = mediaListActivity;
    }

    /**
     * Handles the click ids. Every branch except 2 first dismisses the activity's loading dialog,
     * if one exists, before it logs, shows a dialog or starts work. Each branch returns on its
     * own, so the switch never falls through.
     */
    public final void handleClick(View view) {
        int actionId = this.actionId;
        int count = 0;
        MediaListActivity activity = this.activity;
        switch (actionId) {
            case 2: {
                // Fails fast on a null view before the activity is touched.
                Intrinsics.checkNotNullParameter(view, "it");
                int mode = MediaListActivity.listMode;
                activity.refreshSelection();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "it");
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String string = activity.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_SHARE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                GalleryAdapter2 adapter = activity.adapter;
                ArrayList list;
                ArrayList paths;
                if (adapter != null && (list = adapter.selectedModels) != null) {
                    // For an ArrayList this returns its size, so the capacity matches the
                    // selection exactly. With 3 selected models, paths ends up with 3 file paths
                    // in selection order.
                    int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
                    paths = new ArrayList<>(capacity);
                    for (GalleryModel galleryModel : (ArrayList<GalleryModel>) list) {
                        paths.add(galleryModel.getFilePath());
                    }
                } else {
                    // With no adapter or no selection list, an empty list is still passed on to
                    // the share helper.
                    paths = new ArrayList<>();
                }
                MediaFileUtils.shareMultipleMedia(activity, new ArrayList<>(paths));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(view, "it");
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The progress dialog's callback and the background job get the same holder, so a
                // value written through one is seen by the other.
                Ref.BooleanRef holder = new Ref.BooleanRef();
                // Set before the job is launched, so the activity reads this as true for as long
                // as the update runs.
                activity.favoriteUpdating = true;
                GalleryDao bottomMenuBinding = activity.galleryDao;
                AppCompatTextView favoriteView;
                CharSequence text;
                if (bottomMenuBinding != null && (favoriteView = (AppCompatTextView) bottomMenuBinding.favoriteStatement) != null) {
                    text = favoriteView.getText();
                } else {
                    text = null;
                }
                // The direction is taken from the favorite label's current text. A missing dao or
                // view gives null text, which never equals the string, so it counts as not
                // favorite. True picks the favorites title and false picks the unfavorite title.
                boolean isFavorite = Intrinsics.areEqual(text,
                        activity.getResources().getString(R.string.favorite));
                String string = activity.getResources().getString(isFavorite ? R.string.favorites : R.string.unfavorite);
                Intrinsics.checkNotNull(string);
                GalleryAdapter2 adapter = activity.adapter;
                if (adapter != null) {
                    ArrayList list = adapter.selectedModels;
                    if (list != null) {
                        // The number of selected items, or 0 with no selection. The progress
                        // dialog uses it as its total.
                        count = list.size();
                    }
                }
                FlagSetLambda flagSetter = new FlagSetLambda(holder, 14);
                ProgressNotificationDialog progressDialog = new ProgressNotificationDialog(activity, string, flagSetter, count);
                // Showing a dialog on a finishing or destroyed activity can throw. When the dialog
                // is skipped here, the job below is still launched.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.show();
                }
                CoroutineScope dispatchContext = GalleryUtils.ioScope;
                MediaListActivity mediaListActivity = this.activity;
                // The removal work runs on the shared IO scope with an immediate default start. It
                // gets the direction, the shared holder and the progress dialog, so it can report
                // back.
                BuildersKt.launch(dispatchContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaRemovalJob(mediaListActivity, isFavorite, holder, progressDialog, null));
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(view, "it");
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String string = activity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string1 = activity.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                // The remote config flag is read fresh on each click and decides how the
                // interstitial load below behaves.
                boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(string1);
                DebugLog.logFlag("getFirebaseConfigBoolean: ", string1, " : ", firebaseConfigBoolean, "message");
                AdDisplayHelper.loadInterstitialAd2(activity, string, null, firebaseConfigBoolean, false, null, 116);
                String string2 = activity.getResources().getString(R.string.add_to_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryAdapter2 adapter = activity.adapter;
                ArrayList list;
                GalleryModel galleryModel;
                String filePath;
                // Any null in the chain falls back to an empty path. For example, an empty
                // selection makes firstOrNull return null, so filePath becomes "".
                if (adapter == null || (list = adapter.selectedModels) == null
                        || (galleryModel = (GalleryModel) CollectionsKt.firstOrNull(list)) == null
                        || (filePath = galleryModel.getFilePath()) == null) {
                    filePath = "";
                }
                GalleryAdapter2 adapter2 = activity.adapter;
                if (adapter2 != null) {
                    ArrayList selectedModels = adapter2.selectedModels;
                    if (selectedModels != null) {
                        count = selectedModels.size();
                    }
                }
                // The id-6 instance receives the album name chosen in the dialog and adds the
                // selection to that album through handleAlbumName.
                MediaListActionHandler onAlbumSelected = new MediaListActionHandler(activity, 6);
                MediaListAction mediaListAction = new MediaListAction(activity, 11);
                AlbumSelectDialog albumSelectDialog = new AlbumSelectDialog(activity, string2, filePath, count, true, onAlbumSelected, mediaListAction);
                // Shown as a fragment through the activity's support fragment manager, keyed by
                // the dialog's own tag.
                albumSelectDialog.show(activity.getSupportFragmentManager(), albumSelectDialog.getTag());
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(view, "it");
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String string = activity.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_HIDE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // A null preference counts the same as false. Only a stored true hides the media
                // directly. Otherwise the vault lock screen opens first.
                BooleanPreference password = activity.getVaultStore().isPassword();
                if (password != null && password.getBoolean(false)) {
                    activity.hideSelectedMedia();
                } else {
                    // Started through the activity's registered result launcher with TYPE 0 and
                    // IS_OPEN_VAULT false, so its result comes back to the activity.
                    ActivityResultLauncher launcher = activity.launcher;
                    Intent intent = new Intent(activity, VaultLockActivity.class)
                            .putExtra(activity.getResources().getString(R.string.TYPE), 0)
                            .putExtra(activity.getResources().getString(R.string.IS_OPEN_VAULT), false);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    launcher.launch(intent, null);
                }
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(view, "it");
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String string = activity.getResources().getString(R.string.deleted_title);
                GalleryAdapter2 adapter = activity.adapter;
                if (adapter != null) {
                    ArrayList selectedModels = adapter.selectedModels;
                    if (selectedModels != null) {
                        count = selectedModels.size();
                    }
                }
                GalleryAdapter2 adapter2 = activity.adapter;
                ArrayList list;
                String string1;
                // Exactly one selected item picks the singular label. Zero or several pick the
                // plural label. With 3 selected the message reads deleted_title, " 3 ",
                // deleted_items.
                if (adapter2 != null && (list = adapter2.selectedModels) != null && list.size() == 1) {
                    string1 = activity.getResources().getString(R.string.item);
                } else {
                    string1 = activity.getResources().getString(R.string.deleted_items);
                }
                String message = string + " " + count + " " + string1;
                // The id-10 instance receives the dialog's Boolean, logs the delete event and
                // passes the Boolean to setDeleteInProgress. ZERO is passed as the other callback.
                MediaListActionHandler onDeleteConfirmed = new MediaListActionHandler(activity, 10);
                ConstantLambda onCancel = ConstantLambda.ZERO;
                new AppDialog(activity, message, onDeleteConfirmed, onCancel).show();
                return;
            }
            // The create-album click. It loads the same interstitial as id 8, then opens
            // CreateAlbumDialog. The id-12 instance receives the typed name there. The dialog is
            // shown only on a live activity.
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String string = activity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string1 = activity.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(string1);
                DebugLog.logFlag("getFirebaseConfigBoolean: ", string1, " : ", firebaseConfigBoolean, "message");
                AdDisplayHelper.loadInterstitialAd2(activity, string, null, firebaseConfigBoolean, false, null, 116);
                MediaListActionHandler onAlbumNamed = new MediaListActionHandler(activity, 12);
                ConstantLambda onCancel = ConstantLambda.ONE;
                Dialog dialog = new CreateAlbumDialog(activity, onAlbumNamed, onCancel, 2);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.show();
                }
                return;
            }
        }
    }

    /**
     * Handles an album name from a dialog. Id 6 adds the selection at once. Id 7 and every other
     * id disable select-all and show the interstitial, passing LaunchMediaListAction as its
     * callback. That callback gets mode 0 for id 7 and mode 1 otherwise, which is the only
     * difference between the two branches.
     */
    public final void handleAlbumName(String albumName) {
        int actionId = this.actionId;
        MediaListActivity activity = this.activity;
        switch (actionId) {
            case 6:
                Intrinsics.checkNotNullParameter(albumName, "it");
                MediaListActivity.addToAlbum(activity, albumName, "", true, false);
                return;
            case 7: {
                Intrinsics.checkNotNullParameter(albumName, "albumName");
                ActivityMediaListBinding binding = activity.binding;
                if (binding == null) {
                    // A null binding means the activity's lateinit property was not yet assigned.
                    // This call always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditorToolbarBinding) binding.toolBarLayout).selectAllText.setEnabled(false);
                // The same event name and remote flag as the click branches, but here they are
                // passed to the show call rather than the load call.
                String eventName = activity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                String configKey = activity.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(configKey, "getString(...)");
                boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey);
                String message = "getFirebaseConfigBoolean: " + configKey + " : " + firebaseConfigBoolean;
                Intrinsics.checkNotNullParameter(message, "message");
                AdDisplayHelper.showInterstitialAd2(activity, eventName, null, false, firebaseConfigBoolean, new LaunchMediaListAction(albumName, activity, 0), 92);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(albumName, "albumName");
                ActivityMediaListBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditorToolbarBinding) binding2.toolBarLayout).selectAllText.setEnabled(false);
                // Same steps as id 7. Only the LaunchMediaListAction mode differs.
                String eventName2 = activity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventName2, "getString(...)");
                String configKey2 = activity.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(configKey2, "getString(...)");
                boolean firebaseConfigBoolean2 = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey2);
                String message2 = "getFirebaseConfigBoolean: " + configKey2 + " : " + firebaseConfigBoolean2;
                Intrinsics.checkNotNullParameter(message2, "message");
                AdDisplayHelper.showInterstitialAd2(activity, eventName2, null, false, firebaseConfigBoolean2, new LaunchMediaListAction(albumName, activity, 1), 92);
                return;
            }
        }
    }

    /**
     * Dispatches by id. The argument must match what the id expects: a GalleryModel for 0, a
     * Number for 1, a View for the click ids, a list for 3, a String for 6, 7 and 12, and a
     * Boolean for 10. A mismatched type fails the cast. The method always returns Unit.
     */
    @Override
    public final Object invoke(Object object) {
        Unit result = Unit.INSTANCE;
        int actionId = this.actionId;
        int visible = 0;
        MediaListActivity activity = this.activity;
        switch (actionId) {
            // A null model, or a null state value, leaves the list unchanged. Otherwise the model
            // is inserted at index 0, so it comes first in the view model's list.
            case 0: {
                GalleryModel galleryModel = (GalleryModel) object;
                if (galleryModel != null) {
                    int listMode = MediaListActivity.listMode;
                    ArrayList listItems = (ArrayList) activity.getViewModel().stateHolder.getValue();
                    if (listItems != null) {
                        listItems.add(0, galleryModel);
                    }
                }
                return result;
            }
            case 1: {
                // The argument must be a Number. Its int value goes to the loading dialog. Then
                // every adapter row is rebound with the SELECT_CHANGE payload. With 20 items this
                // becomes notifyItemRangeChanged(0, 20, payload), and a null item list gives a
                // range of 0.
                int progress = ((Number) object).intValue();
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    activity.getResources();
                    loadingDialog.setProgress(progress);
                }
                GalleryAdapter2 adapter = activity.adapter;
                if (adapter != null) {
                    ArrayList items = adapter.items;
                    adapter.notifyItemRangeChanged(0, items != null ? items.size() : 0,
                            Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                }
                return result;
            }
            // Ids 2, 4, 5, 8, 9, 11 and the default all forward a View to handleClick. They are
            // listed separately so each id keeps its own case.
            case 2:
                handleClick((View) object);
                return result;
            case 3: {
                // A freshly loaded list. A null list gives the adapter an empty list, so its items
                // are never null after this step.
                ArrayList list = (ArrayList) object;
                GalleryAdapter2 adapter = activity.adapter;
                if (adapter != null) {
                    adapter.items = list == null ? new ArrayList<>() : list;
                }
                ActivityMediaListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressBar = (FrameLayout) binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // 8 is View.GONE. The spinner hides as soon as any result arrives, empty or not.
                progressBar.setVisibility(8);
                RecyclerView.Adapter adapter2 = activity.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                ActivityMediaListBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View emptyLayout = (LinearLayoutCompat) binding2.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                // The empty-state layout is View.VISIBLE (0) for a null or empty list and GONE
                // otherwise.
                emptyLayout.setVisibility(list != null && !list.isEmpty() ? 8 : visible);
                // bannerLoaded is set before any ad work starts. So the banner is set up at most
                // once per activity, on the first non-empty load, and later loads skip it.
                if (list != null && !list.isEmpty() && !activity.bannerLoaded) {
                    activity.bannerLoaded = true;
                    ArrayList models = new ArrayList<>();
                    // Only GalleryModel entries are counted. Elements of any other type are left
                    // out of the size used to choose the banner type.
                    for (Object item : list) {
                        if (item instanceof GalleryModel) {
                            models.add(item);
                        }
                    }
                    ArrayList modelsCopy = new ArrayList<>(models);
                    String string = activity.getString(R.string.enable_media_list_banner);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // With the remote banner flag off, the activity's disabled-banner path runs
                    // and no ad type is looked up.
                    if (!MediaFileUtils.getFirebaseBoolean(string)) {
                        activity.onBannerDisabled();
                    } else {
                        String string1 = activity.getResources().getString(R.string.med_list_bottom_ad_type);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                        String adType = MediaFileUtils.getFirebaseString(string1);
                        // Few items: a collapsible banner becomes a square one; many items: adaptive banner
                        if (modelsCopy.size() <= 6) {
                            if (Intrinsics.areEqual(adType,
                                    activity.getResources().getString(R.string.ADLIB_CONST_COLLAPSIVE_BANNER))) {
                                adType = activity.getResources().getString(R.string.ADLIB_CONST_SQUARE_BANNER);
                            }
                        } else {
                            adType = activity.getResources().getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER);
                        }
                        Intrinsics.checkNotNull(adType);
                        String string2 = activity.getResources().getString(R.string.MED_LIST_SCREEN_ACT_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        ActivityMediaListBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The banner goes into the container inside the activity's banner layout.
                        // The adaptive type is also passed separately, next to the chosen adType.
                        FrameLayout flAd = (FrameLayout) binding3.bannerLayout.bannerContainer;
                        Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
                        String string3 = activity.getResources().getString(R.string.BANNER_MEDIA_LIST_ID_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        String string4 = activity.getResources().getString(R.string.BANNER_MEDIA_LIST_ID_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = activity.getResources().getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        // Passes the chosen type, the container and two MediaListAction callbacks,
                        // built with ids 3 and 4, to the shared ad helper.
                        AdDisplayHelper.showBannerOrNativeAd(activity, string2, adType, false, true, false, 1, false,
                                flAd, string3, string4, true, string5, new MediaListAction(activity, 3),
                                new MediaListAction(activity, 4), null, 65920);
                    }
                }
                return result;
            }
            case 4:
                handleClick((View) object);
                return result;
            case 5:
                handleClick((View) object);
                return result;
            case 6:
                handleAlbumName((String) object);
                return result;
            case 7:
                handleAlbumName((String) object);
                return result;
            case 8:
                handleClick((View) object);
                return result;
            case 9:
                handleClick((View) object);
                return result;
            case 10: {
                // Unboxing fails if the dialog passes null. Any non-null Boolean is logged as a
                // delete event, then handed to the activity.
                boolean booleanValue = (Boolean) object;
                String string = activity.getResources().getString(R.string.MEDIA_LIST_BOTTOM_MENU_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                activity.setDeleteInProgress(booleanValue);
                return result;
            }
            case 11:
                handleClick((View) object);
                return result;
            case 12:
                handleAlbumName((String) object);
                return result;
            default:
                handleClick((View) object);
                return result;
        }
    }
}
