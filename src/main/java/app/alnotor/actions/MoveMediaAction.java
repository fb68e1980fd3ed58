package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import app.loader.MediaFileUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The animated list's move of the selection into an album folder. Built with the album (AlnoTorAction
 * hands it to the tree picker) it is the step that runs once access is there; built with a
 * continuation it is the coroutine that moves into the album the screen keeps (destinationPath,
 * destinationName) after MediaStore granted write access (AlnoTorResultHandler 1). The list is read
 * again when the move has finished or failed.
 */
public final class MoveMediaAction extends SuspendLambda implements Function2<Object, Object, Object>, Function0<Object> {
    public final AlnoTorListActivity activity;
    public final String targetFolder;
    public final String albumName;
    /** The animated list as it was when the move was asked for. */
    public final ArrayList galleryItems;
    public final boolean isBatch;

    public MoveMediaAction(AlnoTorListActivity activity, String targetFolder, String albumName, ArrayList galleryItems, boolean isBatch) {
        super(2, null);
        this.activity = activity;
        this.targetFolder = targetFolder;
        this.albumName = albumName;
        this.galleryItems = galleryItems;
        this.isBatch = isBatch;
    }

    public MoveMediaAction(AlnoTorListActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.targetFolder = null;
        this.albumName = null;
        this.galleryItems = null;
        this.isBatch = false;
    }

    @Override
    public final Object invoke() {
        move(targetFolder, albumName);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MoveMediaAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MoveMediaAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        move(activity.destinationPath, activity.destinationName);
        return Unit.INSTANCE;
    }

    private void move(String folder, String name) {
        ArrayList<Object> selected = new ArrayList<>(activity.adapter.selectedModels);
        Function0<Unit> done = () -> {
            activity.isProcessing = false;
            activity.setSelectMode(false);
            activity.reloadMedia();
            return Unit.INSTANCE;
        };
        MediaFileUtils.runWithProgressDialog(activity, activity.writeRequestLauncher, activity.getViewModel().database,
                activity.getString(R.string.moving), folder, name, selected, done, done, (a, b) -> Unit.INSTANCE);
    }
}
