/*
 * Callback with no arguments that sets a shared BooleanRef to true when invoked. CopyMediaLambda
 * passes one to ProgressNotificationDialog, holding the same ref as the import task. Both invoke
 * and setFlag switch on switching_field, yet every case, the default included, does the same
 * thing, so any value gives the same result. The write goes to the Ref's element field, so every
 * holder of that Ref object sees it. Nothing here ever resets it to false.
 */
package app.gallery.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FlagSetLambda extends Lambda implements Function0 {

    /**
     * Selector fixed at construction. Values 0 to 16, and any other value, all lead to the flag
     * being set.
     */
    public final int switching_field;
    /**
     * Shared mutable box; this class only ever writes true into it.
     */
    public final Ref.BooleanRef flagRef;

    public FlagSetLambda(Ref.BooleanRef flagRef, int switching_field) {
        super(0);
        this.switching_field = switching_field;
        this.flagRef = flagRef;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Each branch calls setFlag and returns Unit.INSTANCE, the value a Kotlin Function0
        // returning Unit yields.
        switch (this.switching_field) {
            case 0:
                setFlag();
                return unit;
            case 1:
                setFlag();
                return unit;
            case 2:
                setFlag();
                return unit;
            case 3:
                setFlag();
                return unit;
            case 4:
                setFlag();
                return unit;
            case 5:
                setFlag();
                return unit;
            case 6:
                setFlag();
                return unit;
            case 7:
                setFlag();
                return unit;
            case 8:
                setFlag();
                return unit;
            case 9:
                setFlag();
                return unit;
            case 10:
                setFlag();
                return unit;
            case 11:
                setFlag();
                return unit;
            case 12:
                setFlag();
                return unit;
            case 13:
                setFlag();
                return unit;
            case 14:
                setFlag();
                return unit;
            case 15:
                setFlag();
                return unit;
            case 16:
                setFlag();
                return unit;
            default:
                setFlag();
                return unit;
        }
    }

    public final void setFlag() {
        // Repeated calls are harmless; the flag simply stays true.
        switch (this.switching_field) {
            case 0:
                this.flagRef.element = true;
                return;
            case 1:
                this.flagRef.element = true;
                return;
            case 2:
                this.flagRef.element = true;
                return;
            case 3:
                this.flagRef.element = true;
                return;
            case 4:
                this.flagRef.element = true;
                return;
            case 5:
                this.flagRef.element = true;
                return;
            case 6:
                this.flagRef.element = true;
                return;
            case 7:
                this.flagRef.element = true;
                return;
            case 8:
                this.flagRef.element = true;
                return;
            case 9:
                this.flagRef.element = true;
                return;
            case 10:
                this.flagRef.element = true;
                return;
            case 11:
                this.flagRef.element = true;
                return;
            case 12:
                this.flagRef.element = true;
                return;
            case 13:
                this.flagRef.element = true;
                return;
            case 14:
                this.flagRef.element = true;
                return;
            case 15:
                this.flagRef.element = true;
                return;
            case 16:
                this.flagRef.element = true;
                return;
            default:
                this.flagRef.element = true;
                return;
        }
    }
}
