/*
 * Supplies Function0 callbacks whose behaviour is fixed by the kind set in the constructor. The
 * two static instances are shared by every caller and hold no other state.
 */
package app.album.dialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument callbacks handed to MultiTypeDialog. SHEET returns without side effects;
 * ACTION launches DrawerSuspendAction on GalleryUtils.mediaScope to post a GalleryOwnerEvent.
 */
public final class DrawerMenuAction extends Lambda implements Function0 {
    public static final DrawerMenuAction SHEET = new DrawerMenuAction(0);
    public static final DrawerMenuAction ACTION = new DrawerMenuAction(1);
    /**
     * Only 0 is treated specially; any other value, not just 1, takes the launching path.
     */
    public final int kind;

    public DrawerMenuAction(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Outer and inner switches both test kind, so each outer case reduces to the inner one and
        // only kind 0 skips the launch.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        break;
                    default:
                        DrawerSuspendAction drawerSuspendAction = new DrawerSuspendAction(2, null);
                        // launch returns without waiting for the coroutine, and the Job it returns
                        // is not kept, so invoke returns Unit regardless of when the event is
                        // posted.
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, drawerSuspendAction);
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        break;
                    default:
                        DrawerSuspendAction drawerSuspendAction2 = new DrawerSuspendAction(2, null);
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, drawerSuspendAction2);
                        break;
                }
                return unit;
        }
    }
}
