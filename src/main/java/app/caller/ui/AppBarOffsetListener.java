/*
 * Reacts to an AppBarLayout being scrolled, choosing the behaviour by kind. Kind 0 hands the
 * offset to a new CallEndOffsetListener for a CallEndActivity target. Any other kind fades the
 * bottom layout of a HomeScreenBinding target as the app bar collapses.
 */
package app.caller.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.binding2.HomeScreenBinding;
import com.example.demoapp.caller.activity.CallEndActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;


public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Selects the branch in onOffsetChanged; target must be a CallEndActivity when this is 0 and a
     * HomeScreenBinding otherwise, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AppBarOffsetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A new CallEndOffsetListener is built on each offset change and used once.
                new CallEndOffsetListener((CallEndActivity) target).onOffsetChanged(appBarLayout, verticalOffset);
                return;
            default:
                HomeScreenBinding removeJunkBinding = (HomeScreenBinding) target;
                int idleState = RemoveJunkActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(removeJunkBinding, "$this_apply");
                int totalScrollRange = removeJunkBinding.appBarLayout.getTotalScrollRange();
                // Alpha falls linearly from 1 at offset 0 toward 0 as the offset reaches the full
                // scroll range; for example, with a range of 200 and an offset of -50, alpha is 1
                // - 50/200 = 0.75.
                removeJunkBinding.bottomLayout.setAlpha(1.0f - (((float) Math.abs(verticalOffset)) / ((float) totalScrollRange)));
                return;
        }
    }
}
