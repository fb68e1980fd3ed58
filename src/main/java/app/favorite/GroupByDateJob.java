/*
 * Builds the sectioned favorites list on a coroutine. It loads favorites from the view model's
 * database DAO and buckets them by their date string. The buckets are flattened into one list in
 * which each date string is followed by that date's models, sorted by GalleryUtils.sortMediaList,
 * and the result is posted to the view model's dataHelper. create and invoke follow the
 * suspend-lambda pattern: each run gets a fresh instance that keeps only the activity.
 */
package app.favorite;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.viewmodel6.AiToolViewModel;

public final class GroupByDateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose view model supplies the DAO and receives the result; create copies it
     * into every new instance.
     */
    public final FavoriteActivity this$0;

    public GroupByDateJob(FavoriteActivity favoriteActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = favoriteActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GroupByDateJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts a run; the scope argument is not stored, and invokeSuspend receives Unit as its
        // resume value.
        return ((GroupByDateJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; otherwise the body runs straight
        // through with no suspension point.
        ResultKt.throwOnFailure(obj);
        int i = FavoriteActivity.REQUEST_CODE;
        FavoriteActivity favoriteActivity = this.this$0;
        AiToolViewModel viewModel = favoriteActivity.getViewModel();
        GalleryDao dao = viewModel.database.imageDao();
        // A null DAO yields an empty list, so an empty list is posted.
        List<GalleryModel> favorites = dao != null ? dao.getFavorites() : new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Group the favorites by date, remembering the order in which dates first appear
        for (Object obj2 : favorites) {
            // For a date already seen, the model is appended to the list already in the map, and
            // put stores that same list back under the same key.
            if (linkedHashMap2.containsKey(((GalleryModel) obj2).getStringDate())) {
                ArrayList dateGroup = (ArrayList) linkedHashMap2.get(((GalleryModel) obj2).getStringDate());
                if (dateGroup != null) {
                    dateGroup.add((GalleryModel) obj2);
                }
                String stringDate = ((GalleryModel) obj2).getStringDate();
                if (dateGroup == null) {
                    dateGroup = new ArrayList();
                }
                linkedHashMap2.put(stringDate, dateGroup);
            } else {
                // arrayList3 records dates in first-seen order; for example, dates A, B, A give
                // the order [A, B], with A mapped to the first and third models.
                arrayList3.add(((GalleryModel) obj2).getStringDate());
                String stringDate2 = ((GalleryModel) obj2).getStringDate();
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add((GalleryModel) obj2);
                linkedHashMap2.put(stringDate2, arrayList4);
            }
        }
        // Each date header is followed by its sorted items
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList2.add((String) next);
            ArrayList dateGroup2 = (ArrayList) linkedHashMap2.get((String) next);
            if (dateGroup2 == null) {
                dateGroup2 = new ArrayList();
            }
            // The output mixes String headers and GalleryModel items; for the example above it is
            // [A, sorted A models, B, the B model].
            arrayList2.addAll(GalleryUtils.sortMediaList(favoriteActivity, dateGroup2));
        }
        // The map only serves as a temporary index during this run, so it is emptied once the list
        // is flattened.
        linkedHashMap2.clear();
        viewModel.dataHelper.postValue(arrayList2);
        return Unit.INSTANCE;
    }
}
