/*
 * Handles favorite-screen callbacks for a FavoriteActivity, and kind chooses the behaviour. Kinds
 * 0 and 1 remove a gallery item from the adapter list, 2 applies a new selection count, 3 installs
 * a freshly loaded item list, and any other kind toggles edit mode. Each path reads and writes the
 * activity's adapter, binding, selection indicator and banner flag directly rather than keeping
 * state of its own. The list-loading path needs the activity's binding set up first, or it throws
 * UninitializedPropertyAccessException. Every path returns Unit.
 */
package app.favorite;

import android.view.View;
import android.widget.FrameLayout;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;
import java.util.Iterator;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.adapter.GalleryAdapter2;
import app.loading.SelectionIndicator;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.binding2.NewsListBinding;
import app.ui.dispatch.DebugLog;

/**
 * Kotlin function object taking one argument; the argument's expected type depends on kind, and a
 * mismatched type fails the cast in invoke with ClassCastException.
 */
public final class FavoriteEventHandler extends Lambda implements Function1 {
    // Selects which of the handler bodies runs
    public final int kind;
    /**
     * Activity whose adapter, binding and state every branch reads and updates.
     */
    public final FavoriteActivity activity;

    public FavoriteEventHandler(FavoriteActivity favoriteActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = favoriteActivity;
    }

    /**
     * Dispatches on kind and always returns Unit.INSTANCE; kinds 0 and 1 share the same removal
     * path, 2 expects a Number, 3 an ArrayList or null, and any other kind a Boolean.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        View view;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        // Starts true and is cleared only when the banner path finds a non-empty adapter list; it
        // gates the banner's enabled flag.
        boolean noItems = true;
        FavoriteActivity favoriteActivity = this.activity;
        switch (i) {
            case 0:
                removeFavoriteItem((GalleryModel) obj);
                return unit;
            case 1:
                removeFavoriteItem((GalleryModel) obj);
                return unit;
            case 2:
                // The argument is the current selection count; for example, 3 sets the indicator
                // to 3 when the indicator exists.
                int intValue = ((Number) obj).intValue();
                SelectionIndicator selectionIndicator = favoriteActivity.selectionIndicator;
                if (selectionIndicator != null) {
                    favoriteActivity.getResources();
                    selectionIndicator.updateCount(intValue);
                }
                GalleryAdapter2 galleryAdapter = favoriteActivity.adapter;
                if (galleryAdapter != null) {
                    ArrayList<Object> items = galleryAdapter.items;
                    // Rebinds every row from 0 through the list size with the SELECT_CHANGE
                    // integer as payload, so rows can refresh their selection state without a full
                    // rebind; a null list gives a count of 0 and touches nothing.
                    galleryAdapter.notifyItemRangeChanged(0, items != null ? items.size() : 0, Integer.valueOf(favoriteActivity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                }
                return unit;
            case 3:
                ArrayList<Object> loadedItems;
                // Incoming list from the loader; a null list is replaced by an empty one so the
                // adapter does not receive null here, though nothing is stored when the adapter
                // itself is null.
                ArrayList<Object> newItems = (ArrayList) obj;
                GalleryAdapter2 targetAdapter = favoriteActivity.adapter;
                if (targetAdapter != null) {
                    if (newItems == null) {
                        newItems = new ArrayList<>();
                    }
                    targetAdapter.items = newItems;
                }
                GalleryAdapter2 loadedAdapter = favoriteActivity.adapter;
                // An absent adapter, a null list or an empty list all count as empty and refresh
                // the empty state instead of loading the banner.
                if (loadedAdapter == null || (loadedItems = loadedAdapter.items) == null || loadedItems.isEmpty()) {
                    favoriteActivity.updateEmptyState();
                } else if (!favoriteActivity.favoriteBannerShown) {
                    favoriteActivity.favoriteBannerShown = true;
                    String eventName = favoriteActivity.getResources().getString(R.string.FAVORITE_SCREEN_ACT_EVENT);
                    String bannerKey = favoriteActivity.getResources().getString(R.string.enable_favourite_banner);
                    Intrinsics.checkNotNullExpressionValue(bannerKey, "getString(...)");
                    // Remote config flag keyed by the enable_favourite_banner string; it is logged
                    // for debugging and then decides, together with the item check, whether the
                    // banner is enabled.
                    boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(bannerKey);
                    DebugLog.logParts("getFirebaseConfigBoolean: ", bannerKey, " : ", firebaseConfigBoolean, "message");
                    ArrayList<Object> bannerItems;
                    GalleryAdapter2 bannerAdapter = favoriteActivity.adapter;
                    if (bannerAdapter != null && (bannerItems = bannerAdapter.items) != null && !bannerItems.isEmpty()) {
                        noItems = false;
                    }
                    NewsListBinding newsListBinding = favoriteActivity.binding;
                    if (newsListBinding != null) {
                        FrameLayout frameLayout = newsListBinding.bannerSlot.adFrame;
                        Intrinsics.checkNotNull(eventName);
                        Intrinsics.checkNotNull(frameLayout);
                        // Loads the banner into the binding's ad frame, enabled only when the
                        // remote flag is true and the list holds items; the two FavoriteAction
                        // objects with kinds 5 and 6 are passed as callbacks.
                        AdDisplayHelper.loadBannerAd(favoriteActivity, eventName, null, false, firebaseConfigBoolean && !noItems, frameLayout, false, null, false, false, new FavoriteAction(favoriteActivity, 5), new FavoriteAction(favoriteActivity, 6), 972);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // After the data and banner steps, hides (GONE) the loading container and shows
                // exactly one of the empty layout or the recycler, based on the list as it now
                // stands.
                NewsListBinding progressBinding = favoriteActivity.binding;
                if (progressBinding != null) {
                    View progressBar = progressBinding.emptyContainer;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(8);
                    ArrayList<Object> visibleItems;
                    GalleryAdapter2 visibleAdapter = favoriteActivity.adapter;
                    // Empty case: shows the empty layout, refreshes the empty state and hides the
                    // recycler.
                    if (visibleAdapter == null || (visibleItems = visibleAdapter.items) == null || visibleItems.isEmpty()) {
                        NewsListBinding emptyBinding = favoriteActivity.binding;
                        if (emptyBinding != null) {
                            View emptyLayout = emptyBinding.listLayout;
                            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                            emptyLayout.setVisibility(0);
                            favoriteActivity.updateEmptyState();
                            NewsListBinding recyclerBinding = favoriteActivity.binding;
                            if (recyclerBinding != null) {
                                view = recyclerBinding.listRecycler;
                                Intrinsics.checkNotNullExpressionValue(view, "imageRecycler");
                                view.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Non-empty case: hides the empty layout, shows the recycler and calls
                        // notifyDataSetChanged so the list stored above is drawn in full.
                        NewsListBinding contentBinding = favoriteActivity.binding;
                        if (contentBinding != null) {
                            View emptyLayout = contentBinding.listLayout;
                            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                            emptyLayout.setVisibility(8);
                            NewsListBinding listBinding = favoriteActivity.binding;
                            if (listBinding != null) {
                                view = listBinding.listRecycler;
                                Intrinsics.checkNotNullExpressionValue(view, "imageRecycler");
                                view.setVisibility(0);
                                GalleryAdapter2 shownAdapter = favoriteActivity.adapter;
                                if (shownAdapter != null) {
                                    shownAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unit;
            default:
                // Any kind other than 0 to 3 treats the argument as the new edit-mode flag and
                // passes it to setEditMode.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int REQUEST_CODE = FavoriteActivity.REQUEST_CODE;
                favoriteActivity.setEditMode(booleanValue);
                String deleteEvent = favoriteActivity.getResources().getString(R.string.FAVORITE_BOTTOM_MENU_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(deleteEvent, "getString(...)");
                // The delete-menu event is logged whether edit mode is being switched on or off.
                AnalyticsLogger.logEvent(null, deleteEvent);
                return unit;
        }
    }

    /**
     * Removes the model from the activity's adapter list, along with the section header above it
     * when that header would be left with no items. Matching runs by id against galleryAdapter's
     * list; index lookups and removals then use adapter's list. Both switch arms run identical
     * code, so the result does not depend on kind.
     */
    public final void removeFavoriteItem(GalleryModel galleryModel) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(galleryModel, "gallery");
                GalleryAdapter2 galleryAdapter = this.activity.galleryAdapter;
                if (galleryAdapter != null) {
                    ArrayList<Object> items = galleryAdapter.items;
                    // Collects every GalleryModel with the same id, skipping other entries such as
                    // String headers; nothing happens when there is no match or galleryAdapter is
                    // null.
                    ArrayList matches = new ArrayList();
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if ((next instanceof GalleryModel) && ((GalleryModel) next).getId() == galleryModel.getId()) {
                            matches.add(next);
                        }
                    }
                    ArrayList found = new ArrayList(matches);
                    boolean isEmpty = found.isEmpty();
                    FavoriteActivity favoriteActivity = this.activity;
                    if (!isEmpty) {
                        GalleryAdapter2 indexAdapter = favoriteActivity.adapter;
                        Intrinsics.checkNotNull(indexAdapter);
                        // Position of the first match in adapter's list; Intrinsics.checkNotNull
                        // throws if adapter is null. If the match is absent there, indexOf gives
                        // -1 and only the final removal runs.
                        int indexOf = indexAdapter.items.indexOf(found.get(0));
                        // Also drop the section header when this item was the only one under it
                        if (indexOf > 0) {
                            GalleryAdapter2 headerAdapter = favoriteActivity.adapter;
                            Intrinsics.checkNotNull(headerAdapter);
                            if (headerAdapter.items.get(indexOf - 1) instanceof String) {
                                GalleryAdapter2 sizeAdapter = favoriteActivity.adapter;
                                Intrinsics.checkNotNull(sizeAdapter);
                                // Example with items ["Today", A, "Yesterday", B]: removing B
                                // finds index 3, the last slot, with a String before it, so
                                // "Yesterday" at 2 is removed and the list ends as ["Today", A].
                                if (indexOf == sizeAdapter.items.size() - 1) {
                                    GalleryAdapter2 lastAdapter = favoriteActivity.adapter;
                                    Intrinsics.checkNotNull(lastAdapter);
                                    lastAdapter.items.remove(indexOf - 1);
                                } else {
                                    GalleryAdapter2 nextAdapter = favoriteActivity.adapter;
                                    Intrinsics.checkNotNull(nextAdapter);
                                    // Removing A from that same list finds index 1, not last, with
                                    // a String on both sides, so "Today" at 0 is removed; if
                                    // another item followed A, the header would stay.
                                    if (nextAdapter.items.get(indexOf + 1) instanceof String) {
                                        GalleryAdapter2 sectionAdapter = favoriteActivity.adapter;
                                        Intrinsics.checkNotNull(sectionAdapter);
                                        sectionAdapter.items.remove(indexOf - 1);
                                    }
                                }
                            }
                        }
                        GalleryAdapter2 removeAdapter = favoriteActivity.adapter;
                        Intrinsics.checkNotNull(removeAdapter);
                        // Runs after any header removal; removing by object is unaffected by the
                        // shifted indexes and drops the first element equal to the argument by
                        // equals.
                        removeAdapter.items.remove(galleryModel);
                        return;
                    }
                    return;
                }
                return;
            // Same steps as the arm above.
            default:
                Intrinsics.checkNotNullParameter(galleryModel, "gallery");
                GalleryAdapter2 currentAdapter = this.activity.galleryAdapter;
                if (currentAdapter != null) {
                    ArrayList<Object> items = currentAdapter.items;
                    ArrayList matches = new ArrayList();
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if ((next instanceof GalleryModel) && ((GalleryModel) next).getId() == galleryModel.getId()) {
                            matches.add(next);
                        }
                    }
                    ArrayList found = new ArrayList(matches);
                    boolean isEmpty = found.isEmpty();
                    FavoriteActivity favoriteActivity = this.activity;
                    if (!isEmpty) {
                        GalleryAdapter2 indexAdapter = favoriteActivity.adapter;
                        Intrinsics.checkNotNull(indexAdapter);
                        int indexOf = indexAdapter.items.indexOf(found.get(0));
                        // Also drop the section header when this item was the only one under it
                        if (indexOf > 0) {
                            GalleryAdapter2 headerAdapter = favoriteActivity.adapter;
                            Intrinsics.checkNotNull(headerAdapter);
                            if (headerAdapter.items.get(indexOf - 1) instanceof String) {
                                GalleryAdapter2 sizeAdapter = favoriteActivity.adapter;
                                Intrinsics.checkNotNull(sizeAdapter);
                                if (indexOf == sizeAdapter.items.size() - 1) {
                                    GalleryAdapter2 lastAdapter = favoriteActivity.adapter;
                                    Intrinsics.checkNotNull(lastAdapter);
                                    lastAdapter.items.remove(indexOf - 1);
                                } else {
                                    GalleryAdapter2 nextAdapter = favoriteActivity.adapter;
                                    Intrinsics.checkNotNull(nextAdapter);
                                    if (nextAdapter.items.get(indexOf + 1) instanceof String) {
                                        GalleryAdapter2 sectionAdapter = favoriteActivity.adapter;
                                        Intrinsics.checkNotNull(sectionAdapter);
                                        sectionAdapter.items.remove(indexOf - 1);
                                    }
                                }
                            }
                        }
                        GalleryAdapter2 removeAdapter = favoriteActivity.adapter;
                        Intrinsics.checkNotNull(removeAdapter);
                        removeAdapter.items.remove(galleryModel);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
