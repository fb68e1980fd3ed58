/*
 * Finishes an album unhide on the vault media screen. It dismisses the progress dialog, then
 * either lists existingSet in a MultiModeDialog or shows a success toast. It sets the footer, the
 * call-to-action layout and the floating button according to whether the adapter's item list is
 * empty. It then refreshes the selection, sets deleteInProgress back to false, posts a DeleteEvent
 * and, if a sync is pending, turns loading off. All of this runs inside one try block.
 */
package app.vault.album;

import app.extensions.ViewExtensionsKt;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import app.binding2.AdLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.MultiModeDialog;
import app.dialog.ProgressNotificationDialog;
import app.gallery.event.DeleteEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.util.MediaUtilsKt;
import app.vault.media.holder.MediaAlbumAdapter;

public final class UnhideFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog progressDialog;
    public final VaultMediaActivity activity;
    /**
     * Entries to report in MultiModeDialog; when this list is empty, a success toast is shown
     * instead.
     */
    public final ArrayList existingSet;

    public UnhideFinishCoroutine(ProgressNotificationDialog progressDialog, VaultMediaActivity activity,
            ArrayList existingSet, Continuation $completion) {
        super(2, $completion);
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.existingSet = existingSet;
    }

    /**
     * Makes a fresh copy with the same dialog, activity and list for the new continuation; the
     * scope argument is not used.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        VaultMediaActivity vaultActivity = activity;
        ArrayList list = existingSet;
        return new UnhideFinishCoroutine(progressDialog, vaultActivity, list, continuation);
    }

    /**
     * Creates a copy and runs its body at once, returning Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        UnhideFinishCoroutine coroutine = (UnhideFinishCoroutine) create((CoroutineScope) object,
                (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ArrayList arrayList2 = existingSet;
        VaultMediaActivity vaultMediaActivity2 = activity;
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any UI is changed.
        ResultKt.throwOnFailure(object);
        try {
            progressDialog.dismissAndCancel();
            MediaAlbumAdapter mediaAdapter2 = vaultMediaActivity2.mediaAdapter;
            ArrayList albums;
            int i3;
            if (mediaAdapter2 != null && (albums = mediaAdapter2.selectedAlbums) != null) {
                i3 = albums.size();
            } else {
                i3 = 0;
            }
            // Example: with existingSet empty, 1 selected album gives the singular toast, while 0
            // or 3 selected albums give the plural one.
            if (!arrayList2.isEmpty()) {
                new MultiModeDialog(vaultMediaActivity2, arrayList2).show();
            } else if (i3 == 1) {
                String string = vaultMediaActivity2.getString(R.string.successfully_album_unhide);
                GalleryUtils.showToast(vaultMediaActivity2, string);
            } else {
                String string2 = vaultMediaActivity2.getString(R.string.successfully_albums_unhide);
                GalleryUtils.showToast(vaultMediaActivity2, string2);
            }
            MediaAlbumAdapter mediaAdapter3 = vaultMediaActivity2.mediaAdapter;
            // Stays null unless a binding is present, so the visibility calls on it are skipped
            // when there is none.
            FloatingActionButton mediaView = null;
            ArrayList pendingAlbums;
            // Only a non-null, empty item list takes this branch; a missing adapter or list goes
            // to the last else, like a non-empty list.
            if (mediaAdapter3 != null && (pendingAlbums = mediaAdapter3.items) != null
                    && pendingAlbums.isEmpty()) {
                MediaAlbumAdapter mediaAdapter4 = vaultMediaActivity2.mediaAdapter;
                ArrayList pendingAlbums2;
                if (mediaAdapter4 != null && (pendingAlbums2 = mediaAdapter4.items) != null
                        && pendingAlbums2.isEmpty()) {
                    AdLayoutBinding activityBinding = vaultMediaActivity2.activityBinding;
                    View view2;
                    if (activityBinding != null) {
                        view2 = activityBinding.footerLayout;
                    } else {
                        view2 = null;
                    }
                    // With nothing left to show, the footer is made visible and the call-to-action
                    // layout and floating button are hidden.
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    AdLayoutBinding activityBinding2 = vaultMediaActivity2.activityBinding;
                    if (activityBinding2 != null) {
                        ConstraintLayout ctaView = (ConstraintLayout) activityBinding2.ctaView;
                        if (ctaView != null) {
                            ViewExtensionsKt.hideLayout(ctaView);
                        }
                    }
                    AdLayoutBinding activityBinding3 = vaultMediaActivity2.activityBinding;
                    if (activityBinding3 != null) {
                        mediaView = (FloatingActionButton) activityBinding3.mediaView;
                    }
                    if (mediaView != null) {
                        mediaView.setVisibility(View.GONE);
                    }
                } else {
                    AdLayoutBinding activityBinding6 = vaultMediaActivity2.activityBinding;
                    View view3;
                    if (activityBinding6 != null) {
                        view3 = activityBinding6.footerLayout;
                    } else {
                        view3 = null;
                    }
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    AdLayoutBinding activityBinding7 = vaultMediaActivity2.activityBinding;
                    if (activityBinding7 != null) {
                        View constraintLayout = (ConstraintLayout) activityBinding7.ctaView;
                        if (constraintLayout != null) {
                            constraintLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    AdLayoutBinding activityBinding8 = vaultMediaActivity2.activityBinding;
                    if (activityBinding8 != null) {
                        mediaView = (FloatingActionButton) activityBinding8.mediaView;
                    }
                    if (mediaView != null) {
                        mediaView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Items remain, or there is no list: the footer is hidden and the call-to-action
                // layout and floating button are shown.
                AdLayoutBinding activityBinding4 = vaultMediaActivity2.activityBinding;
                View view4;
                if (activityBinding4 != null) {
                    view4 = activityBinding4.footerLayout;
                } else {
                    view4 = null;
                }
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                AdLayoutBinding activityBinding5 = vaultMediaActivity2.activityBinding;
                if (activityBinding5 != null) {
                    View constraintLayout2 = (ConstraintLayout) activityBinding5.ctaView;
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(View.VISIBLE);
                    }
                }
                AdLayoutBinding activityBinding9 = vaultMediaActivity2.activityBinding;
                if (activityBinding9 != null) {
                    mediaView = (FloatingActionButton) activityBinding9.mediaView;
                }
                if (mediaView != null) {
                    mediaView.setVisibility(View.VISIBLE);
                }
            }
            // The following steps run only if nothing above threw; an earlier exception skips them
            // all and leaves deleteInProgress true.
            vaultMediaActivity2.clearSelectionAndRefresh(true);
            vaultMediaActivity2.deleteInProgress = false;
            // Posted on the default EventBus, so any registered subscriber for DeleteEvent is
            // notified.
            org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteEvent());
            // Loading is turned off only when the activity has a pending sync.
            if (vaultMediaActivity2.pendingSync) {
                vaultMediaActivity2.showLoading(false);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
        return Unit.INSTANCE;
    }
}
