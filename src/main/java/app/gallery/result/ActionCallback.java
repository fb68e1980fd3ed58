package app.gallery.result;

import app.permission.PermissionRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The confirm action of a permission explanation dialog (kind 12: the caller dialog's OK, kind 18:
 * the general permission dialog's): the permissions are asked for, or the app's settings page is
 * opened when the system will not ask again.
 */
public final class ActionCallback extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((PermissionRequester) owner).requestOrOpenSettings();
        return Unit.INSTANCE;
    }
}
