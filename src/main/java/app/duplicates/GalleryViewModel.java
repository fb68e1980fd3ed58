package app.duplicates;

import com.selvenor.database.GalleryDatabase;

import java.util.ArrayList;

import app.builders.CoroutineUtils;
import app.coroutines.Job;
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
    public ArrayList groups = new ArrayList<>();

    public GalleryViewModel(GalleryDatabase database) {
        this.database = database;
    }

    /**
     * Each call starts a new loader on the IO scope; an earlier loadJob is not cancelled here, and
     * each run clears and refills groups.
     */
    public final void loadGroups(DuplicateActionDispatcher onFinished) {
        this.loadJob = CoroutineUtils.startCoroutineInContext(
            GalleryUtils.ioScope, null, null,
            new DuplicateGroupLoader(this, onFinished, null),
            3);
    }
}
