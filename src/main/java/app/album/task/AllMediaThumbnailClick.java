package app.album.task;

import ad.display.AutoIntAds;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.concurrent.EventBus;
import app.dispatch2.DispatchingLambda;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.event.FlagEvent;
import app.gallery.event.GridEvent;
import app.gallery.task.GalleryUtils;
import app.loading.DragSelectTouchListener;
import app.media.actions.MediaActionLambda;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on a photo of the photos tab (the photos-tab branch of ThumbnailClickHandler, which hands
 * on to it).
 */
public final class AllMediaThumbnailClick implements Function3<Object, Object, Object, Object> {
    public final AllMediaFragment fragment;

    public AllMediaThumbnailClick(AllMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object gallery, Object position, Object thumbnail) {
        invoke((GalleryModel) gallery, ((Number) position).intValue(), (View) thumbnail);
        return Unit.INSTANCE;
    }

    /**
     * Tap handler for AllMediaFragment. It follows the same select-or-open rule as the activity
     * screens. Selection state goes out on the event bus instead of being written to views, and
     * any exception is printed and the tap dropped.
     */
    public void invoke(GalleryModel gallery, int position, View thumbnail) {
        Object target = this.fragment;
        Intrinsics.checkNotNullParameter(gallery, "gallery");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        try {
            GalleryAdapter adapter = ((AllMediaFragment) target).mediaAdapter;
            if (adapter != null) {
                ArrayList list = adapter.selectedItems;
                if (list != null && !list.isEmpty()) {
                    GalleryAdapter adapter1 = ((AllMediaFragment) target).mediaAdapter;
                    if (adapter1 != null) {
                        adapter1.toggleSelection(position);
                    }
                    EventBus eventBus = EventBus.getDefault();
                    GalleryAdapter adapter2 = ((AllMediaFragment) target).mediaAdapter;
                    ArrayList list1;
                    boolean hasSelection;
                    // hasSelection reflects the state after the toggle.
                    if (adapter2 != null && (list1 = adapter2.selectedItems) != null && !list1.isEmpty()) {
                        hasSelection = true;
                    } else {
                        hasSelection = false;
                    }
                    GalleryAdapter adapter3 = ((AllMediaFragment) target).mediaAdapter;
                    ArrayList list2;
                    int size;
                    if (adapter3 != null && (list2 = adapter3.items) != null) {
                        size = list2.size();
                    } else {
                        size = 0;
                    }
                    // Counts media entries, leaving out those whose file name equals the AD
                    // string. Example: 12 entries, 2 of them with that name, gives 10. A null
                    // value gives 0.
                    Iterable value = (ArrayList) ((AllMediaFragment) target).getHomeViewModel().sortedMediaData.getValue();
                    int size1;
                    if (value != null) {
                        ArrayList list3 = new ArrayList<>();
                        for (Object o1 : value) {
                            if (o1 instanceof GalleryModel) {
                                list3.add(o1);
                            }
                        }
                        Fragment fragment = (AllMediaFragment) target;
                        ArrayList list4 = new ArrayList<>();
                        for (Object o1 : list3) {
                            Object o2;
                            Object o3 = o2 = o1;
                            if (!Intrinsics.areEqual(((GalleryModel) o2).getFileName(), fragment.getResources().getString(R.string.AD))) {
                                list4.add(o3);
                            }
                        }
                        size1 = list4.size();
                    } else {
                        size1 = 0;
                    }
                    // Listeners receive whether anything is still selected, the adapter's item
                    // count and the media count computed above.
                    eventBus.post(new GridEvent(hasSelection, size, size1, 0, false, false, 120));
                    GalleryAdapter adapter4 = ((AllMediaFragment) target).mediaAdapter;
                    if (adapter4 != null) {
                        ArrayList list3 = adapter4.selectedItems;
                        if (list3 != null && !list3.isEmpty()) {
                            EventBus eventBus1 = EventBus.getDefault();
                            GalleryAdapter adapter5 = ((AllMediaFragment) target).mediaAdapter;
                            boolean allFavorite;
                            l1: {
                                l2: {
                                    if (adapter5 != null) {
                                        ArrayList list4 = adapter5.selectedItems;
                                        if (list4 != null && !list4.isEmpty()) {
                                            Iterator iterator = list4.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break l2;
                                                }
                                            } while (!!((GalleryModel) iterator.next()).isFavorite());
                                            allFavorite = true;
                                            break l1;
                                        }
                                    }
                                }
                                allFavorite = false;
                            }
                            // Listeners update their favourite action from this flag rather than
                            // reading the adapter themselves.
                            eventBus1.post(new FlagEvent(allFavorite));
                            GalleryAdapter adapter6 = ((AllMediaFragment) target).mediaAdapter;
                            // Selection mode is entered only once. A null adapter skips the rebind
                            // and simply returns.
                            if (adapter6 != null && !adapter6.isSelectionMode) {
                                GalleryAdapter adapter7 = ((AllMediaFragment) target).mediaAdapter;
                                if (adapter7 != null) {
                                    adapter7.isSelectionMode = true;
                                }
                                androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = ((AllMediaFragment) target).mediaAdapter;
                                if (recyclerAdapter != null) {
                                    GalleryAdapter adapter8 = ((AllMediaFragment) target).mediaAdapter;
                                    ArrayList list4;
                                    int size2;
                                    if (adapter8 != null && (list4 = adapter8.items) != null) {
                                        size2 = list4.size();
                                    } else {
                                        size2 = 0;
                                    }
                                    // SELECT_CHANGE payload over the whole adapter range, the same
                                    // as on the activity screens.
                                    recyclerAdapter.notifyItemRangeChanged(0, size2,
                                            Integer.valueOf(((AllMediaFragment) target).getResources()
                                            .getInteger(R.integer.SELECT_CHANGE)));
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    GalleryAdapter adapter5 = ((AllMediaFragment) target).mediaAdapter;
                    if (adapter5 != null && adapter5.isSelectionMode) {
                        GalleryAdapter adapter6 = ((AllMediaFragment) target).mediaAdapter;
                        if (adapter6 != null) {
                            adapter6.isSelectionMode = false;
                        }
                        // Null-checked here, so a missing helper does not stop the fragment from
                        // leaving selection mode.
                        DragSelectTouchListener selectionHelper = ((AllMediaFragment) target).selectionHelper;
                        if (selectionHelper != null) {
                            selectionHelper.hide();
                        }
                        ((AllMediaFragment) target).getClass();
                        androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = ((AllMediaFragment) target).mediaAdapter;
                        if (recyclerAdapter != null) {
                            GalleryAdapter adapter7 = ((AllMediaFragment) target).mediaAdapter;
                            ArrayList list3;
                            int size2;
                            if (adapter7 != null && (list3 = adapter7.items) != null) {
                                size2 = list3.size();
                            } else {
                                size2 = 0;
                            }
                            recyclerAdapter.notifyItemRangeChanged(0, size2,
                                    Integer.valueOf(((AllMediaFragment) target).getResources().getInteger(R.integer.SELECT_CHANGE)));
                            return;
                        }
                    }
                    return;
                }
            }
            // Opening is wrapped as an action so it can run either after the ad flow or directly.
            MediaActionLambda mediaAction = new MediaActionLambda(6, (AllMediaFragment) target, thumbnail, gallery);
            // requireActivity throws when the fragment is not attached, so liveness is checked
            // before the ad flow asks for the host. A detached fragment runs the action at once.
            if (GalleryUtils.isFragmentAlive((AllMediaFragment) target)) {
                com.google.gson.Gson gson = AutoIntAds.gson;
                androidx.fragment.app.FragmentActivity hostActivity = ((AllMediaFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                String string = ((AllMediaFragment) target).requireActivity().getString(R.string.ALL_MEDIA_AD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The action is passed as the continuation; the item opens when the ad flow
                // invokes it.
                AutoIntAds.showAutoInt(hostActivity, string, false, new DispatchingLambda(17, mediaAction));
            } else {
                mediaAction.invoke();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
    }
}
