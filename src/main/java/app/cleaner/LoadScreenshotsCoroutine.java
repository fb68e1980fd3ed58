/*
 * Reads every gallery row through the view model's DAO and keeps those whose folder path contains
 * one of four string resources. It then builds one flat list in which each date string is followed
 * by that date's items. The list is posted to galleryItems and the summed file size to
 * selectedItems. The coroutine runs to completion in one pass and never returns the suspended
 * marker. Each instance holds only the activity, which supplies both the view model and the
 * resources.
 */
package app.cleaner;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.database2.GalleryViewModel;
import app.gallery.dao.GalleryDao;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the gallery in pages, keeps the items stored in screenshot folders and
 * posts them grouped by date together with their total size.
 */
public final class LoadScreenshotsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the GalleryViewModel and of the resource strings used for path matching.
     */
    public final ScreenShortActivity activity;

    public LoadScreenshotsCoroutine(ScreenShortActivity activity, Continuation continuation) {
        // Arity 2 matches Function2, whose arguments are the coroutine scope and the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, and a fresh instance is bound to the same activity and
        // the given completion.
        return new LoadScreenshotsCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casts the arguments, creates a new instance and runs its body at once with Unit as the
        // resume value.
        return ((LoadScreenshotsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List screenshots;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        int i = ScreenShortActivity.flag;
        ScreenShortActivity screenActivity = this.activity;
        GalleryViewModel value = screenActivity.getGalleryViewModel();
        try {
            List allItems = new ArrayList();
            int offset = 0;
            try {
                List<GalleryModel> page;
                // Pages of 400 rows are read until a page comes back short; for example, 950 rows
                // give pages of 400, 400 and 150, while exactly 800 rows need a third, empty query
                // to stop. A null DAO yields a null page, which adds nothing and ends the loop.
                do {
                    GalleryDao dao = value.database.imageDao();
                    page = dao != null ? dao.queryPage(400, offset) : null;
                    allItems.addAll(page != null ? page : new ArrayList<>());
                    offset += 400;
                } while (page != null && page.size() >= 400);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            screenshots = new ArrayList();
            for (Object item : allItems) {
                GalleryModel model = (GalleryModel) item;
                String string = screenActivity.getResources().getString(R.string.PICTURES_SCREENSHOT);
                // Matching is case-sensitive; the four paths are tried in turn, and the first
                // match adds the item once.
                if (!StringsKt.contains(model.getFolderPath(), string, false)) {
                    String string2 = screenActivity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                    if (!StringsKt.contains(model.getFolderPath(), string2, false)) {
                        String string3 = screenActivity.getResources().getString(R.string.DCIM_SCREENSHOT);
                        if (!StringsKt.contains(model.getFolderPath(), string3, false)) {
                            String string4 = screenActivity.getResources().getString(R.string.DCIM_SCREENSHOTS);
                            if (!StringsKt.contains(model.getFolderPath(), string4, false)) {
                                continue;
                            }
                        }
                    }
                }
                screenshots.add(item);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            screenshots = new ArrayList();
        }
        List<Object> groupedItems = new ArrayList();
        ArrayList<String> dates = new ArrayList();
        // Maps each date string to its items, while dates keeps the order in which each date first
        // appeared.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        long totalSize = 0;
        for (Object item : screenshots) {
            GalleryModel model = (GalleryModel) item;
            // The total covers every screenshot, whatever its date group.
            totalSize += model.getFileSize();
            if (linkedHashMap.containsKey(model.getStringDate())) {
                ArrayList group = (ArrayList) linkedHashMap.get(model.getStringDate());
                if (group != null) {
                    group.add(model);
                }
                // Only non-null lists are ever stored, so this put writes back the same list it
                // just extended.
                linkedHashMap.put(model.getStringDate(), group == null ? new ArrayList() : group);
            } else {
                dates.add(model.getStringDate());
                ArrayList newGroup = new ArrayList();
                newGroup.add(model);
                linkedHashMap.put(model.getStringDate(), newGroup);
            }
        }
        // Items dated A, B, A become [A, item1, item3, B, item2], with date strings and
        // GalleryModel objects mixed in one list.
        for (String str : dates) {
            groupedItems.add(str);
            ArrayList group = (ArrayList) linkedHashMap.get(str);
            if (group == null) {
                group = new ArrayList();
            }
            groupedItems.addAll(group);
        }
        // Only the temporary collections are cleared; groupedItems is a separate list and stays
        // intact.
        dates.clear();
        linkedHashMap.clear();
        value.galleryItems.postValue(groupedItems);
        // The selectedItems field carries the total byte size here, boxed as a Long.
        value.selectedItems.postValue(Long.valueOf(totalSize));
        return Unit.INSTANCE;
    }
}
