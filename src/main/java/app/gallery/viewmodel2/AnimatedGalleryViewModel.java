/*
 * Keeps gallery models for an animated-media screen and publishes them to galleryLiveData as one
 * flat list grouped by date. addAnimated queues models and, each time the queue reaches 100,
 * merges the batch into the last published list. flushPendingModels does the same merge for a
 * smaller remainder. Each merge starts from latestGrouped, or from the LiveData value when nothing
 * has been posted yet, and keeps only the GalleryModel entries, dropping the date strings. It then
 * marks every new model with animated type 1 and hands the combined list to postGroupedByDate,
 * which regroups it and records latestGrouped.
 */
package app.gallery.viewmodel2;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.livedata.ListLiveData;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;

public final class AnimatedGalleryViewModel extends MainViewModel {
    public final GalleryDatabase database;
    public final ItemLists repository;
    public final ListLiveData galleryLiveData;
    /**
     * Models queued since the last publish; the queue is emptied whenever a batch is merged.
     */
    public final ArrayList pendingModels;
    /**
     * The last list built by postGroupedByDate. Merges read it in preference to
     * galleryLiveData.getValue().
     */
    private ArrayList latestGrouped;

    public AnimatedGalleryViewModel(GalleryDatabase database, ItemLists repository) {
        this.database = database;
        this.repository = repository;
        this.galleryLiveData = new ListLiveData();
        this.pendingModels = new ArrayList();
    }

    /**
     * Flush any models still queued in [pendingModels] below the 100-item threshold.
     */
    public final void flushPendingModels() {
        // Nothing queued means nothing is posted, so repeated calls are harmless.
        if (this.pendingModels.isEmpty()) {
            return;
        }

        // The queue is copied and cleared before merging, so models queued after this point start
        // a new batch.
        ArrayList batch = new ArrayList();
        batch.addAll(this.pendingModels);
        this.pendingModels.clear();

        Iterable iterable = this.latestGrouped != null ? this.latestGrouped : (ArrayList) this.galleryLiveData.getValue();
        List mutableList = iterable != null ? new ArrayList() : new ArrayList();
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Date strings from the grouped list are skipped; postGroupedByDate rebuilds them
                // from the models.
                if (next instanceof GalleryModel)
                    mutableList.add(next);
            }
        }
        ArrayList merged = new ArrayList(mutableList);
        for (GalleryModel model : (ArrayList<GalleryModel>) batch) {
            // Only newly queued models are marked; models already published keep the type they
            // had.
            model.setAnimatedType(1);
            merged.add(model);
        }
        postGroupedByDate(merged);
    }

    public final void addAnimated(GalleryModel animatedGallery) {
        Intrinsics.checkNotNullParameter(animatedGallery, "animatedGallery");

        pendingModels.add(animatedGallery);

        // Publish once every 100 queued models.
        if (pendingModels.size() % 100 == 0) {
            ArrayList batch = new ArrayList();
            batch.addAll(pendingModels);
            pendingModels.clear();

            Iterable<Object> iterable = latestGrouped != null ? latestGrouped : (ArrayList) galleryLiveData.getValue();
            List mutableList = iterable != null ? new ArrayList() : new ArrayList();
            if (iterable != null) {
                for (Object next : iterable) {
                    if (next instanceof GalleryModel)
                        mutableList.add(next);
                }
            }
            ArrayList merged = new ArrayList(mutableList);
            for (GalleryModel model : (ArrayList<GalleryModel>) batch) {
                model.setAnimatedType(1);
                merged.add(model);
            }
            postGroupedByDate(merged);
        }
    }

    // Posts a flat list: each date string followed by the models of that date, in first-seen order.
    public final void postGroupedByDate(ArrayList models) {
        ArrayList grouped = new ArrayList();
        ArrayList dates = new ArrayList();
        LinkedHashMap modelsByDate = new LinkedHashMap();
        Iterator it = models.iterator();
        while (it.hasNext()) {
            GalleryModel galleryModel = (GalleryModel) it.next();
            // An existing date appends to that date's list and puts the same list back under the
            // key. Only a new date adds an entry to dates.
            if (modelsByDate.containsKey(galleryModel.getStringDate())) {
                ArrayList dayModels = (ArrayList) modelsByDate.get(galleryModel.getStringDate());
                if (dayModels != null) {
                    dayModels.add(galleryModel);
                }
                String stringDate = galleryModel.getStringDate();
                if (dayModels == null) {
                    dayModels = new ArrayList();
                }
                modelsByDate.put(stringDate, dayModels);
            } else {
                dates.add(galleryModel.getStringDate());
                String stringDate = galleryModel.getStringDate();
                ArrayList dayModels = new ArrayList();
                dayModels.add(galleryModel);
                modelsByDate.put(stringDate, dayModels);
            }
        }
        // Dates follow first-seen order. For example, models m1 (D1), m2 (D2), m3 (D1) give [D1,
        // m1, m3, D2, m2].
        for (String date : (ArrayList<String>) dates) {
            grouped.add(date);
            ArrayList dayModels = (ArrayList) modelsByDate.get(date);
            if (dayModels == null) {
                dayModels = new ArrayList();
            }
            grouped.addAll(dayModels);
        }
        dates.clear();
        modelsByDate.clear();
        // latestGrouped is set before posting, so a merge that runs right after this sees the new
        // list even if the LiveData value has not changed yet.
        latestGrouped = grouped;
        galleryLiveData.postValue(grouped);
    }
}
