/*
 * Finishes an album rename. It clears the fragment's renaming flag, closes the progress dialog and
 * reloads the albums. If the fragment is still attached, it also resets the stored SD tree URI and
 * shows a success toast. create rebuilds the job with the same dialog and fragment for each
 * continuation, and invokeSuspend runs all these steps without suspending.
 */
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

public final class RenameAlbumDismissJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment this$0;
    public final RenameProgressDialog $dialog;

    public RenameAlbumDismissJob(RenameProgressDialog progressDialog, AlbumsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$dialog = progressDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameAlbumDismissJob(this.$dialog, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenameAlbumDismissJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RenameProgressDialog dialog = this.$dialog;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AlbumsFragment fragment = this.this$0;
        // The flag is cleared first, so it is already false if a later step throws.
        fragment.isRenaming = false;
        try {
            // The dialog is dismissed only while it is showing, and an IllegalArgumentException
            // from dismiss is printed rather than thrown. This lets the reload and the toast still
            // run.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        fragment.reloadAlbums();
        // The three checks protect getPreferenceStore, requireActivity and getString below, which
        // need an attached fragment.
        if (fragment.isAdded() && fragment.getActivity() != null && fragment.getContext() != null) {
            StringPref sdTreeUri = fragment.getPreferenceStore().getSdTreeUri();
            if (sdTreeUri != null) {
                // Overwrites the stored SD tree URI with an empty string once the rename has
                // finished; the null check covers a store that lacks this preference.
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
