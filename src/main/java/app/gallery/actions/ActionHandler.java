/*
 * A one-argument Kotlin function object whose id picks a branch, though every branch does the same
 * work: the argument is cast to DataItem, checked for null, and Unit is returned with no other
 * effect. ACTION_3 and ACTION_4 are shared instances, and other ids are built through the public
 * constructor.
 */
package app.gallery.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.DataItem;

public final class ActionHandler extends Lambda implements Function1 {
    public static final ActionHandler ACTION_3 = new ActionHandler(3);
    public static final ActionHandler ACTION_4 = new ActionHandler(4);
    public final int id;

    public ActionHandler(int i) {
        super(1);
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DataItem throws ClassCastException here, before apply runs; id
        // 4 and any id above 3 take the default branch.
        switch (this.id) {
            case 0:
                apply((DataItem) obj);
                return Unit.INSTANCE;
            case 1:
                apply((DataItem) obj);
                return Unit.INSTANCE;
            case 2:
                apply((DataItem) obj);
                return Unit.INSTANCE;
            case 3:
                apply((DataItem) obj);
                return Unit.INSTANCE;
            default:
                apply((DataItem) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * A null dataItem throws from checkNotNullParameter with the name "it"; otherwise each branch
     * returns without effect.
     */
    public final void apply(DataItem dataItem) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(dataItem, "it");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dataItem, "it");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dataItem, "it");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dataItem, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter(dataItem, "it");
                return;
        }
    }
}
