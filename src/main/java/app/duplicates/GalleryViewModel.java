package app.duplicates;

import com.selvenor.database.GalleryDatabase;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.duplicate2.DuplicateActionDispatcher;
import app.gallery.task.GalleryUtils;
import app.viewmodel2.MainViewModel;

public final class GalleryViewModel extends MainViewModel {
    public Job loadJob;
    public boolean loaded;
    public final GalleryDatabase database;
    /**
     * Each entry is a list of at least two GalleryModel rows sharing a duplicate group, first row
     * marked sticky.
     */
    public ArrayList<ArrayList<Object>> groups = new ArrayList<>();
    /** The groups are being read (the screen shows its scanning state until they arrive). */
    public boolean loading;
    /** A rebuilt list has not been saved back to the groups (DuplicateGroupsLoader2 clears it). */
    public boolean savedIndex;

    public GalleryViewModel(GalleryDatabase database) {
        this.database = database;
    }

    /**
     * Each call starts a new loader on the IO scope; an earlier loadJob is not cancelled here, and
     * each run clears and refills groups.
     */
    public final void loadGroups(DuplicateActionDispatcher onFinished) {
        this.loadJob = BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateGroupLoader(this, onFinished, null));
    }
}
