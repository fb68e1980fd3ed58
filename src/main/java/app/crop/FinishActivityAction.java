/*
 * A no-argument callback that closes the crop activity it holds and picks the closing path from
 * its mode; it always returns Unit.
 */
package app.crop;

import com.brarelor.crop.view.CropActivity;

import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    /**
     * Fixed at construction; CorruptedImageToastCoroutine passes 0.
     */
    public final int mode;
    public final CropActivity activity;

    public FinishActivityAction(CropActivity cropActivity, int i) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.mode = i;
        this.activity = cropActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CropActivity cropActivity = this.activity;
        int i = this.mode;
        // Mode 0 finishes through AdBaseActivity, any other mode finishes the activity directly.
        if (i == 0) {
            AdBaseActivity.finishActivity(cropActivity);
        } else {
            cropActivity.finish();
        }
        return unit;
    }
}
