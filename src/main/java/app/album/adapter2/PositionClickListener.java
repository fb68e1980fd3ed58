/*
 * Click function that passes a fixed position to SubAdapter's listener. invoke casts the argument
 * to a View, runs onClick and returns Unit, and both variant values do the same.
 */
package app.album.adapter2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionClickListener extends Lambda
implements Function1 {
    public final SubAdapter model;
    /**
     * Captured when the listener is created, so the listener receives the position the row had
     * then, not a live adapter position.
     */
    public final int position;
    public final int variant;

    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                // checkNotNullParameter throws if the clicked view is null, before the listener is
                // called.
                Intrinsics.checkNotNullParameter(view, "it");
                this.model.listener.invoke(this.position);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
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
                object = Unit.INSTANCE;
                break;
            }
            default: {
                object = (View)object;
                this.onClick((View)object);
                object = Unit.INSTANCE;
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
