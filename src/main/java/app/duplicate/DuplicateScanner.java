/*
 * Coroutine body that prepares a duplicate photo scan on the owning DuplicateFindService. It
 * creates a thread pool sized to the processor count, resets processedCount, opens the gallery
 * database and reads all images page by page. Images whose path does not end in .heif are kept as
 * imageList. Duplicate records are then read page by page: those with a nonzero group id are
 * grouped into groupMap as pairs of hash and list, and the rest become singleImages. Finally it
 * launches DuplicateScanLauncher on the media scope. An error inside a paging loop only ends that
 * loop, and any other exception is printed and stops the body before the next step is launched.
 */
package app.duplicate;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.DuplicateGalleryModel;
import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.billing.GalleryDatabaseProvider;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;

public final class DuplicateScanner extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DuplicateFindService this$0;

    public DuplicateScanner(DuplicateFindService $receiver, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DuplicateScanner(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DuplicateScanner) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // A new pool is created on each run and stored on the service, replacing any earlier
            // reference.
            this.this$0.executor = Executors.newFixedThreadPool(
                    Runtime.getRuntime().availableProcessors());
            this.this$0.processedCount = 0;
            GalleryDatabase currentInstance = GalleryDatabase.instance;
            this.this$0.database = GalleryDatabaseProvider.getDatabase(this.this$0);
            ArrayList<GalleryModel> allImages = new ArrayList<>();
            int offset = 0;
            // Pages of 400 rows are read until a shorter page arrives
            while (true) {
                int pageSize;
                try {
                    GalleryDatabase database = this.this$0.database;
                    GalleryDao galleryDao;
                    List<GalleryModel> imagesPage;
                    if (database != null && (galleryDao = database.imageDao()) != null) {
                        imagesPage = galleryDao.getImagesPage(offset);
                    } else {
                        imagesPage = null;
                    }
                    // A null page, which happens when there is no database or DAO, is added as
                    // empty and then ends the loop below.
                    List<GalleryModel> allImages1 = imagesPage != null ? imagesPage : new ArrayList<>();

                    allImages.addAll(new ArrayList<>(allImages1));
                    // The loop assumes pages of 400 rows, so reads start at rows 0, 400, 800 and
                    // so on. For example, 950 rows take three reads of 400, 400 and 150, and the
                    // last read ends the loop.
                    offset += 400;

                    if (imagesPage == null) {
                        break;
                    }
                    pageSize = imagesPage.size();
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                    // A failing page read ends paging but keeps the rows read so far.
                    break;
                }
                if (pageSize < 400) {
                    break;
                }
            }

            ArrayList<GalleryModel> filtered = new ArrayList<>();

            for (Object item : allImages) {
                GalleryModel it = (GalleryModel) item;
                // The suffix test runs on the lowercased path, so ".HEIF" and ".heif" are both
                // dropped, while other extensions such as ".heic" are kept.
                String lowerCase = it.getFilePath().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (!StringsKt.endsWith(lowerCase, ".heif", false)) {
                    filtered.add(it);
                }
            }

            this.this$0.imageList = new ArrayList<>(filtered);

            ArrayList<DuplicateGalleryModel> imageList = new ArrayList<>();

            // The second pass resets the offset and reads the duplicate records with the same
            // paging and stopping rules.
            offset = 0;
            while (true) {
                int pageSize;
                try {
                    GalleryDatabase database = this.this$0.database;
                    GalleryDao galleryDao;
                    List<DuplicateGalleryModel> duplicates;
                    if (database != null && (galleryDao = database.imageDao()) != null) {
                        duplicates = galleryDao.getDuplicateImages(offset);
                    } else {
                        duplicates = null;
                    }
                    List<DuplicateGalleryModel> duplicates1 = duplicates != null ? duplicates : new ArrayList<>();

                    ArrayList<DuplicateGalleryModel> arrayList = new ArrayList<>(duplicates1);
                    imageList.addAll(arrayList);
                    offset += 400;

                    if (duplicates == null) {
                        break;
                    }
                    pageSize = duplicates.size();
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                    break;
                }
                if (pageSize < 400) {
                    break;
                }
            }

            // groupMap is cleared so that groups from an earlier run do not mix with this one.
            this.this$0.groupMap.clear();
            ArrayList<DuplicateGalleryModel> duplicateimageList = new ArrayList<>();
            for (Object obj1 : imageList) {
                DuplicateGalleryModel it1 = (DuplicateGalleryModel) obj1;
                // A group id of 0 marks a record with no group, so only nonzero groups are
                // gathered for grouping.
                if (it1.getDuplicateGroup() != 0L) {
                    duplicateimageList.add(it1);
                }
            }

            for (DuplicateGalleryModel item : duplicateimageList) {
                long l = item.getDuplicateGroup();
                // For a known group, the item is appended to its list and the pair is rebuilt with
                // the stored hash, and a new group starts with the item's own hash. For example,
                // two items in group 7 with hashes a and b give groupMap[7] = (a, [first,
                // second]).
                if (this.this$0.groupMap.containsKey(l)) {
                    Pair group = (Pair) this.this$0.groupMap.get(item.getDuplicateGroup());
                    ArrayList<DuplicateGalleryModel> list = group != null ? (ArrayList<DuplicateGalleryModel>) group.getSecond() : null;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(item);
                    l = item.getDuplicateGroup();
                    Pair group1 = (Pair) this.this$0.groupMap.get(item.getDuplicateGroup());
                    String str = group1 != null ? (String) group1.getFirst() : null;
                    if (str == null) {
                        str = "";
                    }
                    this.this$0.groupMap.put(l, new Pair(str, list));
                } else {
                    l = item.getDuplicateGroup();
                    String str = item.getDuplicateHash();
                    ArrayList<DuplicateGalleryModel> list = new ArrayList<>();
                    list.add(item);
                    this.this$0.groupMap.put(l, new Pair(str, list));
                }
            }


            // Records with group id 0 are collected as single images.
            ArrayList<DuplicateGalleryModel> singlesList = new ArrayList<>();
            for (Object obj2: imageList) {
                DuplicateGalleryModel item1 = (DuplicateGalleryModel) obj2;
                if (item1.getDuplicateGroup() == 0L) {
                    singlesList.add(item1);
                }
            }

            this.this$0.singleImages = new ArrayList<>(singlesList);
            // The next step is launched only after imageList, groupMap and singleImages are set,
            // since the count step it starts reads imageList from the service.
            this.this$0.scanJob = BuildersKt.launch(GalleryUtils.MEDIA_SCOPE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateScanLauncher(this.this$0, null));
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println((Object) message2);
        }
        return Unit.INSTANCE;
    }
}
