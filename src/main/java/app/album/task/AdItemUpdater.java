/*
 * Keeps the ad entry in an AllMediaFragment's media list in step with ad loading, as a
 * two-argument Kotlin callback. The ad entry is found by scanning the adapter's items for the
 * first GalleryModel whose file name equals the R.string.AD text. Mode 0 takes that entry out and
 * marks ads hidden. Any other mode attaches the new ad data to the fragment's adModel and writes
 * that object back into the list. Both paths edit shared fragment state (mediaAdapter.items,
 * adModel, isAdsHidden, adAdded) and notify the RecyclerView adapter after each list change.
 * invoke only casts its arguments and passes them to updateAdItem.
 */
package app.album.task;

import com.selvenor.model.AdInListDataModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapter.GalleryAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Callback that keeps the ad item of the media list up to date.
 * <ul>
 *   <li>mode 0: removes the ad item from the list and clears the stored ad.</li>
 *   <li>other modes: attaches the loaded ad, then replaces the ad item in the list or inserts it at the top.</li>
 * </ul>
 */
public final class AdItemUpdater extends Lambda implements Function2 {
    /**
     * Fixed at construction. updateAdItem and invoke both switch on it, and any value other than 0
     * takes the default branch.
     */
    public final int mode;
    /**
     * Owner whose adapter list and ad flags this callback reads and changes.
     */
    public final AllMediaFragment fragment;

    public AdItemUpdater(AllMediaFragment owner, int mode) {
        // Arity 2 matches the two arguments invoke accepts.
        super(2);
        this.mode = mode;
        this.fragment = owner;
    }

    public final void updateAdItem(AdInListDataModel model, int index) {
        // -1 means no ad entry was found. Only the scans below overwrite it, with the index of the
        // first match.
        int id = -1;
        AllMediaFragment allMediaFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Nothing happens, flags included, unless the fragment is attached, has an
                // activity and a non-null model was given.
                if (allMediaFragment.isAdded() && allMediaFragment.getActivity() != null && model != null) {
                    // The ad entry is recognised by a file name equal to this resource string, not
                    // by its type.
                    String string = allMediaFragment.getResources().getString(R.string.AD);
                    try {
                        GalleryAdapter mediaAdapter = allMediaFragment.mediaAdapter;
                        if (mediaAdapter != null) {
                            List items = mediaAdapter.items;
                            if (items != null) {
                                Iterator iterator = items.iterator();
                                int position = 0;
                                // The scan keeps its own counter and stops at the first match. For
                                // example, items [photo, ad, ad] give id 1.
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    if (item instanceof GalleryModel
                                            && Intrinsics.areEqual(((GalleryModel) item).getFileName(), string)) {
                                        id = position;
                                        break;
                                    }
                                    position++;
                                }
                            }
                        }
                        if (id >= 0) {
                            GalleryAdapter galleryAdapter = allMediaFragment.mediaAdapter;
                            ArrayList sizeItems;
                            // The size counts as 0 when the adapter or its list is null, so the
                            // removal below is skipped in that case.
                            int size = (galleryAdapter == null || (sizeItems = galleryAdapter.items) == null) ? 0 : sizeItems.size();
                            if (id < size) {
                                GalleryAdapter adapter = allMediaFragment.mediaAdapter;
                                if (adapter != null) {
                                    ArrayList adapterItems = adapter.items;
                                    if (adapterItems != null) {
                                        // id is an int, so this removes by index rather than by
                                        // object.
                                        adapterItems.remove(id);
                                    }
                                }
                                RecyclerView.Adapter adapter2 = allMediaFragment.mediaAdapter;
                                if (adapter2 != null) {
                                    // Notifying after the list change lets the RecyclerView drop
                                    // just that row.
                                    adapter2.notifyItemRemoved(id);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception is printed and swallowed, so the flag reset below still
                        // runs.
                        System.out.println(e.getMessage());
                    }
                    // These three values are set whether or not an ad entry was found or removed.
                    allMediaFragment.adModel = null;
                    allMediaFragment.isAdsHidden = true;
                    allMediaFragment.adAdded = false;
                }
                return;
            default:
                // A null model leaves the list and the flags unchanged.
                if (model != null) {
                    // The fragment's adModel is the object placed into the list below, so the new
                    // ad data is attached to it first. If adModel is null, nothing is attached and
                    // checkNotNull below throws into the catch.
                    GalleryModel adItemRaw = allMediaFragment.adModel;
                    if (adItemRaw != null) {
                        adItemRaw.setAdInListDataModel(model);
                    }
                    try {
                        GalleryAdapter mediaAdapter2 = allMediaFragment.mediaAdapter;
                        if (mediaAdapter2 != null) {
                            Collection collection = mediaAdapter2.items;
                            // A missing or empty list is left as is, so no ad is added to an empty
                            // gallery.
                            if (collection != null && !collection.isEmpty()) {
                                String string2 = allMediaFragment.getResources().getString(R.string.AD);
                                GalleryAdapter mediaAdapter3 = allMediaFragment.mediaAdapter;
                                if (mediaAdapter3 != null) {
                                    List items = mediaAdapter3.items;
                                    if (items != null) {
                                        Iterator iterator = items.iterator();
                                        int position = 0;
                                        while (iterator.hasNext()) {
                                            Object item = iterator.next();
                                            if (item instanceof GalleryModel
                                                    && Intrinsics.areEqual(((GalleryModel) item).getFileName(), string2)) {
                                                id = position;
                                                break;
                                            }
                                            position++;
                                        }
                                    }
                                }
                                // The ad item is replaced in place when found, otherwise inserted at the top.
                                boolean replaced = false;
                                // replaced stays false when id is -1 or not below the list size,
                                // and control falls through to the insert at the top.
                                if (id >= 0) {
                                    GalleryAdapter mediaAdapter4 = allMediaFragment.mediaAdapter;
                                    ArrayList sizeItems;
                                    int size = (mediaAdapter4 == null || (sizeItems = mediaAdapter4.items) == null) ? 0 : sizeItems.size();
                                    if (id < size) {
                                        GalleryAdapter adapter3 = allMediaFragment.mediaAdapter;
                                        if (adapter3 != null) {
                                            ArrayList arrayList = adapter3.items;
                                            if (arrayList != null) {
                                                GalleryModel adItem = allMediaFragment.adModel;
                                                // Throws if adModel is null. The catch prints it,
                                                // and the list is not updated.
                                                Intrinsics.checkNotNull(adItem);
                                                // set keeps the list size and swaps that slot only,
                                                // which is why notifyItemChanged is enough.
                                                arrayList.set(id, adItem);
                                            }
                                        }
                                        RecyclerView.Adapter adapter4 = allMediaFragment.mediaAdapter;
                                        if (adapter4 != null) {
                                            adapter4.notifyItemChanged(id);
                                        }
                                        replaced = true;
                                    }
                                }
                                if (!replaced) {
                                    GalleryAdapter adapter5 = allMediaFragment.mediaAdapter;
                                    if (adapter5 != null) {
                                        ArrayList arrayList2 = adapter5.items;
                                        if (arrayList2 != null) {
                                            GalleryModel adItem2 = allMediaFragment.adModel;
                                            Intrinsics.checkNotNull(adItem2);
                                            // Inserting at index 0 shifts every existing item down
                                            // one place. notifyItemInserted(0) reports that shift.
                                            arrayList2.add(0, adItem2);
                                        }
                                    }
                                    RecyclerView.Adapter adapter6 = allMediaFragment.mediaAdapter;
                                    if (adapter6 != null) {
                                        adapter6.notifyItemInserted(0);
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // Failures are printed only, and the flag updates below still run.
                        System.out.println(e2.getMessage());
                    }
                    // Ads count as shown and adAdded is reset even if the list update failed.
                    allMediaFragment.isAdsHidden = false;
                    allMediaFragment.adAdded = false;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit;
        // Both branches cast p1 to AdInListDataModel and p2 to Number (a wrong type throws
        // ClassCastException). Mode-specific behaviour happens in updateAdItem. The result is
        // always Unit.
        switch (this.mode) {
            case 0:
                updateAdItem((AdInListDataModel) p1, ((Number) p2).intValue());
                unit = Unit.INSTANCE;
                break;
            default:
                updateAdItem((AdInListDataModel) p1, ((Number) p2).intValue());
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
