/*
 * Abstract RelativeLayout base for overlay views, passing only the context up.
 */
package app.editor;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseOverlayLayout extends RelativeLayout {
    public BaseOverlayLayout(Context context) {
        super(context);
    }
}
