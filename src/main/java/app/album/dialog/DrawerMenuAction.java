package app.album.dialog;

import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument callbacks handed to MultiTypeDialog. SHEET returns without side effects;
 * ACTION launches DrawerSuspendAction on GalleryUtils.mediaScope to post an OpenEvent.
 */
public final class DrawerMenuAction extends Lambda implements Function0 {
    public static final DrawerMenuAction SHEET = new DrawerMenuAction(0);
    public static final DrawerMenuAction ACTION = new DrawerMenuAction(1);
    public final int kind;

    public DrawerMenuAction(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both outer arms run the same inner switch, so only kind decides. 0 returns at once, and
        // any other value starts one coroutine per call.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        break;
                    default:
                        DrawerSuspendAction drawerSuspendAction = new DrawerSuspendAction(2, null);
                        oOOO0O0O.o0OOo000.BsUTWEAMAI.launch$default(GalleryUtils.mediaScope, null, null, drawerSuspendAction, 3);
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        break;
                    default:
                        DrawerSuspendAction drawerSuspendAction2 = new DrawerSuspendAction(2, null);
                        oOOO0O0O.o0OOo000.BsUTWEAMAI.launch$default(GalleryUtils.mediaScope, null, null, drawerSuspendAction2, 3);
                        break;
                }
                return unit;
        }
    }
}
