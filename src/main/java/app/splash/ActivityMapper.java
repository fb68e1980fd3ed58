package app.splash;

import android.app.Activity;

import app.functions.Function1;
import app.lambda.LambdaBase;
import miretix.util2.MiretixEncoderUtil;
import app.utils.AppUtilsKt;

/**
 * Maps an Activity to its screen event name. A null argument fails the parameter check before the
 * lookup.
 */
public final class ActivityMapper extends LambdaBase implements Function1 {
    public static final ActivityMapper INSTANCE = new ActivityMapper(1);

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        MiretixEncoderUtil.checkNotNullParam(activity, "it");
        return AppUtilsKt.getScreenEventName(activity);
    }

    public ActivityMapper(int i) {
        super(i);
    }
}
