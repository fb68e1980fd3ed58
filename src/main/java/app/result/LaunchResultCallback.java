package app.result;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What a screen does on back once GalleryUtils.checkLaunchMode finds it was not opened from a
 * notification or deep link (those go home instead): kind 26, the search screen, closes.
 */
public final class LaunchResultCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public LaunchResultCallback(Activity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
