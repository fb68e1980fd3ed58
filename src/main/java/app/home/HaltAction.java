/*
 * Defines ten shared zero-argument Kotlin function objects, ACTION_0 through ACTION_9, that differ
 * only in their index. Calling invoke always runs performAction and returns Unit. The index is
 * read only there: 3 ends the process with exit status 1, and every other value returns at once.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HaltAction extends Lambda implements Function0 {
    public final int index;

    public HaltAction(final int index) {
        // Arity 0 matches Function0.
        super(0);
        this.index = index;
    }

    /**
     * Each constant is a shared instance. An instance built with any index other than 3 does
     * nothing when invoked.
     */
    public static final HaltAction ACTION_0 = new HaltAction(0);
    public static final HaltAction ACTION_1 = new HaltAction(1);
    public static final HaltAction ACTION_2 = new HaltAction(2);
    public static final HaltAction ACTION_3 = new HaltAction(3);
    public static final HaltAction ACTION_4 = new HaltAction(4);
    public static final HaltAction ACTION_5 = new HaltAction(5);
    public static final HaltAction ACTION_6 = new HaltAction(6);
    public static final HaltAction ACTION_7 = new HaltAction(7);
    public static final HaltAction ACTION_8 = new HaltAction(8);
    public static final HaltAction ACTION_9 = new HaltAction(9);

    @Override
    public final Object invoke() {
        // All ten branches are the same, so the result here does not depend on the index.
        switch (this.index) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            case 3:
                performAction();
                return Unit.INSTANCE;
            case 4:
                performAction();
                return Unit.INSTANCE;
            case 5:
                performAction();
                return Unit.INSTANCE;
            case 6:
                performAction();
                return Unit.INSTANCE;
            case 7:
                performAction();
                return Unit.INSTANCE;
            case 8:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }

    // Only action 3 does anything: it terminates the process.
    public final void performAction() {
        switch (this.index) {
            case 3:
                System.exit(1);
                // System.exit does not return normally, so this throw only ends the branch without
                // falling into default.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                break;
        }
    }
}
