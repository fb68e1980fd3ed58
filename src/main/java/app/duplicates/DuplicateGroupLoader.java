/*
 * Reads gallery rows page by page through the DAO's duplicate query, groups them by duplicate
 * group id in first-seen order, and replaces the view model's groups with those holding two or
 * more rows. invoke builds a fresh copy through create and runs invokeSuspend straight through
 * without suspending. The view model supplies both the database and the shared groups list.
 * onFinished is called at the end of both the normal and the failing path.
 */
package app.duplicates;

import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.dao.GalleryDao;

public final class DuplicateGroupLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;
    public final Function0 onFinished;

    public DuplicateGroupLoader(GalleryViewModel viewModel, Function0 onFinished, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onFinished = onFinished;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DuplicateGroupLoader(this.viewModel, this.onFinished, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DuplicateGroupLoader loader = (DuplicateGroupLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        GalleryViewModel viewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is unused.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Load the duplicates page by page (400 rows each) until a short page comes back
        try {
            do {
                GalleryDao dao = viewModel.database.imageDao();
                // With no DAO the list is null, so an empty list is added and the loop ends after
                // one pass.
                if (dao != null) {
                    list = dao.queryDuplicatePage(i);
                } else {
                    list = null;
                }
                arrayList.addAll(list != null ? list : new ArrayList());
                // Offsets go 0, 400, 800, and so on. With 950 rows the pages hold 400, 400 and
                // 150, and the 150 ends the loop. With exactly 800 rows, a third query returns 0
                // rows and ends it.
                i += 400;
            } while (list != null && list.size() >= 400);
        } catch (Exception e) {
            // A failing query abandons the load; the earlier groups stay, and onFinished still
            // ends the screen's scanning state.
            System.out.println((Object) e.getMessage());
            this.onFinished.invoke();
            return Unit.INSTANCE;
        }
        // Old groups are dropped just before the rebuild, so the list holds only this run's
        // result.
        viewModel.groups.clear();
        // LinkedHashMap keeps the groups in the order their first row arrived.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList<GalleryModel> arrayList2 = arrayList;
        for (GalleryModel model : arrayList2) {
            if (linkedHashMap.containsKey(new Long(model.getDuplicateGroup()))) {
                Long l = new Long(model.getDuplicateGroup());
                ArrayList arrayList3 = (ArrayList) linkedHashMap.get(l);
                if (arrayList3 != null) {
                    arrayList3.add(model);
                }
                // Puts the same list back; the map only changes if the entry was null.
                linkedHashMap.put(l, arrayList3 == null ? new ArrayList() : arrayList3);
            } else {
                // The first item of each group is the sticky header
                model.setSticky(true);
                Long l2 = new Long(model.getDuplicateGroup());
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add(model);
                linkedHashMap.put(l2, arrayList4);
            }
        }
        // Ids 7,7,3,9,9,9 give the groups [7,7] and [9,9,9]; the lone 3 is dropped even though it
        // was already marked sticky.
        Iterator iterator2 = CollectionsKt.toList((Iterable) linkedHashMap.keySet()).iterator();
        while (iterator2.hasNext()) {
            ArrayList arrayList5 = (ArrayList) linkedHashMap.get(new Long(((Number) iterator2.next()).longValue()));
            if (arrayList5 == null) {
                arrayList5 = new ArrayList();
            }
            if (!arrayList5.isEmpty() && arrayList5.size() > 1) {
                viewModel.groups.add(arrayList5);
            }
        }
        linkedHashMap.clear();
        // Runs after groups is rebuilt, so the callback sees the finished list.
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
