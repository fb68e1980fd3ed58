package app.album.adapter2;

import android.view.View;

import miretix.util2.MiretixEncoderUtil;
import app.lambda.LambdaBase;
import oOOO0O0O.oO00O.OooOOOO;

/**
 * Passes a fixed position to SubAdapter's listener. The position is captured at creation, so it is
 * only as current as the last bind.
 */
public final class PositionClickListener extends LambdaBase
implements oOOO0O0O.oO00OOoo.eyd3OXAZgV {
    public final SubAdapter model;
    public final int position;
    public final int variant;

    /**
     * Both variants behave the same, and only the listener is called.
     */
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                MiretixEncoderUtil.checkNotNullParam(view, "it");
                this.model.listener.invoke(this.position);
                break;
            }
            default: {
                MiretixEncoderUtil.checkNotNullParam(view, "it");
                this.model.listener.invoke(this.position);
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.variant;
        switch (mode) {
            case 0: {
                View view = (View)object;
                this.onClick(view);
                object = OooOOOO.HISPj7KHQ7;
                break;
            }
            default: {
                object = (View)object;
                this.onClick((View)object);
                object = OooOOOO.HISPj7KHQ7;
            }
        }
        return object;
    }

    public PositionClickListener(SubAdapter subAdapter, int position, int variant) {
        super(1);
        this.variant = variant;
        this.model = subAdapter;
        this.position = position;
    }
}
