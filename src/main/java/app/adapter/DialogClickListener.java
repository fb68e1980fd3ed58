/*
 * Routes a dialog click, with its dialog and button index, to a static method on h4, jb or te
 * picked by kind.
 */
package app.adapter;

import android.content.DialogInterface;
import android.net.Uri;

import com.applovin.impl.h4;
import com.applovin.impl.jb;
import com.applovin.impl.te;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must hold a Uri for kind 0, a Runnable for kind 1 and a te otherwise, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                h4.R7N8DF4OVS( (Uri) target, dialog, which);
                break;
            case 1:
                jb.BsUTWEAMAI( (Runnable) target, dialog, which);
                break;
            default:
                te.HISPj7KHQ7((te) target, dialog, which);
        }
    }
}
