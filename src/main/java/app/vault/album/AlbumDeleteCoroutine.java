package app.vault.album;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import app.binding2.AdLayoutBinding;
import app.dialog.ProgressNotificationDialog;
import app.gallery.event.PlayEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.util.MediaUtilsKt;
import app.vault.media.holder.MediaAlbumAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/* Finishes an album delete: closes the progress dialog, reports the result and refreshes the screen. */
public final class AlbumDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog $progressDialog;
    public final VaultMediaActivity activity;
    public final kotlin.jvm.internal.Ref.BooleanRef $scanState;

    /**
     * Holds the dialog, activity and scanState. create() copies all three into a new instance for
     * each continuation.
     */
    public AlbumDeleteCoroutine(ProgressNotificationDialog progressNotificationDialog, VaultMediaActivity vaultMediaActivity,
            kotlin.jvm.internal.Ref.BooleanRef scanState, Continuation continuation) {
        super(2, continuation);
        this.$progressDialog = progressNotificationDialog;
        this.activity = vaultMediaActivity;
        this.$scanState = scanState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumDeleteCoroutine(this.$progressDialog, this.activity, this.$scanState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AlbumDeleteCoroutine task = (AlbumDeleteCoroutine) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The dialog is closed first, before any toast or view change.
        this.$progressDialog.dismissAndCancel();
        app.concurrent.EventBus.getDefault().post(new PlayEvent());
        VaultMediaActivity vaultMediaActivity = this.activity;
        MediaAlbumAdapter mediaAdapter = vaultMediaActivity.mediaAdapter;
        ArrayList selectedItems;
        // The message is chosen from the selection as it stands before clearSelectionAndRefresh
        // below. Moving that call earlier would change which text appears. Exactly one selected
        // item gives the singular text. Zero, several, or a missing adapter or list give the
        // plural.
        if (mediaAdapter != null && (selectedItems = mediaAdapter.selectedItems) != null && selectedItems.size() == 1) {
            String string = vaultMediaActivity.getString(R.string.successfully_album_deleted);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(vaultMediaActivity, string);
        } else {
            String string2 = vaultMediaActivity.getString(R.string.successfully_albums_deleted);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(vaultMediaActivity, string2);
        }
        MediaAlbumAdapter mediaAdapter2 = vaultMediaActivity.mediaAdapter;
        ArrayList items;
        // 0 is View.VISIBLE and 8 is View.GONE. An empty list shows footerLayout, passes true to
        // setLayoutVisible for ctaView and hides the button. A non-empty list, or a missing
        // adapter or list, hides footerLayout and shows ctaView and the button.
        if (mediaAdapter2 != null && (items = mediaAdapter2.items) != null && items.isEmpty()) {
            AdLayoutBinding activityBinding = vaultMediaActivity.activityBinding;
            View footerLayout;
            if (activityBinding != null) {
                footerLayout = activityBinding.footerLayout;
            } else {
                footerLayout = null;
            }
            if (footerLayout != null) {
                MediaAlbumAdapter footerAdapter = vaultMediaActivity.mediaAdapter;
                ArrayList footerItems;
                int visibility;
                // In this branch the list is already empty, so this always yields 0.
                if (footerAdapter != null && (footerItems = footerAdapter.items) != null && footerItems.isEmpty()) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                footerLayout.setVisibility(visibility);
            }
            AdLayoutBinding activityBinding2 = vaultMediaActivity.activityBinding;
            if (activityBinding2 != null) {
                ConstraintLayout ctaView = (ConstraintLayout) activityBinding2.ctaView;
                if (ctaView != null) {
                    MediaAlbumAdapter ctaAdapter = vaultMediaActivity.mediaAdapter;
                    ArrayList ctaItems;
                    boolean empty;
                    if (ctaAdapter != null && (ctaItems = ctaAdapter.items) != null && ctaItems.isEmpty()) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    MediaUtilsKt.setLayoutVisible(ctaView, empty);
                }
            }
            AdLayoutBinding activityBinding3 = vaultMediaActivity.activityBinding;
            FloatingActionButton floatingActionButton;
            if (activityBinding3 != null) {
                floatingActionButton = (FloatingActionButton) activityBinding3.mediaView;
            } else {
                floatingActionButton = null;
            }
            if (floatingActionButton != null) {
                floatingActionButton.setVisibility(8);
            }
        } else {
            AdLayoutBinding activityBinding = vaultMediaActivity.activityBinding;
            View footerLayout;
            if (activityBinding != null) {
                footerLayout = activityBinding.footerLayout;
            } else {
                footerLayout = null;
            }
            if (footerLayout != null) {
                footerLayout.setVisibility(8);
            }
            AdLayoutBinding activityBinding2 = vaultMediaActivity.activityBinding;
            if (activityBinding2 != null) {
                View ctaView = (ConstraintLayout) activityBinding2.ctaView;
                if (ctaView != null) {
                    ctaView.setVisibility(0);
                }
            }
            AdLayoutBinding activityBinding3 = vaultMediaActivity.activityBinding;
            FloatingActionButton floatingActionButton;
            if (activityBinding3 != null) {
                floatingActionButton = (FloatingActionButton) activityBinding3.mediaView;
            } else {
                floatingActionButton = null;
            }
            if (floatingActionButton != null) {
                floatingActionButton.setVisibility(0);
            }
        }
        // The selection is cleared only after the toast and the view updates have read it.
        vaultMediaActivity.clearSelectionAndRefresh(true);
        vaultMediaActivity.deleteInProgress = false;
        // When OooooOO is set, ActivityCleanupCoroutine is launched on GalleryUtils.ioScope and
        // the loading indicator is not hidden here. When it is not set, the indicator is hidden
        // only if pendingSync is set.
        kotlin.jvm.internal.Ref.BooleanRef scanState = this.$scanState;
        if (scanState.element) {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCleanupCoroutine(vaultMediaActivity, null));
        }
        if (!scanState.element && vaultMediaActivity.pendingSync) {
            vaultMediaActivity.showLoading(false);
        }
        return Unit.INSTANCE;
    }
}
