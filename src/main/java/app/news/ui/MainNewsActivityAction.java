/*
 * Bundles five no-argument actions of the main news screen into one Function0, and the index fixed
 * at construction selects what invoke does. Index 0 hides the progress overlay, 1 shows it, 2
 * relaunches the home screen, and 3 finishes the activity. Any other value runs a launch-source
 * check that is handed an index-3 action as its callback.
 */
package app.news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.gallery.task.GalleryUtils;
import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Several no-argument actions of the main news screen; the index picks the action.
public final class MainNewsActivityAction extends Lambda implements Function0 {
    /**
     * Set once in the constructor; every value outside 0 to 3 falls through to the launch-source
     * check.
     */
    public final int index;
    public final MainNewsActivity activity;

    public MainNewsActivityAction(
            MainNewsActivity mainNewsActivity,
            int i) {
        // Arity 0 for Lambda matches Function0, which takes no arguments.
        super(0);
        this.index = i;
        this.activity = mainNewsActivity;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        // Every branch, default included, calls performAction and returns Unit, so the switch only
        // forwards to it.
        switch (index) {
            case 0:
                this.performAction();
                return unit;
            case 1:
                this.performAction();
                return unit;
            case 2:
                this.performAction();
                return unit;
            case 3:
                this.performAction();
                return unit;
            default:
                this.performAction();
                return unit;
        }
    }

    public final void performAction() {
        int i = this.index;
        MainNewsActivity activity = this.activity;
        switch (i) {
            case 0:
                final RelativeLayout root = (RelativeLayout) activity.getBinding().progressBinding.root;
                // 8 is View.GONE, so the overlay also gives up its layout space; case 1 sets 0,
                // View.VISIBLE.
                root.setVisibility(8);
                return;
            case 1:
                final RelativeLayout root2 = (RelativeLayout) activity.getBinding().progressBinding.root;
                root2.setVisibility(0);
                return;
            case 2:
                final Intent launchIntent = GalleryUtils.getLaunchIntent(activity, GalleryUtils.getStringRes(activity, R.string.ACTIVITY_HOME));
                // When no launch intent is resolved, nothing is started and the activity stays
                // open.
                if (launchIntent != null) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    launchIntent.setFlags(268468224);
                    activity.startActivity(launchIntent);
                    return;
                }
                return;
            case 3:
                activity.finish();
                return;
            default:
                final Intent intent = activity.getIntent();
                // The new action with index 3 finishes this activity when invoked, so the screen
                // closes only if checkLaunchSource invokes it.
                GalleryUtils.checkLaunchSource(activity, intent, new MainNewsActivityAction(activity, 3));
        }
    }
}
