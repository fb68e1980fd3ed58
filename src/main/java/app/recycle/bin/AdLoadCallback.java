/*
 * Records the result of loading a native ad into one row of the recycle list, as a Kotlin
 * two-argument function that takes the ad model and a list position. invoke unboxes the position
 * and passes both to handleAdResult, which updates the GalleryModel at that position and the
 * activity's adItem and nativeAdFailed fields, then asks the adapter to redraw row 0. Which branch
 * runs is fixed by the type given at construction.
 */
package app.recycle.bin;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.AdInListDataModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a native ad result for the recycle list: type 0 records a failed ad, any other type stores the loaded one.
 */
public final class AdLoadCallback extends Lambda implements Function2 {
    /**
     * 0 selects the failure branch; every other value selects the success branch.
     */
    public final int type;
    public final RecycleActivity activity;
    /**
     * Elements are cast to GalleryModel when touched; the position passed to handleAdResult
     * indexes into this list.
     */
    public final ArrayList items;

    public AdLoadCallback(ArrayList arrayList, RecycleActivity recycleActivity, int i) {
        // Arity 2 matches the two arguments invoke receives.
        super(2);
        this.type = i;
        this.items = arrayList;
        this.activity = recycleActivity;
    }

    public final void handleAdResult(AdInListDataModel adInListDataModel, int i) {
        int i2 = this.type;
        ArrayList arrayList = this.items;
        RecycleActivity recycleActivity = this.activity;
        switch (i2) {
            case 0:
                try {
                    // A null model or a position outside 0..size-1 does nothing; with 5 items,
                    // position 5 is skipped. The failure branch also needs a non-null model to
                    // act.
                    if (adInListDataModel != null && i >= 0 && i < arrayList.size()) {
                        ((GalleryModel) arrayList.get(i)).setNativeAdGotFailed(true);
                        recycleActivity.adItem = null;
                        recycleActivity.nativeAdFailed = true;
                        RecyclerView.Adapter adapter = recycleActivity.adapter;
                        if (adapter != null) {
                            // Only position 0 is refreshed, whatever the position argument was.
                            adapter.notifyItemChanged(0);
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    return;
                }
            default:
                try {
                    if (adInListDataModel != null && i >= 0 && i < arrayList.size()) {
                        ((GalleryModel) arrayList.get(i)).setAdInListDataModel(adInListDataModel);
                        // adItem refers to the same list element that now holds the loaded ad.
                        recycleActivity.adItem = (GalleryModel) arrayList.get(i);
                        recycleActivity.nativeAdFailed = false;
                        RecyclerView.Adapter adapter2 = recycleActivity.adapter;
                        if (adapter2 != null) {
                            adapter2.notifyItemChanged(0);
                        }
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    System.out.println(e2.getMessage());
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Both cases make the same call, because handleAdResult does its own switch on type; the
        // position may be any Number and is truncated by intValue.
        switch (this.type) {
            case 0:
                handleAdResult((AdInListDataModel) obj, ((Number) obj2).intValue());
                return unit;
            default:
                handleAdResult((AdInListDataModel) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
