/*
 * Coroutine body run after media items are moved in the full-screen viewer. It refreshes the
 * native ad when the overlay is visible, posts a SelectEvent on the shared EventBus and shows a
 * success toast. Then it either refreshes the adapter and the current item info or, when no items
 * remain, refreshes the adapter and calls hideToast. It ends by hiding the separator view.
 * initialPos is carried into each new instance by create.
 */
package app.editor.actions;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.binding3.MainViews;
import app.concurrent.EventBus;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.ui.FullMediaAdapter;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class MoveItemsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaFullScreenActivity this$0;
    public final int initialPos;

    public MoveItemsTask(int i, MediaFullScreenActivity mediaFullScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaFullScreenActivity;
        this.initialPos = i;
    }

    @Override
    @NotNull
    public final Continuation create(Object value, @NotNull Continuation completion) {
        return new MoveItemsTask(this.initialPos, this.this$0, completion);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MoveItemsTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        ArrayList arrayList;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Visibility 0 is View.VISIBLE, so the ad refresh happens only while the overlay is shown;
        // a null binding skips the check.
        if (this.this$0.binding != null) {
            MainViews binding = this.this$0.binding;
            Intrinsics.checkNotNull(binding);
            RelativeLayout relAdView = (RelativeLayout) binding.overlayContainer;
            Intrinsics.checkNotNullExpressionValue(relAdView, "relAdView");
            if (relAdView.getVisibility() == 0) {
                this.this$0.showNativeAdIfNeeded();
            }
        }
        // The event is posted before the list is inspected, so subscribers hear of the move
        // whether or not items remain.
        EventBus.getInstance().post(new SelectEvent());
        MediaFullScreenActivity mediaFullScreenActivity = this.this$0;
        String string = mediaFullScreenActivity.getString(R.string.items_moved_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(mediaFullScreenActivity, string);
        FullMediaAdapter fullMediaAdapter = this.this$0.galleryData;
        // Taken when the adapter has a list with at least one item. For example, moving 3 of 5
        // items leaves 2 and lands here, while moving all 5 leaves an empty list and goes to the
        // else branch. An initialPos of -1 skips notifyDataSetChanged but still updates the
        // current item info.
        if (fullMediaAdapter != null && (arrayList = fullMediaAdapter.mediaList) != null && !arrayList.isEmpty()) {
            if (this.initialPos != -1) {
                try {
                    FullMediaAdapter fullMediaAdapter2 = this.this$0.galleryData;
                    if (fullMediaAdapter2 != null) {
                        fullMediaAdapter2.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    System.out.println((Object) e.getMessage());
                }
            }
            this.this$0.updateCurrentItemInfo();
        } else {
            FullMediaAdapter fullMediaAdapter3 = this.this$0.galleryData;
            if (fullMediaAdapter3 != null) {
                fullMediaAdapter3.notifyDataSetChanged();
            }
            this.this$0.hideToast();
        }
        MainViews binding2 = this.this$0.binding;
        FrameLayout frameLayout = binding2 != null ? (FrameLayout) binding2.separatorView : null;
        if (frameLayout != null) {
            // 8 is View.GONE, so the separator stops taking layout space; a null binding leaves
            // nothing to hide.
            frameLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
