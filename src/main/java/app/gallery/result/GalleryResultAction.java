package app.gallery.result;

import app.album.task.ExploreTabFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What runs once all-files access has been granted for a request made from the explore tab
 * (code 22: the system cleaner row): the cleaner opens, if the tab is still attached.
 */
public final class GalleryResultAction extends Lambda implements Function0 {
    public final ExploreTabFragment owner;
    public final int code;

    public GalleryResultAction(ExploreTabFragment owner, int code) {
        super(0);
        this.owner = owner;
        this.code = code;
    }

    @Override // Function0
    public final Object invoke() {
        if (this.owner.isAdded() && this.owner.getActivity() != null) {
            this.owner.openSystemCleaner();
        }
        return Unit.INSTANCE;
    }
}
