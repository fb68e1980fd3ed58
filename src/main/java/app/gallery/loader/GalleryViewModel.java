/*
 * Loads gallery media from the database one page at a time and posts a growing flat list of
 * date-header strings and GalleryModel items to resultLiveData. requestLoad starts a
 * LoadGalleryJob only while hasMore is true and loading is false, and the job calls loadMediaPage
 * or loadGalleryPageByType. Both loaders share offset and hasMore: each successful query advances
 * offset by pageSize and clears hasMore when a page comes back short. selectionType and
 * searchQuery choose the query in loadMediaPage, mediaType chooses it in loadGalleryPageByType,
 * and selectionType 3 also filters files in both.
 */
package app.gallery.loader;

import android.content.Context;
import android.content.res.Resources;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.splash.AdBaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.dao.GalleryDao;
import app.views.ViewFinder;
import app.livedata.GalleryLiveData;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.viewmodel2.MainViewModel;

public final class GalleryViewModel extends MainViewModel {
    public final GalleryDatabase database;
    public final GalleryLiveData resultLiveData;
    /**
     * Number of rows already requested; it grows by pageSize after every successful query, even a
     * short one.
     */
    public int offset;
    public boolean loading;
    public int mediaType;
    public final int pageSize;
    public final int minPageSize;
    /**
     * Starts true and becomes false once a page returns fewer than pageSize rows, after which
     * requestLoad does nothing.
     */
    public boolean hasMore;
    public int selectionType;
    /**
     * Empty means loadMediaPage uses queryPage; any other text is passed to queryFolderPage.
     */
    public String searchQuery;

    public GalleryViewModel(GalleryDatabase galleryDatabase) {
        this.database = galleryDatabase;
        this.resultLiveData = new GalleryLiveData();
        this.pageSize = 200;
        this.minPageSize = 50;
        this.hasMore = true;
        this.searchQuery = "";
    }

    public final void loadMediaPage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean z = SdCardUtils.hasStorageAccess(context);
        GalleryLiveData galleryLiveData = this.resultLiveData;
        // Without storage access an empty list replaces whatever was posted before, while offset
        // and hasMore keep their values.
        if (!z) {
            galleryLiveData.postValue(new ArrayList());
            return;
        }
        ArrayList<GalleryModel> arrayList = new ArrayList();
        try {
            int i = this.selectionType;
            int i2 = this.pageSize;
            // Stays null when imageDao returns null; it is then treated as an empty page, so
            // hasMore becomes false.
            List page = null;
            // Selection type 3 reads getImagesPage, and below, it drops files that
            // ViewFinder.isExcludedFile reports.
            if (i == 3) {
                GalleryDao galleryDao = this.database.imageDao();
                if (galleryDao != null) {
                    page = galleryDao.getImagesPage(i2, this.offset);
                }
            } else if (this.searchQuery.length() == 0) {
                GalleryDao galleryDao = this.database.imageDao();
                if (galleryDao != null) {
                    page = galleryDao.queryPage(i2, this.offset);
                }
            } else {
                GalleryDao galleryDao = this.database.imageDao();
                if (galleryDao != null) {
                    page = galleryDao.queryFolderPage(i2, this.offset, this.searchQuery);
                }
            }
            arrayList.addAll(new ArrayList(page != null ? page : new ArrayList()));
            // For example, offset 400 with a 120-row page becomes 600 and, since 120 < 200,
            // hasMore turns false; a full 200-row page leaves hasMore true.
            this.offset += i2;
            if ((page != null ? page.size() : 0) < i2) {
                this.hasMore = false;
            }
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        }
        ArrayList arrayList3 = (ArrayList) galleryLiveData.getValue();
        if (arrayList3 == null) {
            arrayList3 = new ArrayList();
        }
        // The page is appended to a copy, so the list observers already hold is not changed in
        // place.
        arrayList3 = new ArrayList(arrayList3);
        // Each date header is added once, followed by its items
        for (GalleryModel galleryModel : arrayList) {
            // With selectionType 3, a file that ViewFinder.isUnsupportedFormat reports gets
            // neither an entry nor a header, so a date appears only if a kept file has it.
            // Example: a page dated A, A, B gives [A, a1, a2, B, b1]; if the next page brings
            // another A item, no header is added and it lands after b1.
            if (this.selectionType == 3) {
                String filePath = galleryModel.getFilePath();
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                if (!ViewFinder.isUnsupportedFormat(filePath, resources)) {
                    if (!arrayList3.contains(galleryModel.getStringDate())) {
                        arrayList3.add(galleryModel.getStringDate());
                    }
                    arrayList3.add(galleryModel);
                }
            } else {
                if (!arrayList3.contains(galleryModel.getStringDate())) {
                    arrayList3.add(galleryModel.getStringDate());
                }
                arrayList3.add(galleryModel);
            }
        }
        galleryLiveData.postValue(arrayList3);
    }

    public final void loadGalleryPageByType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean z = SdCardUtils.hasStorageAccess(context);
        GalleryLiveData galleryLiveData = this.resultLiveData;
        if (!z) {
            galleryLiveData.postValue(new ArrayList());
            return;
        }
        ArrayList<GalleryModel> arrayList = new ArrayList();
        try {
            int i = this.mediaType;
            // mediaType is matched against resource integers: SELECT_IMAGES uses
            // getGalleryPageWithLimit, SELECT_VIDEOS getVideosPage and SELECT_ALL queryPage.
            int i2 = context.getResources().getInteger(R.integer.SELECT_IMAGES);
            int i3 = this.pageSize;
            List page = null;
            if (i == i2) {
                GalleryDao galleryDao = this.database.imageDao();
                if (galleryDao != null) {
                    page = galleryDao.getGalleryPageWithLimit(i3, this.offset);
                }
            } else if (i == context.getResources().getInteger(R.integer.SELECT_VIDEOS)) {
                GalleryDao galleryDao = this.database.imageDao();
                if (galleryDao != null) {
                    page = galleryDao.getVideosPage(i3, this.offset);
                }
            } else if (i == context.getResources().getInteger(R.integer.SELECT_ALL)) {
                GalleryDao galleryDao = this.database.imageDao();
                if (galleryDao != null) {
                    page = galleryDao.queryPage(i3, this.offset);
                }
            } else {
                // Any other mediaType yields an empty page, so offset still advances and hasMore
                // turns false.
                page = new ArrayList();
            }
            arrayList.addAll(new ArrayList(page != null ? page : new ArrayList()));
            this.offset += i3;
            if ((page != null ? page.size() : 0) < i3) {
                this.hasMore = false;
            }
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        }
        ArrayList arrayList3 = (ArrayList) galleryLiveData.getValue();
        if (arrayList3 == null) {
            arrayList3 = new ArrayList();
        }
        arrayList3 = new ArrayList(arrayList3);
        // Same merge as loadMediaPage, including the selectionType 3 file filter, even though the
        // query here depends on mediaType.
        for (GalleryModel galleryModel : arrayList) {
            if (this.selectionType == 3) {
                String filePath = galleryModel.getFilePath();
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                if (!ViewFinder.isUnsupportedFormat(filePath, resources)) {
                    if (!arrayList3.contains(galleryModel.getStringDate())) {
                        arrayList3.add(galleryModel.getStringDate());
                    }
                    arrayList3.add(galleryModel);
                }
            } else {
                if (!arrayList3.contains(galleryModel.getStringDate())) {
                    arrayList3.add(galleryModel.getStringDate());
                }
                arrayList3.add(galleryModel);
            }
        }
        galleryLiveData.postValue(arrayList3);
    }

    public final void requestLoad(AdBaseActivity adBaseActivity, boolean z) {
        Intrinsics.checkNotNullParameter(adBaseActivity, "context");
        // loading is set before the launch, so a second call made while a job is pending or
        // running is ignored; z true runs loadGalleryPageByType, false runs loadMediaPage.
        if (this.hasMore && !this.loading) {
            this.loading = true;
            LoadGalleryJob loadGalleryJob = new LoadGalleryJob(z, this, adBaseActivity, null);
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadGalleryJob);
        }
    }
}
