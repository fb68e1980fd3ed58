/*
 * Coroutine body that builds the large-video list for the view model of a LargeVideoActivity. It
 * reads every video from the view model's database in pages of 400, keeps only files of at least
 * 70 MB on disk, and sums their stored sizes. It then flattens them into one list where each date
 * string is followed by that date's videos. The list goes to galleryItems and the total to
 * selectedItems, where the click listener and adapter read them later; invokeSuspend never
 * suspends, so the whole load runs inside one call.
 */
package app.cleaner.largevideo;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.pathutils.EventNameBuilder;
import app.cleaner.viewmodel.CleanerViewModel;
import app.gallery.dao.GalleryDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LargeVideoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LargeVideoActivity activity;

    public LargeVideoLoader(LargeVideoActivity largeVideoActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = largeVideoActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LargeVideoLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance bound to the new continuation, runs the body directly and
        // returns Unit, discarding the body's own result.
        LargeVideoLoader largeVideoLoader = (LargeVideoLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        largeVideoLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        int flag = LargeVideoActivity.INITIAL_FLAG;
        CleanerViewModel viewModel = this.activity.getViewModel();
        ArrayList largeVideos;
        try {
            ArrayList allVideos = new ArrayList();
            int offset = 0;
            try {
                // load the videos page by page until a short page comes back
                List page;
                do {
                    GalleryDao galleryDao = viewModel.database.imageDao();
                    if (galleryDao != null) {
                        // Example with 950 videos: offsets 0, 400 and 800 return 400, 400 and 150
                        // rows, and the short last page ends the loop. With exactly 800 videos, a
                        // fourth, empty page is fetched before stopping. A null DAO ends the loop
                        // after one pass.
                        page = galleryDao.getVideosPage(400, offset);
                    } else {
                        page = null;
                    }
                    allVideos.addAll(page != null ? page : new ArrayList());
                    offset += 400;
                } while (page != null && page.size() >= 400);
            } catch (Exception e) {
                // If a page fails, the videos from earlier pages are kept and go on to the size
                // filter.
                System.out.println("Error fetching paginated videos: " + e.getMessage());
            }
            largeVideos = new ArrayList();
            // keep only videos of 70 MB or more
            for (Object item : allVideos) {
                GalleryModel galleryModel = (GalleryModel) item;
                // Size is read from the file on disk. File.length returns 0 for a missing file, so
                // such entries drop out; 73400320 is 70 × 1024 × 1024.
                if (new File(galleryModel.getFilePath()).length() >= 73400320L) {
                    largeVideos.add(item);
                }
            }
        } catch (Exception e) {
            System.out.println(EventNameBuilder.build("Error fetching gallery list: ", e.getMessage()));
            // Any failure while filtering resets the result to empty, so the screen gets no videos
            // rather than a partial list.
            largeVideos = new ArrayList();
        }
        // group the videos under their date headers
        ArrayList groupedItems = new ArrayList();
        ArrayList dates = new ArrayList();
        LinkedHashMap videosByDate = new LinkedHashMap();
        Iterator iterator = largeVideos.iterator();
        long totalSize = 0L;
        while (iterator.hasNext()) {
            GalleryModel galleryModel = (GalleryModel) iterator.next();
            // The total uses the model's stored file size, not the disk length checked above, and
            // covers every kept video.
            totalSize += galleryModel.getFileSize();
            // Putting an existing key again in a LinkedHashMap keeps its original position, and
            // the dates list records only first sightings, so dates stay in first-seen order.
            if (videosByDate.containsKey(galleryModel.getStringDate())) {
                ArrayList dateVideos = (ArrayList) videosByDate.get(galleryModel.getStringDate());
                if (dateVideos != null) {
                    dateVideos.add(galleryModel);
                }
                String stringDate = galleryModel.getStringDate();
                if (dateVideos == null) {
                    dateVideos = new ArrayList();
                }
                videosByDate.put(stringDate, dateVideos);
                continue;
            }
            dates.add(galleryModel.getStringDate());
            String stringDate = galleryModel.getStringDate();
            ArrayList dateVideos = new ArrayList();
            dateVideos.add(galleryModel);
            videosByDate.put(stringDate, dateVideos);
        }
        // Example: videos v1 (date A), v2 (B) and v3 (A) give [A, v1, v3, B, v2]. Each date
        // appears once, followed by all its videos in load order.
        for (Object date : dates) {
            groupedItems.add(date);
            ArrayList dateVideos = (ArrayList) videosByDate.get(date);
            if (dateVideos == null) {
                dateVideos = new ArrayList();
            }
            groupedItems.addAll(dateVideos);
        }
        // Only the helper structures are cleared; groupedItems already holds the dates and videos
        // through add and addAll.
        dates.clear();
        videosByDate.clear();
        viewModel.galleryItems.postValue(groupedItems);
        viewModel.selectedItems.postValue(totalSize);
        return Unit.INSTANCE;
    }
}
