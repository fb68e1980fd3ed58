/*
 * Single-argument callback whose behavior is picked by the mode given at construction, serving
 * several events of the color-search screen. Modes 0 and 1 remove a gallery item, and the section
 * header string left empty by it, from the adapter's mixed list of header strings and models. Mode
 * 2 forwards a progress value to the loading dialog and marks every row as selection-changed. Mode
 * 3 installs a freshly loaded item list, loads the banner ad once and switches between the list
 * and the empty view, and any other mode passes a Boolean to the activity's applyOption. All modes
 * work on shared state of the activity, chiefly galleryAdapter, binding, loading and adLoaded.
 */
package app.action;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;

import ad.display.AdDisplayHelper;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.result.LoadingDialog;
import app.remoteconfig2.RemoteConfigProvider;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchPhotoColorBinding;
import app.ui.dispatch.DebugLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchColorCallback extends Lambda implements Function1 {
    public final SearchPhotoColorActivity activity;
    /**
     * Selects the branch in invoke: 0 and 1 remove, 2 reports progress, 3 delivers a loaded list,
     * anything else toggles an option.
     */
    public final int mode;

    public SearchColorCallback(SearchPhotoColorActivity activity,int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Removes the given model from the adapter's item list and drops the section header string in
     * front of it when that header would be left with no items. Both switch branches run the same
     * steps, so the mode makes no difference here. Matching is by getId, and only the first
     * match's position decides the header check. It changes the list only and sends no adapter
     * notification itself.
     */
    public final void removeModel(GalleryModel gallery) {
        int mode = this.mode;
        SearchPhotoColorActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(gallery, "gallery");
                GalleryAdapter2 adapter = activity.galleryAdapter;
                ArrayList<GalleryModel> arrayList = new ArrayList<>();
                // A null adapter or list leaves the match list empty, so the method returns
                // without changes.
                if (adapter != null && adapter.items != null) {
                    for (Object obj : (Iterable<?>) adapter.items) {
                        if (obj instanceof GalleryModel) {
                            GalleryModel galleryModel = (GalleryModel) obj;
                            if (galleryModel.getId() == gallery.getId()) {
                                arrayList.add((GalleryModel) obj);
                            }
                        }
                    }
                }
                ArrayList<GalleryModel> imagesOnly = new ArrayList<>(arrayList);
                if (!imagesOnly.isEmpty()) {
                    GalleryAdapter2 galleryAdapter = activity.galleryAdapter;
                    if (galleryAdapter != null) {
                        // Position of the first model whose id matches; the header test below
                        // looks at its neighbours.
                        int index = galleryAdapter.items.indexOf(imagesOnly.get(0));
                        // drop the section header when the item is the only one in its section
                        if (index > 0) {
                            GalleryAdapter2 adapter2 = activity.galleryAdapter;
                            Intrinsics.checkNotNull(adapter2);
                            // Example: for ["Today", A, "Yesterday", B], removing A gives index 1;
                            // the element before is a header and the element after is also a
                            // header, so index 0 is removed, then A, leaving ["Yesterday", B]. If
                            // A were followed by another model, the header would stay.
                            if (adapter2.items.get(index - 1) instanceof String) {
                                GalleryAdapter2 adapter3 = activity.galleryAdapter;
                                Intrinsics.checkNotNull(adapter3);
                                // When the item is the last element there is no following
                                // neighbour to inspect, so the header before it is dropped
                                // directly; this also keeps get(index + 1) inside the list.
                                if (index == adapter3.items.size() - 1) {
                                    GalleryAdapter2 adapter4 = activity.galleryAdapter;
                                    Intrinsics.checkNotNull(adapter4);
                                    adapter4.items.remove(index - 1);
                                } else {
                                    GalleryAdapter2 adapter5 = activity.galleryAdapter;
                                    Intrinsics.checkNotNull(adapter5);
                                    if (adapter5.items.get(index + 1) instanceof String) {
                                        GalleryAdapter2 adapter6 = activity.galleryAdapter;
                                        Intrinsics.checkNotNull(adapter6);
                                        adapter6.items.remove(index - 1);
                                    }
                                }
                            }
                        }
                        GalleryAdapter2 adapter7 = activity.galleryAdapter;
                        Intrinsics.checkNotNull(adapter7);
                        // Removal is by object, not by index, because dropping the header has
                        // shifted positions by one; it removes the first element equal to the
                        // argument under GalleryModel.equals.
                        adapter7.items.remove(gallery);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same steps as case 0.
                Intrinsics.checkNotNullParameter(gallery, "gallery");
                GalleryAdapter2 adapter8 = activity.galleryAdapter;
                ArrayList<GalleryModel> arrayList2 = new ArrayList<>();
                if (adapter8 != null && adapter8.items != null) {
                    for (Object obj2 : (Iterable<?>) adapter8.items) {
                        if (obj2 instanceof GalleryModel) {
                            GalleryModel galleryModel2 = (GalleryModel) obj2;
                            if (galleryModel2.getId() == gallery.getId()) {
                                arrayList2.add((GalleryModel) obj2);
                            }
                        }
                    }
                }
                ArrayList<GalleryModel> imagesOnly2 = new ArrayList<>(arrayList2);
                if (!imagesOnly2.isEmpty()) {
                    GalleryAdapter2 galleryAdapter2 = activity.galleryAdapter;
                    if (galleryAdapter2 != null) {
                        int index2 = galleryAdapter2.items.indexOf(imagesOnly2.get(0));
                        if (index2 > 0) {
                            GalleryAdapter2 adapter9 = activity.galleryAdapter;
                            Intrinsics.checkNotNull(adapter9);
                            if (adapter9.items.get(index2 - 1) instanceof String) {
                                GalleryAdapter2 adapter10 = activity.galleryAdapter;
                                Intrinsics.checkNotNull(adapter10);
                                if (index2 == adapter10.items.size() - 1) {
                                    GalleryAdapter2 adapter11 = activity.galleryAdapter;
                                    Intrinsics.checkNotNull(adapter11);
                                    adapter11.items.remove(index2 - 1);
                                } else {
                                    GalleryAdapter2 adapter12 = activity.galleryAdapter;
                                    Intrinsics.checkNotNull(adapter12);
                                    if (adapter12.items.get(index2 + 1) instanceof String) {
                                        GalleryAdapter2 adapter13 = activity.galleryAdapter;
                                        Intrinsics.checkNotNull(adapter13);
                                        adapter13.items.remove(index2 - 1);
                                    }
                                }
                            }
                        }
                        GalleryAdapter2 adapter14 = activity.galleryAdapter;
                        Intrinsics.checkNotNull(adapter14);
                        adapter14.items.remove(gallery);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        SearchPhotoColorActivity activity = this.activity;
        switch (mode) {
            case 0:
                removeModel((GalleryModel) obj);
                return unit;
            case 1:
                removeModel((GalleryModel) obj);
                return unit;
            case 2:
                // Mode 2 expects a Number; any other argument makes the cast throw
                // ClassCastException.
                int it = ((Number) obj).intValue();
                LoadingDialog loadingController = activity.loading;
                if (loadingController != null) {
                    activity.getResources();
                    // Progress goes to the dialog only when one exists; the row refresh below runs
                    // either way.
                    loadingController.setProgress(it);
                }
                GalleryAdapter2 galleryAdapter = activity.galleryAdapter;
                if (galleryAdapter != null) {
                    // Notifies every row with the SELECT_CHANGE resource integer as payload; a
                    // null item list yields a range of zero rows.
                    galleryAdapter.notifyItemRangeChanged(0, galleryAdapter.items == null ? 0 : galleryAdapter.items.size(), Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                }
                return unit;
            case 3:
                // Mode 3 expects the newly loaded list; null becomes an empty list, and nothing is
                // stored when the adapter itself is null.
                ArrayList items = (ArrayList) obj;
                GalleryAdapter2 adapter = activity.galleryAdapter;
                if (adapter != null) {
                    adapter.items = items == null ? new ArrayList<>() : items;
                }
                // adLoaded makes the banner request happen only on the first list delivery, even
                // if this mode runs again later.
                if (!activity.adLoaded) {

                    activity.adLoaded = true;
                    String event = activity.getResources().getString(R.string.SEARCH_CLR_SCREEN_ACT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(event, "getString(...)");
                    String string = activity.getResources().getString(R.string.enable_media_color_banner);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Reads the remote configuration flag named by the enable_media_color_banner
                    // resource, logs it, then combines it with whether the list is empty.
                    boolean value = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
                    DebugLog.log("getFirebaseConfigBoolean: ", string, " : ", value, "message");
                    // data is true only when the flag is on and the adapter holds at least one
                    // item; that value goes to loadBannerAd along with the event name and the
                    // banner container.
                    boolean data = false;
                    if (value && (adapter = activity.galleryAdapter)!=null) {
                        if(adapter.items!=null){
                            if (!adapter.items.isEmpty()) {
                                data=true;
                            }
                        }
                    }

                    // The binding must exist here; an unset binding throws the
                    // uninitialized-property exception before any ad load.
                    ActivitySearchPhotoColorBinding newsListBinding = activity.binding;
                    if (newsListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frameLayout = newsListBinding.bannerLayout.bannerContainer;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
                    AdDisplayHelper.loadBannerAd(activity, event, null, false, data,  frameLayout, false, null, false, false, null, null, 4044);
                }
                ActivitySearchPhotoColorBinding newsListBinding2 = activity.binding;
                if (newsListBinding2 != null) {

                    View progressBar = newsListBinding2.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // The progress bar is hidden whether or not any items arrived.
                    progressBar.setVisibility(View.GONE);
                    GalleryAdapter2 galleryAdapter2 = activity.galleryAdapter;
                    // A non-empty list refreshes the adapter, shows the RecyclerView (0 is
                    // View.VISIBLE) and hides the empty layout (8 is View.GONE); otherwise the
                    // list is hidden and the empty layout shown.
                    if (galleryAdapter2 != null && galleryAdapter2.items !=null && !galleryAdapter2.items.isEmpty()) {
                        GalleryAdapter2 adapter2 = activity.galleryAdapter;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                        ActivitySearchPhotoColorBinding newsListBinding3 = activity.binding;
                        if (newsListBinding3 != null) {
                            RecyclerView recyclerView = newsListBinding3.recyclerView;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "imageRecycler");
                            recyclerView.setVisibility(0);
                            ActivitySearchPhotoColorBinding newsListBinding4 = activity.binding;
                            if (newsListBinding4 != null) {
                                View emptyLayout = newsListBinding4.emptyLayout;
                                Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                                emptyLayout.setVisibility(8);
                                return unit;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActivitySearchPhotoColorBinding newsListBinding5 = activity.binding;
                    if (newsListBinding5 != null) {
                        RecyclerView recyclerView2 = newsListBinding5.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "imageRecycler");
                        recyclerView2.setVisibility(View.GONE);
                        ActivitySearchPhotoColorBinding newsListBinding6 = activity.binding;
                        if (newsListBinding6 != null) {
                            View emptyLayout2 = newsListBinding6.emptyLayout;
                            Intrinsics.checkNotNullExpressionValue(emptyLayout2, "emptyLayout");
                            emptyLayout2.setVisibility(View.VISIBLE);
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Any other mode expects a Boolean and passes it straight to applyOption.
                boolean it2 = ((Boolean) obj).booleanValue();
                int i = SearchPhotoColorActivity.requestCode;
                activity.applyOption(it2);
                return unit;
        }
    }
}
