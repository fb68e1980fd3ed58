package app.gallery.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewConfiguration;

import app.animation3.AnimationModule;
import app.common.ActivityHelper;
import app.common.NoResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.belvinix.presentation.welraTro.activities.WelraTroActivity;

/**
 * Zero-argument factory. The mode picks which value, derived from the context, invoke returns.
 * These are the modes of the screens that enter the build after the start set; the preference
 * stores are ContextValueProvider.
 */
public final class ContextValueProvider2 extends Lambda implements Function0 {
    public final Context context;
    public final int mode;

    public ContextValueProvider2(Context context, int i) {
        super(0);
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 2:
                Integer numValueOf = Integer.valueOf(ViewConfiguration.get(this.context).getScaledMinimumFlingVelocity());
                Integer numValueOf2 = Integer.valueOf(ViewConfiguration.get(this.context).getScaledMaximumFlingVelocity());
                // Pair of minimum and maximum fling velocity, scaled for screen density.
                return new ActivityHelper(numValueOf, numValueOf2);
            case 3:
                return new AnimationModule(this.context);
            default:
                return null;
        }
    }
}
