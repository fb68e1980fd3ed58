/*
 * Turns one callback type into several album-screen actions, picking the action by the integer
 * given at construction. Depending on that integer, invoke opens an album's media list, shows a
 * properties or add-to dialog for the selected albums, loads a new album list into the adapter,
 * deletes a list of media files, or runs album deletion or creation through the interstitial ad
 * helper. Every branch reads or writes state held on the AllAlbumActivity, mainly its binding, its
 * albumAdapter and that adapter's albums and selectedItems lists.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import ad.display.AdDisplayHelper;
import app.album.adapter.AlbumAdapter2;
import app.binding2.EditorToolbarBinding;
import app.callbacks3.AlbumDeleteAction;
import app.dialog.AlbumSelectDialog;
import app.dialog.PropertyDialog;
import app.editor.actions.ContinuationDispatch;
import app.gallery.task.GalleryUtils;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.remoteconfig2.RemoteConfigProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The argument type depends on qualities: an AlbumModel, a View, an ArrayList of albums, a List of
 * media, a Boolean or an album name String.
 */
public final class AlbumActionHandler extends Lambda implements Function1 {
    /**
     * Action selector fixed for the life of the instance; invoke, onAlbumNameEntered and
     * onViewClick each switch on it, so one value can pick different branches in each method.
     */
    public final int qualities;
    public final AllAlbumActivity activity;

    public AlbumActionHandler(AllAlbumActivity allAlbumActivity, int i) {
        super(1);
        this.qualities = i;
        this.activity = allAlbumActivity;
    }

    /**
     * Reached from invoke only for selector values 5 and 6; value 5 creates the album at once,
     * while 6 falls to the default branch and goes through the interstitial ad helper first.
     */
    public final void onAlbumNameEntered(String str) {
        AllAlbumActivity activity = this.activity;
        switch (this.qualities) {
            case 5:
                Intrinsics.checkNotNullParameter(str, "it");
                AllAlbumActivity.createAlbum(activity, str, "", true, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "albumName");
                // binding is a late-initialized property, so reaching this before the activity has
                // set it throws instead of continuing.
                ActivityAllAlbumBinding videoProfileResolver = activity.binding;
                if (videoProfileResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditorToolbarBinding) videoProfileResolver.toolBarLayout).selectAllText.setEnabled(false);
                String string = activity.getResources().getString(R.string.CREATE_ALBUM_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = activity.getResources().getString(R.string.enable_create_album_interstitial);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The remote-config flag named by enable_create_album_interstitial goes to the ad
                // helper together with the analytics event name.
                boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string2);
                // ContinuationDispatch carries the entered name and the activity and is passed to
                // the ad helper as the follow-up action.
                AdDisplayHelper.showInterstitialAd2(activity, string, null, false, z, (Function0) new ContinuationDispatch(10, str, activity), 92);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        AllAlbumActivity allAlbumActivity = this.activity;
        switch (this.qualities) {
            case 0:
                AlbumModel albumModel = (AlbumModel) obj;
                Intrinsics.checkNotNullParameter(albumModel, "it");
                String string = allAlbumActivity.getResources().getString(R.string.OTHER_ALB_ALBUM_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // The extras' keys come from string resources and carry the album title, the
                // DEFAULT integer resource as the origin and the album path as the data source.
                Intent putExtra = new Intent(allAlbumActivity, MediaListActivity.class).putExtra(allAlbumActivity.getResources().getString(R.string.TITLE), albumModel.getTitle()).putExtra(allAlbumActivity.getResources().getString(R.string.ISFROM), allAlbumActivity.getResources().getInteger(R.integer.DEFAULT)).putExtra(allAlbumActivity.getResources().getString(R.string.DATAFROM), albumModel.getPath());
                allAlbumActivity.startActivity(putExtra);
                return Unit.INSTANCE;
            case 1:
                onViewClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                // Result of an album load; with no adapter yet the list is dropped, but the
                // progress UI is still hidden below.
                ArrayList arrayList = (ArrayList) obj;
                AlbumAdapter2 albumAdapter23 = allAlbumActivity.albumAdapter;
                if (albumAdapter23 != null) {
                    // The null check runs only when an adapter exists, so a null list throws only
                    // in that case.
                    Intrinsics.checkNotNull(arrayList);
                    allAlbumActivity.setAlbumList(arrayList);
                    albumAdapter23.albums = arrayList;
                }
                allAlbumActivity.hideProgress();
                ActivityAllAlbumBinding videoProfileResolver = allAlbumActivity.binding;
                if (videoProfileResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = (FrameLayout) videoProfileResolver.progressBar;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
                frameLayout.setVisibility(8);
                RecyclerView.Adapter adapter = allAlbumActivity.albumAdapter;
                if (adapter != null) {
                    // Notified after albums is replaced so the RecyclerView rebinds from the new
                    // list.
                    adapter.notifyDataSetChanged();
                }
                ActivityAllAlbumBinding videoProfileResolver2 = allAlbumActivity.binding;
                if (videoProfileResolver2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) videoProfileResolver2.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                AlbumAdapter2 albumAdapter24 = allAlbumActivity.albumAdapter;
                // z ends true only when an adapter exists and its albums list is non-null and
                // non-empty; a null adapter or an empty list leaves it false.
                boolean z = false;
                if (albumAdapter24 != null) {
                    List list = albumAdapter24.albums;
                    if (list != null && !list.isEmpty()) {
                        z = true;
                    }
                }
                // The empty layout is shown only when there are no albums
                linearLayoutCompat.setVisibility(z ? 8 : 0);
                return Unit.INSTANCE;
            case 3:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "it");
                GalleryUtils.deleteMediaFiles(allAlbumActivity, list2);
                return Unit.INSTANCE;
            case 4:
                // The flag is not used here. It is carried into AlbumDeleteAction2, which runs
                // behind the album-delete interstitial.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String string3 = allAlbumActivity.getResources().getString(R.string.OTHER_ALB_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = allAlbumActivity.getResources().getString(R.string.enable_album_delete_interstitial);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                boolean z2 = RemoteConfigProvider.getRemoteConfig().getBoolean(string4);
                // AlbumDeleteAction, built with selector 5, the activity and the flag, is the
                // follow-up action passed to the ad helper.
                AdDisplayHelper.showInterstitialAd2(allAlbumActivity, string3, null, false, z2, new AlbumDeleteAction(5, allAlbumActivity, booleanValue), 92);
                return Unit.INSTANCE;
            case 5:
                onAlbumNameEntered((String) obj);
                return Unit.INSTANCE;
            // Same call as case 5, but onAlbumNameEntered switches on qualities again and takes
            // its default branch for 6.
            case 6:
                onAlbumNameEntered((String) obj);
                return Unit.INSTANCE;
            // Any other selector value, such as 7 or a negative number, treats obj as a clicked
            // View and takes the add-to branch of onViewClick.
            default:
                onViewClick((View) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Reached from invoke for selector 1 and for values outside 0 to 6; only 1 selects the
     * properties branch, every other value the add-to branch.
     */
    public final void onViewClick(View view) {
        AllAlbumActivity activity = this.activity;
        switch (this.qualities) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                AlbumAdapter2 albumAdapter2 = activity.albumAdapter;
                if (albumAdapter2 != null) {
                    ArrayList selectedItems = albumAdapter2.selectedItems;
                    // Properties are shown only for exactly one selected album; with none or
                    // several selected the click does nothing.
                    if (selectedItems != null && selectedItems.size() == 1) {
                        String string = activity.getResources().getString(R.string.OTHER_ALBUMS_TOP_INFO_EVENT);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AlbumModel albumModel = null;
                        AnalyticsLogger.logEvent(null, string);
                        AlbumAdapter2 albumAdapter22 = activity.albumAdapter;
                        if (albumAdapter22 != null && albumAdapter22.selectedItems != null) {
                            albumModel = (AlbumModel) CollectionsKt.first(albumAdapter22.selectedItems);
                        }
                        new PropertyDialog(activity, albumModel).show();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // The selection is copied into a new list before the dialog gets it; with no
                // adapter or no selection the copy is empty and no dialog opens.
                ArrayList arrayList = new ArrayList();
                AlbumAdapter2 albumAdapter23 = activity.albumAdapter;
                List list = albumAdapter23 != null ? albumAdapter23.selectedItems : null;
                if (list == null) {
                    list = new ArrayList();
                }
                arrayList.addAll(list);
                if (!arrayList.isEmpty()) {
                    String string2 = activity.getResources().getString(R.string.add_to_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AlbumModel albumModel = (AlbumModel) CollectionsKt.first(arrayList);
                    List<GalleryModel> data;
                    GalleryModel galleryModel;
                    String filePath;
                    // Falls back to an empty path when the first selected album is null, has a
                    // null data list, its first media item is null or that item has a null path.
                    if (albumModel == null || (data = albumModel.getData()) == null
                            || (galleryModel = (GalleryModel) CollectionsKt.first(data)) == null
                            || (filePath = galleryModel.getFilePath()) == null) {
                        filePath = "";
                    }
                    // Passes the number of selected albums, the first media path and two
                    // callbacks: an AlbumActionHandler with selector 5, which creates an album
                    // directly from an entered name, and an AllAlbumActionLambda with selector 3.
                    AlbumSelectDialog albumSelectDialog = new AlbumSelectDialog(activity, string2, filePath, arrayList.size(), true, new AlbumActionHandler(activity, 5), new AllAlbumActionLambda(activity, 3));
                    albumSelectDialog.show(activity.fragmentHost.getSupportFragmentManager(), albumSelectDialog.getTag());
                }
                return;
        }
    }
}
