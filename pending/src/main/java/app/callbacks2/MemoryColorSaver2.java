package app.callbacks2;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryMemoryColorColumn;
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ai.editor.TransitionAnimation;
import app.ai.editor.TransitionHolder;
import app.analytics.tracker.ResultSetter;
import app.callbacks.DominantColor;
import app.callbacks.DominantColorsCallback;
import app.callbacks.DominantColors;
import kotlin.jvm.functions.Function0;
import app.gallery.dao.GalleryDao;
import app.lambda.ScanState;

/**
 * Writes the ids of a save request into the color list of one memory column. Two scan flags pair
 * this save with another one, and the result is set only once both are done.
 */
public final class MemoryColorSaver2 implements DominantColorsCallback {
    public final Object column;
    public final Object fallback;
    public final Object firstCallback;
    public final Object secondCallback;
    public final Object service;
    public final Object thirdCallback;

    public MemoryColorSaver2(MemoriesColorFindService memoriesColorFindService, GalleryMemoryColorColumn galleryMemoryColorColumn, ScanState scanState, ScanState scanState2, ResultSetter resultSetter, Function0 function0) {
        this.service = memoriesColorFindService;
        this.column = galleryMemoryColorColumn;
        this.firstCallback = scanState;
        this.secondCallback = scanState2;
        this.thirdCallback = resultSetter;
        this.fallback = function0;
    }

    // Stores the transition arguments in the same slots; column and firstCallback stay empty.
    public MemoryColorSaver2(TransitionHolder holder, TransitionAnimation callback, AlbumMoveCallback enterSpec, AlbumMoveAction exitSpec) {
        this.service = holder;
        this.column = null;
        this.secondCallback = callback;
        this.thirdCallback = enterSpec;
        this.fallback = exitSpec;
        this.firstCallback = null;
    }

    @Override // app.callbacks.DominantColorsCallback
    public final void save(DominantColors colors) {
        List<DominantColor> immutableItems;
        MemoriesColorFindService memoriesColorFindService = (MemoriesColorFindService) this.service;
        GalleryMemoryColorColumn memoryColorColumn = (GalleryMemoryColorColumn) this.column;
        ScanState scanState = (ScanState) this.firstCallback;
        ScanState scanState2 = (ScanState) this.secondCallback;
        ResultSetter resultSetter = (ResultSetter) this.thirdCallback;
        Function0 function0 = (Function0) this.fallback;
        // Without a find job the fallback runs instead, and neither the database nor the scan flag
        // is touched.
        if (memoriesColorFindService.findJob == null) {
            function0.invoke();
            return;
        }
        try {
            if (colors != null) {
                immutableItems = Collections.unmodifiableList(colors.items);
            } else {
                immutableItems = null;
            }
            ArrayList arrayList = new ArrayList();
            // A null request or an empty item list still writes an empty id list. Ids keep item
            // order, and duplicates are kept.
            if (immutableItems != null && (!immutableItems.isEmpty())) {
                for (DominantColor color : immutableItems) {
                    arrayList.add(Integer.valueOf(color.id));
                }
            }
            GalleryDatabase galleryDatabase = memoriesColorFindService.database;
            // A missing database or DAO skips the write, but this side is still marked done.
            if (galleryDatabase != null) {
                GalleryDao galleryDao = galleryDatabase.imageDao();
                if (galleryDao != null) {
                    galleryDao.updateColorList(memoryColorColumn.getId(), arrayList);
                }
            }
            // Each side sets its own flag and then checks the other's. Whichever finishes second
            // sets TRUE, so completion is reported once the other side is already done.
            scanState.done = true;
            if (scanState2.done) {
                resultSetter.setValue(Boolean.TRUE);
            }
        } catch (Exception e) {
            // A failure still marks this side done so the pair can complete. A null message prints
            // as "null".
            System.out.println((Object) String.valueOf(e.getMessage()));
            scanState.done = true;
            if (scanState2.done) {
                resultSetter.setValue(Boolean.TRUE);
            }
        }
    }
}
