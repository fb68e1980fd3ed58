package app.reminder;

import android.view.View;

/**
 * A hand-built view holder for a small layout: its root and four views, which the constructor's
 * kind names. Kind 10 is the permission explanation dialog (allow, close, description, title),
 * kind 11 the all-files permission dialog (about, allow, description, title); the four views are
 * also kept in order as first to fourth for the other layouts that use the holder.
 */
public final class PermissionDialogBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;
    public final Object btnAllow;
    public final Object permissionClose;
    public final Object aboutPermissionBtn;
    public final Object txtDescription;
    public final Object txtTitle;

    public PermissionDialogBinding(View root, Object first, Object second, Object third, Object fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
        this.btnAllow = kind == 11 ? second : kind == 10 ? first : null;
        this.permissionClose = kind == 10 ? second : null;
        this.aboutPermissionBtn = kind == 11 ? first : null;
        this.txtDescription = kind == 10 || kind == 11 ? third : null;
        this.txtTitle = kind == 10 || kind == 11 ? fourth : null;
    }

    public View getRoot() {
        return root;
    }
}
