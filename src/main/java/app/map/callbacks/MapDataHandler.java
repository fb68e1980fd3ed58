/*
 * One Function1 holds two callbacks for the map screen, picked by the type field. With type 0 it
 * takes a tapped location album: it logs an analytics event, zooms the map to the album's first
 * photo and opens MediaListActivity for that album. Any other type takes the loaded list of
 * location groups. That branch fills the adapter, switches between the empty layout and the
 * recycler, and hides the progress overlay. It then clears the map or launches PickCoverCoroutine
 * to place markers, may zoom to the first group, calls updateUi, and loads or hides the banner ad.
 */
package app.map.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.CommonModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.animation.update.MediaAdapter;
import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.viewstate.ViewState;
import app.binding.CompositeBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;

public final class MapDataHandler extends Lambda implements Function1 {
    /**
     * 0 selects the album-tap branch; every other value selects the list-update branch.
     */
    public final int type;
    public final MapActivity activity;

    public MapDataHandler(MapActivity mapActivity, int i) {
        super(1);
        this.type = i;
        this.activity = mapActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // model.getData() must hold at least one item, since its first entry sets the
                // camera target and get(0) throws on an empty list.
                CommonModel model = (CommonModel) obj;
                Intrinsics.checkNotNullParameter(model, "it");
                MapActivity mapActivity = this.activity;
                String eventName = mapActivity.getResources().getString(R.string.GEO_PHOTOS_ALBUM_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                AnalyticsLogger.logEvent(null, eventName);
                GoogleMap googleMap = mapActivity.googleMap;
                // The camera only moves when the map is ready; the media list activity is started
                // either way.
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(model.getData().get(0).getLat(), model.getData().get(0).getLongs()), 11.0f));
                }
                // TITLE and DATAFROM both carry the album title, and ISFROM carries the integer
                // resource ALL_LOCATION_WISE_IMAGE, so the list screen receives the title twice
                // plus a mode value.
                mapActivity.startActivity(new Intent(mapActivity, MediaListActivity.class).putExtra(mapActivity.getResources().getString(R.string.TITLE), model.getTitle()).putExtra(mapActivity.getResources().getString(R.string.ISFROM), mapActivity.getResources().getInteger(R.integer.ALL_LOCATION_WISE_IMAGE)).putExtra(mapActivity.getResources().getString(R.string.DATAFROM), model.getTitle()));
                return unit;
            default:
                ArrayList arrayList = (ArrayList) obj;
                MapActivity mapActivity2 = this.activity;
                MediaAdapter mediaAdapter = mapActivity2.mediaAdapter;
                if (mediaAdapter != null) {
                    // A null list is stored as a new empty list, so the emptiness checks below see
                    // an empty adapter rather than null items.
                    mediaAdapter.items = arrayList == null ? new ArrayList() : arrayList;
                }
                MediaAdapter mediaAdapter2 = mapActivity2.mediaAdapter;
                Collection adapterItems;
                // True when there is no adapter, its items are null, or they are empty; that case
                // shows the empty layout (visibility 0, VISIBLE) and hides the recycler (8, GONE).
                if (mediaAdapter2 == null || (adapterItems = (ArrayList) mediaAdapter2.items) == null || !(!adapterItems.isEmpty())) {
                    CompositeBinding activityBinding = mapActivity2.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activityBinding.topLeftRadius;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    linearLayoutCompat.setVisibility(0);
                    CompositeBinding activityBinding2 = mapActivity2.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) activityBinding2.topRightRadius;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "imageRecycler");
                    recyclerView.setVisibility(8);
                } else {
                    CompositeBinding activityBinding3 = mapActivity2.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) activityBinding3.topLeftRadius;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "emptyLayout");
                    linearLayoutCompat2.setVisibility(8);
                    CompositeBinding activityBinding4 = mapActivity2.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView2 = (RecyclerView) activityBinding4.topRightRadius;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "imageRecycler");
                    recyclerView2.setVisibility(0);
                    // Only the non-empty branch refreshes the adapter, after the recycler is made
                    // visible.
                    MediaAdapter mediaAdapter3 = mapActivity2.mediaAdapter;
                    if (mediaAdapter3 != null) {
                        mediaAdapter3.notifyDataSetChanged();
                    }
                }
                CompositeBinding activityBinding5 = mapActivity2.binding;
                if (activityBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = (FrameLayout) activityBinding5.rootLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
                // The progress overlay is hidden whether or not any groups arrived.
                frameLayout.setVisibility(8);
                if (mapActivity2.googleMap != null) {
                    MediaAdapter mediaAdapter4 = mapActivity2.mediaAdapter;
                    Collection mapItems;
                    // With no items every marker is cleared from the map; otherwise the items go
                    // to PickCoverCoroutine on GalleryUtils.ioScope. Both paths need a map that is
                    // ready.
                    if (mediaAdapter4 == null || (mapItems = (ArrayList) mediaAdapter4.items) == null || !(!mapItems.isEmpty())) {
                        GoogleMap googleMap2 = mapActivity2.googleMap;
                        if (googleMap2 != null) {
                            googleMap2.clear();
                        }
                    } else {
                        MediaAdapter mediaAdapter5 = mapActivity2.mediaAdapter;
                        ArrayList coverItems;
                        if (mediaAdapter5 == null || (coverItems = (ArrayList) mediaAdapter5.items) == null) {
                            // Falls back to an empty list if the adapter or its items are null at
                            // this point, so the coroutine never gets null.
                            coverItems = new ArrayList();
                        }
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickCoverCoroutine(coverItems, mapActivity2, null));
                    }
                }
                // The automatic zoom only happens when initialData is null. It targets the first
                // photo of the first group at zoom 11, so that group's data must not be empty.
                if (mapActivity2.initialData == null) {
                    Intrinsics.checkNotNull(arrayList);
                    if (!arrayList.isEmpty()) {
                        GoogleMap googleMap3 = mapActivity2.googleMap;
                        if (googleMap3 != null) {
                            googleMap3.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(((CommonModel) arrayList.get(0)).getData().get(0).getLat(), ((CommonModel) arrayList.get(0)).getData().get(0).getLongs()), 11.0f));
                        }
                    }
                }
                // updateUi runs after the adapter, visibility and map state above are set.
                mapActivity2.updateUi();
                Intrinsics.checkNotNull(arrayList);
                if (!arrayList.isEmpty()) {
                    // The banner is only requested while bannerShown is false; this method never
                    // sets it to true.
                    if (!mapActivity2.bannerShown) {
                        String resources = mapActivity2.getResources().getString(R.string.GEO_PHOTOS_SCREEN_ACT_EVENT);
                        String resources2 = mapActivity2.getResources().getString(R.string.enable_maps_banner);
                        Intrinsics.checkNotNullExpressionValue(resources2, "getString(...)");
                        boolean mapAdShow = RemoteConfigProvider.getRemoteConfig().getBoolean(resources2);
                        DebugLog.log("getFirebaseConfigBoolean: ", resources2, " : ", mapAdShow, "message");
                        // The list is already known to be non-empty here, so booleanValue equals
                        // the remote config flag: for example, a false config value passes false
                        // to loadBannerAd.
                        boolean booleanValue = mapAdShow && !arrayList.isEmpty();
                        CompositeBinding activityBinding6 = mapActivity2.binding;
                        if (activityBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FrameLayout frameLayout2 = (FrameLayout) ((ViewState) activityBinding6.layoutView).adFrame;
                        Intrinsics.checkNotNull(resources);
                        Intrinsics.checkNotNull(frameLayout2);
                        // MapUiAction instances with ids 1 and 2 are handed to loadBannerAd as its
                        // two callbacks.
                        AdDisplayHelper.loadBannerAd(mapActivity2, resources, null, false, booleanValue, frameLayout2, false, null, false, false, new MapUiAction(mapActivity2, 1), new MapUiAction(mapActivity2, 2), 972);
                    }
                } else {
                    CompositeBinding activityBinding7 = mapActivity2.binding;
                    if (activityBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = (RelativeLayout) ((ViewState) activityBinding7.layoutView).root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // An empty list hides the ad container and clears bannerShown, so the next
                    // non-empty list passes the check above and loads the banner again.
                    root.setVisibility(8);
                    if (mapActivity2.bannerShown) {
                        mapActivity2.bannerShown = false;
                    }
                }
                return unit;
        }
    }
}
