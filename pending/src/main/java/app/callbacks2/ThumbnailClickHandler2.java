package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.belvinix.commons.activities.CameraActivity;
import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.activities.UploadPhotosActivity;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.actions.MediaActionKeys;
import app.media.actions.MediaActionLambda;
import app.actions.MediaActionSettings;
import app.actions.NodeFactory;
import app.actions.NodeSetter;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.adapter.GalleryAdapter2;
import ad.display.AutoIntAds;
import app.alignment.Alignment;
import app.alignment.LayoutModifier;
import app.alignment.ModifierKits;
import app.alignment.TextModifierKit;
import app.album.task.AllMediaFragment;
import app.analytics.AnalyticsLogger;
import app.gallery.viewmodel2.AnimatedGalleryViewModel;
import app.animation.AnimationOptions;
import app.binding2.EditorToolbarBinding;
import app.binding.ViewBindingHolder;
import app.concurrent.EventBus;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.resource.close.SurfaceFactory;
import app.colors.ColorValues;
import app.gallery.store.GalleryStore;
import app.compose.ComposableBlock;
import app.compose.ComposableBlockApplier;
import app.compose.internal.Composer;
import app.compose.internal.ComposerImpl;
import app.compose.pendingLoad;
import app.constraints.ConstraintsHolder;
import app.content.ContentLambda;
import app.gallery.dao.GalleryDao;
import app.dispatch2.DispatchingLambda;
import ads.caller.ShapeDrawLambda;
import app.errors.ComposeErrors;
import app.gallery.event.FlagEvent;
import app.gallery.event.GridEvent;
import app.viewmodel6.AiToolViewModel;
import app.fonts.FontWeights;
import kotlin.jvm.functions.Function3;
import app.layout.LayoutNode;
import app.layout.MeasureScope;
import app.layout.Measurable;
import app.layout.ModifierState;
import app.loading.LoadingDialog;
import app.measure.MeasureKit;
import app.measure.MeasureKits;
import app.measure.MeasurePolicies;
import gallery.album.loader.MediaFileLoader;
import app.album.adapters.RecycleBinAdapter;
import app.recycler.AlbumRecyclerCallback;
import app.shapes.Shapes;
import app.media.tasks.BitmapUtilsKt;
import app.text.TextComposable;
import app.tracking.AnalyticsTracker;
import app.transition.TextStyleHolder;
import app.transition.TransitionOptions;
import app.units.TextSizes;
import app.gallery.task.GalleryUtils;
import app.medialist.actions.MediaListThumbnailClick;
import app.album.task.AllMediaThumbnailClick;
import app.vault.scan.VaultMediaScanner;
import app.vault.media.holder.MediaAlbumAdapter;

/**
 * Callback shared by several screens. kind picks the behaviour and target holds the screen or
 * value it acts on. target must match the type the chosen branch casts to, or a ClassCastException
 * follows.
 */
public final class ThumbnailClickHandler2 extends Lambda implements Function3 {
    public final int kind;
    public final Object target;

    public ThumbnailClickHandler2(Object target, int kind) {
        // Arity 3 matches invoke(first, second, third).
        super(3);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Tap handler for AlnoTorListActivity. While items are selected, a tap only toggles
     * selection; otherwise it opens the tapped item full screen.
     */
    private final void handleAlnoTorClick(GalleryModel gallery, int position, View thumbnail) {
        Intrinsics.checkNotNullParameter(gallery, "gallery");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Object targetObject;
        Object targetCopy = targetObject = target;
        AlnoTorListActivity activity = (AlnoTorListActivity) targetObject;
        // Taps are dropped, not queued, until the screen is ready and while it is busy.
        if (activity.isReady && !activity.isBusy) {
            GalleryAdapter2 adapter = activity.adapter;
            TextView label = null;
            if (adapter != null) {
                ArrayList list = adapter.selectedModels;
                // A non-empty selection means selection mode, so the tap toggles this item instead
                // of opening it.
                if (list != null && !list.isEmpty()) {
                    GalleryAdapter2 adapter1 = activity.adapter;
                    if (adapter1 != null) {
                        // Toggle first, then read the selection again. Every branch below depends
                        // on the state after this tap.
                        adapter1.toggleSelection(position);
                    }
                    GalleryAdapter2 adapter2 = activity.adapter;
                    ArrayList list1;
                    // The toggle may have just emptied the selection. That case leaves selection
                    // mode in the else branch.
                    if (adapter2 != null && (list1 = adapter2.selectedModels) != null && !list1.isEmpty()) {
                        GalleryAdapter2 adapter3 = activity.adapter;
                        l1: {
                            l2: {
                                if (adapter3 != null) {
                                    ArrayList list2 = adapter3.selectedModels;
                                    if (list2 != null && !list2.isEmpty()) {
                                        // The scan stops at the first selected item that is not a
                                        // favourite. In that case the toolbar offers "favorite"
                                        // with ic_home_select_fav. If the iterator runs out
                                        // because every item is a favourite, control breaks to the
                                        // block below. Example: with three items selected and the
                                        // second not a favourite, the scan stops at the second and
                                        // the favorite icon and text are shown.
                                        Iterator iterator = list2.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break l2;
                                            }
                                        } while (!!((GalleryModel) iterator.next()).isFavorite());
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
                                            break l1;
                                        }
                                        label.setText(activity.getResources().getString(R.string.favorite));
                                        break l1;
                                    }
                                }
                            }
                            // Reached when every selected item is a favourite, or when the adapter
                            // or its selection could not be read. Both cases show the filled icon
                            // and the unfavorite action.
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
                        // Selection mode is entered only once. Further toggles while already
                        // selecting skip the full rebind.
                        if (adapter4 == null || !adapter4.selectMode) {
                            if (adapter4 != null) {
                                adapter4.selectMode = true;
                            }
                            if (adapter4 != null) {
                                ArrayList list2;
                                int size;
                                if (adapter4 != null && (list2 = adapter4.items) != null) {
                                    size = list2.size();
                                } else {
                                    size = 0;
                                }
                                // Rebinds every row with the SELECT_CHANGE payload, which lets the
                                // adapter tell a selection change from a data change. Example: 40
                                // items rebinds positions 0 to 39, and a null items list gives an
                                // empty range.
                                adapter4.notifyItemRangeChanged(0, size,
                                        Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                        }
                    } else {
                        GalleryAdapter2 adapter3 = activity.adapter;
                        if (adapter3 != null && adapter3.selectMode) {
                            if (adapter3 != null) {
                                adapter3.selectMode = false;
                            }
                            // checkNotNull throws if the dialog is null, so leaving selection mode
                            // requires loadingDialog to exist.
                            LoadingDialog loadingDialog = activity.loadingDialog;
                            Intrinsics.checkNotNull(loadingDialog);
                            loadingDialog.hide();
                            GalleryAdapter2 adapter4 = activity.adapter;
                            if (adapter4 != null) {
                                ArrayList list2;
                                int size;
                                if (adapter4 != null && (list2 = adapter4.items) != null) {
                                    size = list2.size();
                                } else {
                                    size = 0;
                                }
                                adapter4.notifyItemRangeChanged(0, size,
                                        Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                        }
                    }
                    // This runs after both branches, so the toolbar always reflects the selection
                    // after this tap.
                    activity.refreshToolbar();
                    return;
                }
            }
            // This guards against a double launch from a quick repeated tap while the full-screen
            // screen is still opening.
            if (activity.isNavigating) {
                return;
            }
            String string = activity.getResources().getString(R.string.ANIM_LIST_MEDIA_CLICK_EVENT);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AnalyticsLogger.logEvent(null, string);
            // The flag is set before the list is built, so a second tap during the lookup is
            // ignored as well. It is cleared again below if the item is not found, and stays set
            // after a successful launch.
            activity.isNavigating = true;
            // Only GalleryModel entries are kept, so the index counts media items only. A null
            // value gives an empty list, so no navigation happens.
            Iterable value = (ArrayList) activity.getViewModel().galleryLiveData.getValue();
            ArrayList list;
            if (value != null) {
                list = new ArrayList<>();
                for (Object o2 : value) {
                    if (o2 instanceof GalleryModel) {
                        list.add(o2);
                    }
                }
            } else {
                list = new ArrayList<>();
            }
            // The repository gets its own list, separate from the live data value, so later
            // changes to that value do not shift the index computed here.
            ArrayList list1 = new ArrayList<>(list);
            // Linear search by file path with null-safe equality. The first match wins, so
            // duplicate paths resolve to the earliest entry. A miss leaves index at -1, which
            // blocks navigation below.
            Iterator iterator = list1.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((GalleryModel) iterator.next()).getFilePath(), gallery.getFilePath())) {
                    break;
                }
                index++;
            }
            if (index != -1 && index < list1.size()) {
                AnimatedGalleryViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                // The full-screen list is set here, and POS below is an index into this same list.
                // Both must come from list1, or the opened item will be the wrong one.
                viewModel.repository.setItems(list1);
                activity.isNavigating = true;
                Intent intent = new Intent(activity, MediaFullScreenActivity.class);
                intent.putExtra(activity.getResources().getString(R.string.POS), index);
                // TYPE 0 is shared with the favourites screen. The recycle bin and the vault pass
                // 2, and the colour search passes 1.
                intent.putExtra(activity.getResources().getString(R.string.TYPE), 0);
                // The transition name embeds the index; for example, index 5 formats
                // shared_image_transition with 5. Shared-element transitions pair views by name,
                // so the full-screen view must use the same formatted name.
                AnimationOptions animationOptions = TransitionOptions.makeSceneTransition(activity, thumbnail,
                        activity.getString(R.string.shared_image_transition, Integer.valueOf(index)));
                // If starting with the scene-transition bundle throws, the same intent is started
                // again without animation, so the tap still opens the item. In this handler the
                // options are built before the try.
                try {
                    ((AlnoTorListActivity) targetCopy).startActivity(intent, animationOptions.options.toBundle());
                    return;
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                    activity.startActivity(intent);
                    return;
                }
            }
            // No matching item was found. Clear the flag so later taps can still navigate.
            activity.isNavigating = false;
            return;
        }
    }

    /**
     * Routes a thumbnail tap to the handler for this kind. Kinds 4 and 6 go to helper methods, and
     * 5, 7, 8 and 9 are handled inline. Any other value is treated as the vault screen. gallery
     * and thumbnail must be non-null in every branch.
     */
    public final void onThumbnailClick(GalleryModel gallery, int position, View thumbnail) {
        int kind = this.kind;
        Boolean b = null;
        AppCompatTextView label = null;
        Object target = this.target;
        switch (kind) {
            case 4:
                handleAlnoTorClick(gallery, position, thumbnail);
                return;
            case 5:
                {
                    Intrinsics.checkNotNullParameter(gallery, "gallery");
                    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
                    FavoriteActivity activity = (FavoriteActivity) target;
                    // Logged on every tap, before the ready check. Selection toggles and ignored
                    // taps are counted too.
                    String string = activity.getResources().getString(R.string.FAVORITE_MEDIA_CLICK_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                    // This screen has no busy check. A double launch is prevented only by
                    // isNavigating further down.
                    if (activity.isReady) {
                        GalleryAdapter2 adapter = activity.adapter;
                        if (adapter != null) {
                            ArrayList list = adapter.selectedModels;
                            if (list != null && !list.isEmpty()) {
                                GalleryAdapter2 adapter1 = activity.adapter;
                                if (adapter1 != null) {
                                    adapter1.toggleSelection(position);
                                }
                                GalleryAdapter2 adapter2 = activity.adapter;
                                ArrayList list1;
                                if (adapter2 != null && (list1 = adapter2.selectedModels) != null && !list1.isEmpty()) {
                                    GalleryAdapter2 adapter3 = activity.adapter;
                                    if (adapter3 == null || !adapter3.selectMode) {
                                        if (adapter3 != null) {
                                            adapter3.selectMode = true;
                                        }
                                        if (adapter3 != null) {
                                            ArrayList list2 = adapter3.items;
                                            adapter3.notifyItemRangeChanged(0, list2 != null ? list2.size() : 0,
                                                    Integer.valueOf(activity.getResources()
                                                    .getInteger(R.integer.SELECT_CHANGE)));
                                        }
                                    }
                                } else {
                                    GalleryAdapter2 adapter3 = activity.adapter;
                                    if (adapter3 != null && adapter3.selectMode) {
                                        adapter3.selectMode = false;
                                        LoadingDialog loadingDialog = activity.loadingDialog;
                                        // checkNotNull throws if the dialog is null when leaving
                                        // selection mode.
                                        Intrinsics.checkNotNull(loadingDialog);
                                        loadingDialog.hide();
                                        GalleryAdapter2 adapter4 = activity.adapter;
                                        if (adapter4 != null) {
                                            ArrayList list2 = adapter4.items;
                                            adapter4.notifyItemRangeChanged(0, list2 != null ? list2.size() : 0,
                                                    Integer.valueOf(activity.getResources()
                                                    .getInteger(R.integer.SELECT_CHANGE)));
                                        }
                                    }
                                }
                                activity.refreshToolbar();
                                return;
                            }
                        }
                        Object value = activity.getViewModel().dataHelper.getValue();
                        // Throws if the view model has not published a list yet.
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
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((GalleryModel) iterator.next()).getFilePath(), gallery.getFilePath())) {
                                break;
                            }
                            index++;
                        }
                        // isNavigating is tested here rather than before the lookup. A repeated
                        // tap still builds the list but never starts a second activity.
                        if (index != -1 && index < list1.size() && !activity.isNavigating) {
                            AiToolViewModel viewModel = activity.getViewModel();
                            viewModel.getClass();
                            viewModel.repository.setItems(list1);
                            activity.isNavigating = true;
                            Intent intent = new Intent(activity, MediaFullScreenActivity.class);
                            intent.putExtra(activity.getResources().getString(R.string.POS), index);
                            intent.putExtra(activity.getResources().getString(R.string.TYPE), 0);
                            // This marks the launch as coming from the favourites list. Without
                            // it, the intent is the same as the animated-list launch.
                            intent.putExtra(activity.getResources().getString(R.string.IS_FAV), true);
                            // Here the transition options are built inside the try, so a failure
                            // while building them also falls back to a plain launch.
                            try {
                                AnimationOptions animationOptions = TransitionOptions.makeSceneTransition((FavoriteActivity) target,
                                        thumbnail,
                                        ((FavoriteActivity) target)
                                        .getString(R.string.shared_image_transition, Integer.valueOf(index)));
                                ((FavoriteActivity) target).startActivity(intent, animationOptions.options.toBundle());
                                return;
                            } catch (Exception e) {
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
            case 6:
                new AllMediaThumbnailClick((AllMediaFragment) target).invoke(gallery, position, thumbnail);
                return;
            case 7:
                // Tap handler for MediaListActivity (MediaListThumbnailClick).
                new MediaListThumbnailClick((MediaListActivity) target).invoke(gallery, position, thumbnail);
                return;
            case 8:
                {
                    Intrinsics.checkNotNullParameter(gallery, "gallery");
                    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
                    // The recycle bin has no ready check. Selection mode is tracked by
                    // showDeleteDays, and rebinds use the size of visibleItems.
                    RecycleActivity activity = (RecycleActivity) target;
                    RecycleBinAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        ArrayList list = adapter.selectedItems;
                        if (list != null && !list.isEmpty()) {
                            RecycleBinAdapter adapter1 = activity.adapter;
                            if (adapter1 != null) {
                                adapter1.toggleSelection(position);
                            }
                            RecycleBinAdapter adapter2 = activity.adapter;
                            if (adapter2 != null) {
                                ArrayList list1 = adapter2.selectedItems;
                                if (list1 != null) {
                                    // b stays null when the adapter or its selection is missing,
                                    // and checkNotNull then throws.
                                    b = !list1.isEmpty();
                                }
                            }
                            Intrinsics.checkNotNull(b);
                            if (b) {
                                RecycleBinAdapter adapter3 = activity.adapter;
                                if (adapter3 == null || !adapter3.showDeleteDays) {
                                    if (adapter3 != null) {
                                        adapter3.showDeleteDays = true;
                                    }
                                    if (adapter3 != null) {
                                        ArrayList list1 = adapter3.visibleItems;
                                        adapter3.notifyItemRangeChanged(0, list1 != null ? list1.size() : 0,
                                                Integer.valueOf(activity.getResources()
                                                .getInteger(R.integer.SELECT_CHANGE)));
                                    }
                                }
                            } else {
                                RecycleBinAdapter adapter3 = activity.adapter;
                                if (adapter3 != null && adapter3.showDeleteDays) {
                                    adapter3.showDeleteDays = false;
                                    // This dialog must be non-null when leaving selection mode, or
                                    // checkNotNull throws.
                                    LoadingDialog loadingDialog = activity.CaptureSessionEntry;
                                    Intrinsics.checkNotNull(loadingDialog);
                                    loadingDialog.hide();
                                    RecycleBinAdapter adapter4 = activity.adapter;
                                    if (adapter4 != null) {
                                        ArrayList list1 = adapter4.visibleItems;
                                        adapter4.notifyItemRangeChanged(0, list1 != null ? list1.size() : 0,
                                                Integer.valueOf(activity.getResources()
                                                .getInteger(R.integer.SELECT_CHANGE)));
                                    }
                                }
                            }
                            activity.refreshToolbar();
                            return;
                        }
                    }
                    Object value = activity.getViewModel().result.getValue();
                    // Throws if the view model has not published a list yet.
                    Intrinsics.checkNotNull(value);
                    // Entries are not filtered by type here. Each one is cast to GalleryModel
                    // during the search, so a non-media entry throws ClassCastException.
                    Collection collection = (Collection) CollectionsKt.toList((Iterable) value);
                    ArrayList list = new ArrayList<>(collection);
                    Iterator iterator = list.iterator();
                    int index = 0;
                    // The body loops only while elements do not match. It ends with a match or
                    // with -1, and the final break leaves after at most one launch attempt.
                    while (true) {
                        if (iterator.hasNext()) {
                            if (!Intrinsics.areEqual(((GalleryModel) iterator.next()).getFilePath(), gallery.getFilePath())) {
                                index++;
                                continue;
                            }
                        } else {
                            index = -1;
                        }
                        if (index != -1 && index < list.size() && !activity.isNavigating) {
                            MediaFileLoader loader = activity.getViewModel();
                            loader.getClass();
                            loader.albumSource.setItems(list);
                            activity.isNavigating = true;
                            Intent intent = new Intent(activity, MediaFullScreenActivity.class);
                            intent.putExtra(activity.getResources().getString(R.string.POS), index);
                            // TYPE 2 together with ISRECYCLE true marks a recycle-bin launch. The
                            // vault also uses TYPE 2 but does not add this flag.
                            intent.putExtra(activity.getResources().getString(R.string.TYPE), 2);
                            intent.putExtra(activity.getResources().getString(R.string.ISRECYCLE), true);
                            try {
                                AnimationOptions animationOptions = TransitionOptions.makeSceneTransition((RecycleActivity) target,
                                        thumbnail,
                                        ((RecycleActivity) target)
                                        .getString(R.string.shared_image_transition, Integer.valueOf(index)));
                                ((RecycleActivity) target).startActivity(intent, animationOptions.options.toBundle());
                            } catch (Exception e) {
                                String message = e.getMessage();
                                System.out.println((Object) message);
                                activity.startActivity(intent);
                            }
                        }
                        break;
                    }
                    return;
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter(gallery, "gallery");
                    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
                    // Tap handler for SearchPhotoColorActivity. The selection rules match the
                    // other list screens.
                    SearchPhotoColorActivity activity = (SearchPhotoColorActivity) target;
                    if (activity.isReady) {
                        GalleryAdapter2 adapter = activity.adapter;
                        if (adapter != null) {
                            ArrayList list = adapter.selectedModels;
                            if (list != null && !list.isEmpty()) {
                                GalleryAdapter2 adapter1 = activity.adapter;
                                if (adapter1 != null) {
                                    adapter1.toggleSelection(position);
                                }
                                GalleryAdapter2 adapter2 = activity.adapter;
                                ArrayList list1;
                                Boolean b1;
                                // b1 is null when the adapter or its selection is missing, and
                                // checkNotNull then throws.
                                if (adapter2 != null && (list1 = adapter2.selectedModels) != null) {
                                    b1 = !list1.isEmpty();
                                } else {
                                    b1 = null;
                                }
                                Intrinsics.checkNotNull(b1);
                                if (b1) {
                                    GalleryAdapter2 adapter3 = activity.adapter;
                                    l5: {
                                        l6: {
                                            if (adapter3 != null) {
                                                ArrayList list2 = adapter3.selectedModels;
                                                if (list2 != null && !list2.isEmpty()) {
                                                    Iterator iterator = list2.iterator();
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            break l6;
                                                        }
                                                    } while (!!((GalleryModel) iterator.next()).isFavorite());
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
                                // The selection just became empty. Leave selection mode and hide
                                // the dialog, which must be non-null.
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
                                activity.refreshToolbar();
                                return;
                            }
                        }
                        Object value = activity.getViewModel().dataHelper.getValue();
                        // Throws if the view model has not published a list yet.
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
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            // This screen matches by id, not by file path. Two entries with the
                            // same path but different ids count as different items, and the first
                            // entry whose id equals the tapped one wins.
                            if (((GalleryModel) iterator.next()).getId() == gallery.getId()) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1 && index < list1.size() && !activity.isNavigating) {
                            GalleryStore store = activity.getViewModel();
                            store.getClass();
                            store.pageLoader.setItems(list1);
                            activity.isNavigating = true;
                            Intent intent = new Intent(activity, MediaFullScreenActivity.class);
                            intent.putExtra(activity.getResources().getString(R.string.POS), index);
                            // TYPE 1 is used only by the colour-search screen.
                            intent.putExtra(activity.getResources().getString(R.string.TYPE), 1);
                            try {
                                AnimationOptions animationOptions = TransitionOptions.makeSceneTransition((SearchPhotoColorActivity) target,
                                        thumbnail,
                                        ((SearchPhotoColorActivity) target)
                                        .getString(R.string.shared_image_transition, Integer.valueOf(index)));
                                ((SearchPhotoColorActivity) target).startActivity(intent, animationOptions.options.toBundle());
                                return;
                            } catch (Exception e) {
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
            default:
                {
                    new app.vault.media.holder.VaultThumbnailClick((VaultMediaActivity) target).open(gallery, position, thumbnail);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        // kind selects what this callback does; 4 and above handle thumbnail clicks.
        switch (kind) {
            case 0:
                {
                    MeasureScope scope = (MeasureScope) first;
                    // The child is measured with the incoming constraints, and the layout takes
                    // exactly the child's size. Example: a child measured at 120 by 48 gives a 120
                    // by 48 layout.
                    LayoutNode node = ((Measurable) second).measureNode(((ConstraintsHolder) third).constraints);
                    AnalyticsSetup.check(target);
                    if (scope.isDetached()) {
                        // throw null raises a NullPointerException.
                        throw null;
                    }
                    int width = node.width;
                    int height = node.height;
                    ActionLambda lambda = new ActionLambda(node, 0);
                    return scope.layout(width, height, SurfaceFactory.INSTANCE, lambda);
                }
            case 1:
                {
                    Composer composer = ((ComposableBlock) first).composer;
                    Composer composer1 = (Composer) second;
                    ((Number) third).intValue();
                    int key = ((ComposerImpl) composer1).compositeKey;
                    LayoutModifier modifier = AnalyticsTracker.resolveModifier(composer1, (LayoutModifier) target);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each startGroup needs a matching endGroup at the same nesting. This one is
                    // closed by the endGroup before the return.
                    composerImpl.startGroup(509942095);
                    MediaActionSettings.Companion.getClass();
                    BitmapUtilsKt.updateValue(composerImpl, modifier, MediaActionKeys.modifierKey);
                    NodeSetter setter = MediaActionKeys.resultKey;
                    // The key is recorded only on first insertion or when it has changed, so an
                    // unchanged recomposition skips the write.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.currentCompositeKey(), key)) {
                        AlbumRecyclerCallback.recordEvent(key, composerImpl, key, setter);
                    }
                    composerImpl.endGroup(false);
                    return unit;
                }
            case 2:
                {
                    String filePath = (String) first;
                    String folderPath = (String) second;
                    // Unboxing throws NullPointerException if third is null.
                    boolean useCamera = (Boolean) third;
                    Intrinsics.checkNotNullParameter(filePath, "filePath");
                    Intrinsics.checkNotNullParameter(folderPath, "folderPath");
                    // Both paths require filePath and folderPath to be non-null. The camera path
                    // uses neither.
                    if (useCamera) {
                        UploadPhotosActivity activity = (UploadPhotosActivity) target;
                        activity.photoPickerLauncher.launch(new Intent(activity, CameraActivity.class), null);
                    } else {
                        UploadPhotosActivity activity = (UploadPhotosActivity) target;
                        Intent intent = new Intent(activity, FaceDetectionActivity.class);
                        intent.putExtra(GalleryUtils.getStringRes(activity, R.string.FILE_PATH), filePath);
                        intent.putExtra(GalleryUtils.getStringRes(activity, R.string.key_category_id),
                                activity.categoryId);
                        activity.startActivity(intent);
                        // finish removes this screen, so Back from face detection does not return
                        // to the upload screen.
                        activity.finish();
                    }
                    return unit;
                }
            case 3:
                {
                    AnimatedScope scope = (AnimatedScope) first;
                    Composer composer = (Composer) second;
                    ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    TextModifierKit kit = ModifierKits.standard;
                    String text = (String) target;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The four endGroup calls at the end close what is opened here, innermost
                    // first. That covers the group opened before Text, the node, and the two outer
                    // groups, and their order must mirror these opens.
                    composerImpl.startGroup(-483455358);
                    Alignment alignment = Alignment.DEFAULT;
                    MeasureKit measureKit = MeasureKits.standard;
                    ModifierState modifierState = MeasurePolicies.policyFor(kit, composerImpl);
                    composerImpl.startGroup(-1323940314);
                    int key = composerImpl.compositeKey;
                    pendingLoad pending = composerImpl.currentScope();
                    MediaActionSettings.Companion.getClass();
                    NodeFactory factory = MediaActionKeys.measureKey;
                    ContentLambda content = androidx.compose.ui.layout.HISPj7KHQ7.cWbN6pumKk(alignment);
                    // The node can only be created under this applier. Any other applier raises an
                    // error before a node is started.
                    if (!(composerImpl.applier instanceof ComposableBlockApplier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composerImpl.startNode();
                    // A new node is created on first composition; on recomposition the existing
                    // node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    BitmapUtilsKt.updateValue(composerImpl, modifierState, MediaActionKeys.layoutKey);
                    BitmapUtilsKt.updateValue(composerImpl, pending, MediaActionKeys.contentKey);
                    NodeSetter setter = MediaActionKeys.resultKey;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.currentCompositeKey(), key)) {
                        AlbumRecyclerCallback.recordEvent(key, composerImpl, key, setter);
                    }
                    // Content is composed only after the node's layout and content values are
                    // written.
                    content.invoke(new ComposableBlock(composerImpl), composerImpl, Integer.valueOf(0));
                    composerImpl.startGroup(2058660585);
                    TextComposable.Text(text,
                            androidx.compose.foundation.layout.Wja3o2vx62.BsUTWEAMAI(androidx.compose.foundation.HISPj7KHQ7.DxDJysLV5r(androidx.compose.foundation.layout.Wja3o2vx62.OooO0O0(alignment,
                            150), ColorValues.backgroundColor, Shapes.create(25)), 0,
                            12), ColorValues.textColor, TextSizes.of(14), null,
                            FontWeights.WEIGHT, null, 0L, null, new TextStyleHolder(3), 0L,
                            2, false, 2, 0, null, null, composerImpl, 200064, 3120, 120272);
                    androidx.compose.foundation.HISPj7KHQ7.HISPj7KHQ7(androidx.compose.ui.draw.HISPj7KHQ7.BsUTWEAMAI(androidx.compose.foundation.layout.Wja3o2vx62.OyIbF7L6XB(22,
                            15)), ShapeDrawLambda.BOTTOM_TRIANGLE, composerImpl, 54);
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                    return unit;
                }
            // Kinds 4 to 9 and any other value all route to onThumbnailClick, which switches on
            // kind again. second may be any Number, and its intValue is the position.
            case 4:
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
                onThumbnailClick((GalleryModel) first, ((Number) second).intValue(), (View) third);
                return unit;
        }
    }
}
