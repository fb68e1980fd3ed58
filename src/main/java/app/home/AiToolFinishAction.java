/*
 * Runs one of two end-of-screen actions as a Function0. Release 0 finishes the AiToolActivity. Any
 * other value passes the activity's launch intent to GalleryUtils.checkLaunchSource, together with
 * a new release-0 instance as the callback.
 */
package app.home;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

public final class AiToolFinishAction extends Lambda implements Function0 {
    public final AiToolActivity activity;
    /**
     * Both outer branches switch on this value again, so the result depends only on whether it is
     * 0.
     */
    public final int release;

    public AiToolFinishAction(AiToolActivity activity, int release) {
        super(0);
        this.release = release;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (release) {
            case 0:
                switch (release) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        Intent intent = activity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        // The callback passed on is the release-0 variant, so running it finishes
                        // the activity and does not start another launch-source check.
                        GalleryUtils.checkLaunchSource(activity, intent, new AiToolFinishAction(activity, 0));
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (release) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        Intent intent = activity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        GalleryUtils.checkLaunchSource(activity, intent, new AiToolFinishAction(activity, 0));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
