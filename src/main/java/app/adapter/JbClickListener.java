/*
 * Forwards a dialog click, along with the stored jb target, the dialog and the button index, to
 * one of two static jb methods chosen by kind.
 */
package app.adapter;

import android.content.DialogInterface;

import com.applovin.impl.jb;

public final class JbClickListener implements DialogInterface.OnClickListener {
    public final jb target;
    public final int kind;

    public JbClickListener(jb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                jb.Wja3o2vx62(target, dialog, which);
                break;
            // Every kind except 0 lands here.
            default:
                jb.HISPj7KHQ7(target, dialog, which);
                break;
        }
    }
}
