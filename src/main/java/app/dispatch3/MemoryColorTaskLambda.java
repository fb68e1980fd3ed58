package app.dispatch3;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.label.ImageLabel;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryMemoryColorColumn;
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

import java.util.ArrayList;
import java.util.List;

import app.gallery.dao.GalleryDao;
import app.scan.ScanState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

/**
 * The label pass of the memories search (memoriesColorFindCoroutine2) for one image: kind 3 takes
 * the image labeller's labels and stores their texts as the image's memories, kind 6 (the labeller
 * failed) stores none. Either way the label pass is done, and once the colour pass is done too the
 * image is finished. Without a search job the listener runs instead and nothing is stored, as in
 * MemoryColorSaver.
 */
public final class MemoryColorTaskLambda implements Function1<Object, Unit>, OnFailureListener {
    public final MemoriesColorFindService service;
    public final GalleryMemoryColorColumn column;
    public final ScanState scanResult;
    public final ScanState colorResult;
    public final CompletableDeferred resultSetter;
    public final Function0 listener;
    public final int kind;

    public MemoryColorTaskLambda(MemoriesColorFindService service, GalleryMemoryColorColumn column, ScanState scanResult,
                                 ScanState colorResult, CompletableDeferred resultSetter, Function0 listener, int kind) {
        this.service = service;
        this.column = column;
        this.scanResult = scanResult;
        this.colorResult = colorResult;
        this.resultSetter = resultSetter;
        this.listener = listener;
        this.kind = kind;
    }

    public MemoryColorTaskLambda(MemoriesColorFindService service, GalleryMemoryColorColumn column, ScanState scanResult,
                                 ScanState colorResult, CompletableDeferred resultSetter, int kind) {
        this(service, column, scanResult, colorResult, resultSetter, null, kind);
    }

    @Override
    public Unit invoke(Object labels) {
        if (service.findJob == null && listener != null) {
            listener.invoke();
            return Unit.INSTANCE;
        }
        ArrayList<String> memories = new ArrayList<>();
        if (labels instanceof List) {
            for (Object label : (List) labels) {
                String text = ((ImageLabel) label).getText();
                if (!memories.contains(text)) {
                    memories.add(text);
                }
            }
        }
        store(memories);
        return Unit.INSTANCE;
    }

    @Override
    public void onFailure(Exception exception) {
        System.out.println(exception.getMessage());
        store(new ArrayList<>());
    }

    private void store(ArrayList<String> memories) {
        try {
            GalleryDatabase database = service.database;
            GalleryDao dao = database != null ? database.imageDao() : null;
            if (dao != null) {
                dao.updateMemories(column.getId(), memories);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        scanResult.found = true;
        if (colorResult.found) {
            resultSetter.complete(Boolean.TRUE);
        }
    }
}
