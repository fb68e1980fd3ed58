/*
 * Function1 singleton that turns an Activity into its screen event name by delegating to
 * GalleryUtils; a null argument makes the not-null check throw before the lookup.
 */
package app.splash;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class ActivityMapper extends Lambda implements Function1 {
    public static final ActivityMapper INSTANCE = new ActivityMapper(1);

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        Intrinsics.checkNotNullParameter(activity, "it");
        return GalleryUtils.getScreenEventName(activity);
    }

    public ActivityMapper(int i) {
        super(i);
    }
}
