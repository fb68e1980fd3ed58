/*
 * Ends an animation by making the target activity's recycler lay itself out again and posting a
 * TapEvent on the shared EventBus. The target is cast to the activity type its kind implies, so a
 * mismatched pair fails with ClassCastException.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import app.concurrent.EventBus;
import app.gallery.event.TapEvent;
import app.ui.binding2.NewsListBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Animator listener shared by many targets; {@code kind} selects how the target is handled. Kinds
 * 14 and 15 (the end of a pinch zoom on the favourites and colour-search grids) stand here; the
 * others wait in pending/ as AnimatorEndDispatcher2.
 */
public final class AnimatorEndDispatcher extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object obj = this.target;
        switch (this.kind) {
            case 14:
                // Throws if the animator is null, as a Kotlin non-null parameter would.
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                NewsListBinding newsListBinding = ((FavoriteActivity) obj).binding;
                // A null binding means the activity's lateinit property was never set;
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                if (newsListBinding != null) {
                    newsListBinding.listRecycler.requestLayout();
                    EventBus.getInstance().post(new TapEvent());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 15:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                ((SearchPhotoColorActivity) obj).binding.recyclerView.requestLayout();
                // Posted after requestLayout, so the layout request is already queued when
                // subscribers run.
                EventBus.getInstance().post(new TapEvent());
                return;
            // Any other kind only runs the adapter's default end handling.
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
