/*
 * A Function2 that stores one deferred composable call, chosen by $type, and replays it when
 * invoked with a composer and flags. Type 0 forwards the two stored arguments to
 * ComposableLambda.invokeTwo. Type 1 calls CompositionLocals.provide with an owner, provided
 * values and content. Any other type redraws the activity's resultImage with a bitmap and a
 * modifier. Each path builds its changed bits from the stored changed field, so the incoming flags
 * never change them.
 */
package app.encoder.compose;

import android.graphics.Bitmap;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import app.alignment.LayoutModifier;
import app.compose.internal.Composer;
import app.compose.internal.IndicatorRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.callbacks3.CompositionLocals;
import app.locals.ProvidedValues;
import app.media.actions.LayoutNodeOwner;

public final class ComposableWrapper extends Lambda implements Function2 {
    public final int $type;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final int changed;

    public ComposableWrapper(int changed, int type, Object receiver, Object arg1, Object arg2) {
        super(2);
        this.$type = type;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = changed;
    }

    public final void content(Composer composer, int flags) {
        switch (this.$type) {
            case 0:
                ((ComposableLambda) this.receiver).invokeTwo(this.arg1, this.arg2, composer, IndicatorRenderer.updateChangedFlags(this.changed) | 1);
                return;
            case 1:
                CompositionLocals.provide((LayoutNodeOwner) this.receiver, (ProvidedValues) this.arg1, (Function2) this.arg2, composer, IndicatorRenderer.updateChangedFlags(this.changed | 1));
                return;
            default:
                ((AiToolsResultSaveActivity) this.receiver).resultImage((Bitmap) this.arg1, (LayoutModifier) this.arg2, composer, IndicatorRenderer.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        switch (this.$type) {
            case 0:
                content((Composer) composer, ((Number) flags).intValue());
                return unit;
            case 1:
                content((Composer) composer, ((Number) flags).intValue());
                return unit;
            default:
                content((Composer) composer, ((Number) flags).intValue());
                return unit;
        }
    }
}
