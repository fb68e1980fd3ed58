/*
 * Routes a tap on a media thumbnail to the behaviour picked by kind, acting on the screen object
 * held in target. invoke is the Function3 entry point: it casts its three arguments to a model, a
 * position and a view, and hands them to onThumbnailClick in every case. onThumbnailClick either
 * delegates to a per-screen click class or handles the colour-search and recycle-bin screens
 * inline. In those two inline branches, a tap while items are selected toggles the tapped item and
 * switches the adapter's selection flag on or off as the selection becomes non-empty or empty.
 * Otherwise the tapped item is found in the view model's current list, that list is handed to a
 * loader, and the full-screen viewer is started with the item's index, guarded by the screen's
 * isNavigating flag.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.album.task.AllMediaFragment;
import androidx.appcompat.widget.AppCompatImageView;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.dao.GalleryDao;
import app.gallery.result.LoadingDialog;
import app.gallery.store.GalleryStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import app.loading.DragSelectTouchListener;
import gallery.album.loader.MediaFileLoader;
import app.album.adapters.RecycleBinAdapter;
import app.transition.TransitionOptions;
import app.medialist.actions.MediaListThumbnailClick;
import app.album.task.AllMediaThumbnailClick;

/**
 * Callback shared by several screens. kind picks the behaviour and target holds the screen or
 * value it acts on. target must match the type the chosen branch casts to, or a ClassCastException
 * follows. Kinds 6, 7 and 8 and the vault's default stay here; kinds 0 to 5 and 9 wait in
 * pending/ as ThumbnailClickHandler2.
 */
public final class ThumbnailClickHandler extends Lambda implements Function3 {
    /**
     * Only 6, 7, 8 and 9 get their own branch in onThumbnailClick; every other value, including 4
     * and 5 as passed on by invoke, falls to the vault branch.
     */
    public final int kind;
    /**
     * Each branch of onThumbnailClick casts this to its own screen type, so a mismatch shows up
     * only when a thumbnail is tapped.
     */
    public final Object target;

    public ThumbnailClickHandler(Object target, int kind) {
        // Declares an arity of 3 to the Kotlin Lambda base, matching the three arguments of
        // Function3.
        super(3);
        this.kind = kind;
        this.target = target;
    }

    public final void onThumbnailClick(GalleryModel gallery, int position, View thumbnail) {
        int kind = this.kind;
        // b is used only by the recycle-bin branch and label only by the colour-search branch;
        // both start null, so their later null checks see null when nothing was assigned.
        Boolean b = null;
        AppCompatTextView label = null;
        Object target = this.target;
        switch (kind) {
            case 6:
                // A new delegate is built around the fragment on each tap and gets all three
                // arguments; nothing is kept between taps.
                new AllMediaThumbnailClick((AllMediaFragment) target).invoke(gallery, position, thumbnail);
                return;
            case 7:
                // Tap handler for MediaListActivity (MediaListThumbnailClick).
                new MediaListThumbnailClick((MediaListActivity) target).invoke(gallery, position, thumbnail);
                return;
            case 9:
                {
                    // These Kotlin checks throw on a null model or view before any screen state is
                    // touched.
                    Intrinsics.checkNotNullParameter(gallery, "gallery");
                    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
                    SearchPhotoColorActivity activity = (SearchPhotoColorActivity) target;
                    // Until the screen reports isReady, the tap is ignored: the branch returns
                    // without selecting or navigating.
                    if (activity.isReady) {
                        GalleryAdapter2 adapter = activity.adapter;
                        if (adapter != null) {
                            ArrayList list = adapter.selectedModels;
                            // A non-empty selectedModels list means the grid is in selection mode,
                            // so the tap toggles the item instead of opening it. A null adapter or
                            // an empty list falls through to the viewer path further down.
                            if (list != null && !list.isEmpty()) {
                                GalleryAdapter2 adapter1 = activity.adapter;
                                if (adapter1 != null) {
                                    adapter1.toggleSelection(position);
                                }
                                // The selection is read again after the toggle, so the emptiness
                                // test sees the state after this tap.
                                GalleryAdapter2 adapter2 = activity.adapter;
                                ArrayList list1;
                                Boolean b1;
                                if (adapter2 != null && (list1 = adapter2.selectedModels) != null) {
                                    b1 = !list1.isEmpty();
                                } else {
                                    b1 = null;
                                }
                                // b1 is null only when the adapter or its selectedModels is null
                                // after the toggle; checkNotNull then throws instead of treating
                                // that as an empty selection.
                                Intrinsics.checkNotNull(b1);
                                if (b1) {
                                    GalleryAdapter2 adapter3 = activity.adapter;
                                    l5: {
                                        l6: {
                                            if (adapter3 != null) {
                                                ArrayList list2 = adapter3.selectedModels;
                                                if (list2 != null && !list2.isEmpty()) {
                                                    // The scan stops at the first selected item that is
                                                    // not a favourite. Reaching the end means every
                                                    // selected item is a favourite and leaves l6 for the
                                                    // unfavourite state; finding a non-favourite goes on
                                                    // to the "favorite" icon and label, then leaves l5
                                                    // so the unfavourite code is skipped. Example:
                                                    // selection [favourite, plain] stops at the second
                                                    // item and shows "favorite"; [favourite, favourite]
                                                    // shows "unfavorite".
                                                    Iterator iterator = list2.iterator();
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            break l6;
                                                        }
                                                    } while (!!((GalleryModel) iterator.next()).isFavorite());
                                                    // The icon and label are favoriteHolder's cache2 and
                                                    // favoriteStatement fields, cast to an image view
                                                    // and a text view; a null holder or view just skips
                                                    // that update.
                                                    GalleryDao favoriteHolder = activity.favoriteHolder;
                                                    if (favoriteHolder != null) {
                                                        AppCompatImageView icon = (AppCompatImageView) favoriteHolder.cache2;
                                                        if (icon != null) {
                                                            icon.setImageResource(R.drawable.ic_home_select_fav);
                                                        }
                                                    }
                                                    GalleryDao favoriteHolder1 = activity.favoriteHolder;
                                                    if (favoriteHolder1 != null) {
                                                        label = (AppCompatTextView) favoriteHolder1.favoriteStatement;
                                                    }
                                                    if (label == null) {
                                                        break l5;
                                                    }
                                                    label.setText(activity.getResources().getString(R.string.favorite));
                                                    break l5;
                                                }
                                            }
                                        }
                                        // Reached when every selected item is a favourite, or when
                                        // the adapter or its selection is null or empty at this
                                        // point.
                                        GalleryDao favoriteHolder = activity.favoriteHolder;
                                        if (favoriteHolder != null) {
                                            AppCompatImageView icon = (AppCompatImageView) favoriteHolder.cache2;
                                            if (icon != null) {
                                                icon.setImageResource(R.drawable.ic_fav_fill);
                                            }
                                        }
                                        GalleryDao favoriteHolder1 = activity.favoriteHolder;
                                        if (favoriteHolder1 != null) {
                                            label = (AppCompatTextView) favoriteHolder1.favoriteStatement;
                                        }
                                        if (label != null) {
                                            label.setText(activity.getResources().getString(R.string.unfavorite));
                                        }
                                    }
                                    GalleryAdapter2 adapter4 = activity.adapter;
                                    // Selection mode is switched on only once. On the first
                                    // selection the flag is set and rows 0 to the item count are
                                    // rebound with the SELECT_CHANGE payload; later selections
                                    // only refresh the toolbar. A null items list rebinds a range
                                    // of size 0.
                                    if (adapter4 == null || !adapter4.selectMode) {
                                        if (adapter4 != null) {
                                            adapter4.selectMode = true;
                                        }
                                        if (adapter4 != null) {
                                            ArrayList list2 = adapter4.items;
                                            adapter4.notifyItemRangeChanged(0, list2 != null ? list2.size() : 0,
                                                    Integer.valueOf(activity.getResources()
                                                    .getInteger(R.integer.SELECT_CHANGE)));
                                        }
                                    }
                                    activity.refreshToolbar();
                                    return;
                                }
                                // The selection is now empty, so selection mode is left, but only
                                // if it was on. loadingDialog must be non-null here or
                                // checkNotNull throws, and all rows are then rebound.
                                GalleryAdapter2 adapter3 = activity.adapter;
                                if (adapter3 != null && adapter3.selectMode) {
                                    adapter3.selectMode = false;
                                    LoadingDialog loadingDialog = activity.loadingDialog;
                                    Intrinsics.checkNotNull(loadingDialog);
                                    loadingDialog.hide();
                                    GalleryAdapter2 adapter4 = activity.adapter;
                                    if (adapter4 != null) {
                                        ArrayList list2 = adapter4.items;
                                        adapter4.notifyItemRangeChanged(0, list2 != null ? list2.size() : 0,
                                                Integer.valueOf(activity.getResources()
                                                .getInteger(R.integer.SELECT_CHANGE)));
                                        activity.refreshToolbar();
                                        return;
                                    }
                                }
                                // Reached when selection mode was already off or the adapter is
                                // null; the toolbar is refreshed either way.
                                activity.refreshToolbar();
                                return;
                            }
                        }
                        // Viewer path. imageCache must hold a value or checkNotNull throws.
                        // Entries that are not GalleryModel are dropped, so the index counts only
                        // models.
                        Object value = activity.getViewModel().imageCache.getValue();
                        Intrinsics.checkNotNull(value);
                        Iterable iterable = (Iterable) value;
                        ArrayList list = new ArrayList<>();
                        for (Object o1 : iterable) {
                            if (o1 instanceof GalleryModel) {
                                list.add(o1);
                            }
                        }
                        ArrayList list1 = new ArrayList<>(list);
                        Iterator iterator = list1.iterator();
                        // Linear search by id: index counts the models before the match and
                        // becomes -1 when none matches. Example: ids 10, 20, 30 with a tap on 20
                        // give 1; a tap on 40 gives -1.
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (((GalleryModel) iterator.next()).getId() == gallery.getId()) {
                                break;
                            }
                            index++;
                        }
                        // isNavigating is set just below and never cleared in this class, so
                        // repeated taps cannot launch further viewers until something else clears
                        // it.
                        if (index != -1 && index < list1.size() && !activity.isNavigating) {
                            GalleryStore store = activity.getViewModel();
                            // Calling getClass() throws a NullPointerException if getViewModel
                            // returned null, before the list is handed over.
                            store.getClass();
                            // The filtered copy becomes the page loader's items, and the POS extra
                            // below is an index into this same list.
                            store.pageLoader.replaceItems(list1);
                            activity.isNavigating = true;
                            // The viewer is opened by name (it waits with the viewer part).
                            Intent intent = new Intent().setClassName(activity, "com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity");
                            // TYPE is 1 here, while the recycle-bin branch sends 2 and adds
                            // ISRECYCLE.
                            intent.putExtra(activity.getResources().getString(R.string.POS), index);
                            intent.putExtra(activity.getResources().getString(R.string.TYPE), 1);
                            try {
                                // The shared-element name is the shared_image_transition string
                                // formatted with the index, for example with 1 for the second
                                // model. Android matches shared elements by name, so the viewer
                                // must use the same name for the animation to pair up.
                                TransitionOptions animationOptions = TransitionOptions.Companion.makeSceneTransition((SearchPhotoColorActivity) target,
                                        thumbnail,
                                        ((SearchPhotoColorActivity) target)
                                        .getString(R.string.shared_image_transition, Integer.valueOf(index)));
                                ((SearchPhotoColorActivity) target).startActivity(intent, animationOptions.getActivityOptions().toBundle());
                                return;
                            } catch (Exception e) {
                                // If building or starting the animated launch throws, the message
                                // is printed and the same intent is started without transition
                                // options, so the tap still opens the viewer.
                                String message = e.getMessage();
                                System.out.println((Object) message);
                                activity.startActivity(intent);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter(gallery, "gallery");
                    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
                    // The recycle bin has no ready check. Selection mode is tracked by
                    // showDeleteDays, and rebinds use the size of items.
                    RecycleActivity activity = (RecycleActivity) target;
                    RecycleBinAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        ArrayList list = adapter.selectedItems;
                        // This is the same selection-mode test as the colour branch, applied to
                        // selectedItems.
                        if (list != null && !list.isEmpty()) {
                            RecycleBinAdapter adapter1 = activity.adapter;
                            if (adapter1 != null) {
                                adapter1.toggleSelection(position);
                            }
                            RecycleBinAdapter adapter2 = activity.adapter;
                            if (adapter2 != null) {
                                ArrayList list1 = adapter2.selectedItems;
                                if (list1 != null) {
                                    b = !list1.isEmpty();
                                }
                            }
                            // b stays null when the adapter or selectedItems is null after the
                            // toggle, and checkNotNull then throws.
                            Intrinsics.checkNotNull(b);
                            if (b) {
                                RecycleBinAdapter adapter3 = activity.adapter;
                                // showDeleteDays is set only on the first selection, which also
                                // rebinds all items with the SELECT_CHANGE payload; a null items
                                // list gives a range of size 0.
                                if (adapter3 == null || !adapter3.showDeleteDays) {
                                    if (adapter3 != null) {
                                        adapter3.showDeleteDays = true;
                                    }
                                    if (adapter3 != null) {
                                        ArrayList list1 = adapter3.items;
                                        adapter3.notifyItemRangeChanged(0, list1 != null ? list1.size() : 0,
                                                Integer.valueOf(activity.getResources()
                                                .getInteger(R.integer.SELECT_CHANGE)));
                                    }
                                }
                            } else {
                                RecycleBinAdapter adapter3 = activity.adapter;
                                // The selection is now empty. The flag is cleared and rows rebound
                                // only if it was set; otherwise only the toolbar refresh below
                                // runs.
                                if (adapter3 != null && adapter3.showDeleteDays) {
                                    adapter3.showDeleteDays = false;
                                    // This drag selection must be non-null when leaving selection mode, or
                                    // checkNotNull throws.
                                    DragSelectTouchListener dragSelectListener = activity.dragSelectListener;
                                    Intrinsics.checkNotNull(dragSelectListener);
                                    dragSelectListener.hide();
                                    RecycleBinAdapter adapter4 = activity.adapter;
                                    if (adapter4 != null) {
                                        ArrayList list1 = adapter4.items;
                                        adapter4.notifyItemRangeChanged(0, list1 != null ? list1.size() : 0,
                                                Integer.valueOf(activity.getResources()
                                                .getInteger(R.integer.SELECT_CHANGE)));
                                    }
                                }
                            }
                            // The toolbar refresh runs on every selection-mode tap, whether or not
                            // the flag changed.
                            activity.refreshToolbar();
                            return;
                        }
                    }
                    // result must hold a value or checkNotNull throws. It is copied by toList into
                    // a fresh ArrayList, and that list is both searched and handed to the loader.
                    Object value = activity.getViewModel().result.getValue();
                    Intrinsics.checkNotNull(value);
                    Collection collection = (Collection) CollectionsKt.toList((Iterable) value);
                    ArrayList list = new ArrayList<>(collection);
                    Iterator iterator = list.iterator();
                    int index = 0;
                    // Items are matched by file path with areEqual, which treats two null paths as
                    // equal. A mismatch increments index and continues; a match leaves index at
                    // the item's position and falls to the launch check; the end of the list sets
                    // -1. Example: paths a, b, c with a tap on c give 2.
                    while (true) {
                        if (iterator.hasNext()) {
                            if (!Intrinsics.areEqual(((GalleryModel) iterator.next()).getFilePath(), gallery.getFilePath())) {
                                index++;
                                continue;
                            }
                        } else {
                            index = -1;
                        }
                        // The same guard as the colour branch applies here: a missing item or a
                        // set isNavigating flag skips the launch.
                        if (index != -1 && index < list.size() && !activity.isNavigating) {
                            MediaFileLoader loader = activity.getViewModel();
                            loader.getClass();
                            // Calling getClass() throws if getViewModel returned null, and the
                            // copied list then becomes albumSource's items, so POS indexes into
                            // it.
                            loader.albumSource.replaceItems(list);
                            activity.isNavigating = true;
                            Intent intent = new Intent().setClassName(activity, "com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity");
                            intent.putExtra(activity.getResources().getString(R.string.POS), index);
                            // TYPE 2 plus ISRECYCLE true set this launch apart from the
                            // colour-search one, which sends TYPE 1 and no ISRECYCLE.
                            intent.putExtra(activity.getResources().getString(R.string.TYPE), 2);
                            intent.putExtra(activity.getResources().getString(R.string.ISRECYCLE), true);
                            try {
                                // The shared-element name is built from the index, just as in the
                                // colour branch.
                                TransitionOptions animationOptions = TransitionOptions.Companion.makeSceneTransition((RecycleActivity) target,
                                        thumbnail,
                                        ((RecycleActivity) target)
                                        .getString(R.string.shared_image_transition, Integer.valueOf(index)));
                                ((RecycleActivity) target).startActivity(intent, animationOptions.getActivityOptions().toBundle());
                            } catch (Exception e) {
                                // On any exception from the animated start, the message is printed
                                // and the intent is started plainly.
                                String message = e.getMessage();
                                System.out.println((Object) message);
                                activity.startActivity(intent);
                            }
                        }
                        // This break ends the search loop after one launch check, whether an item
                        // matched or not.
                        break;
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 6 to 9 lands here and casts target to
                    // VaultMediaActivity; the delegate's open receives all three arguments
                    // unchanged.
                    new app.vault.media.holder.VaultThumbnailClick((VaultMediaActivity) target).open(gallery, position, thumbnail);
                    return;
                }
        }
    }

    /**
     * A grid tap whose cell has a card around its thumbnail (the recycle bin's grid): the thumbnail
     * is the shared element of the transition.
     */
    public final void onThumbnailClickWithTransition(GalleryModel gallery, int position, View card, View thumbnail) {
        // card is not used: only the thumbnail reaches onThumbnailClick, so routing and the shared
        // element are the same as for a plain tap.
        onThumbnailClick(gallery, position, thumbnail);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Each case below performs the same casts and the same call, so the switch does not change
        // which code runs; the routing by kind happens inside onThumbnailClick. The result is
        // always Unit.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        // kind selects what this callback does; 4 and above handle thumbnail clicks.
        switch (kind) {
            case 4:
                // first must be a GalleryModel and third a View, or a ClassCastException is thrown
                // here. second must be a Number and is narrowed with intValue, so a Long position
                // keeps only its low 32 bits.
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
            case 5:
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
            case 6:
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
            case 7:
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
            case 8:
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
            case 9:
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
            default:
                // Kinds below 4 also reach this call and then take onThumbnailClick's vault
                // branch.
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
        }
    }
}
