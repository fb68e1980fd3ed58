package app.album.task;

import androidx.fragment.app.FragmentActivity;

import app.album.dialog.RenameProgressDialog;
import kotlinx.coroutines.Dispatchers;
import app.prefs2.StringPref;
import app.gallery.task.GalleryUtils;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Same finishing steps as RenameAlbumDismissJob, except that here the dialog is dismissed
 * unconditionally and only a detached-window exception from dismiss is caught.
 */
public final class RenameAlbumJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment this$0;
    public final RenameProgressDialog $dialog;

    public RenameAlbumJob(RenameProgressDialog progressDialog, AlbumsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$dialog = progressDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameAlbumJob(this.$dialog, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenameAlbumJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AlbumsFragment fragment = this.this$0;
        // Reset before dismiss, so the flag is cleared even if dismiss throws.
        fragment.isRenaming = false;
        try {
            this.$dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // The dialog's window is no longer attached; there is nothing left to dismiss.
        }
        fragment.reloadAlbums();
        // The renamed album's old cell leaves select mode with it, as a delete, copy or move ends.
        fragment.clearSelection();
        // Keeps requireActivity and getString from running on a detached fragment, where both
        // throw.
        if (fragment.isAdded() && fragment.getActivity() != null && fragment.getContext() != null) {
            StringPref sdTreeUri = fragment.getPreferenceStore().getSdTreeUri();
            if (sdTreeUri != null) {
                // After a rename the stored SD tree URI is reset to an empty value.
                sdTreeUri.setValue("");
            }
            FragmentActivity activity = fragment.requireActivity();
            String string = fragment.getString(R.string.successfully_album_renamed);
            GalleryUtils.showToast(activity, string);
        }
        Dispatchers.getMain();
        return Unit.INSTANCE;
    }
}
