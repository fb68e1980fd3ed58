/*
 * Abstract contract for a contextual action mode: subclasses supply the title, subtitle, custom
 * view and menu, and finish or invalidate the mode, while the two public fields are the only state
 * held here.
 */
package app.actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionMode2 {
    /**
     * Free slot for caller data; nothing in this class reads it.
     */
    public Object tag;
    public boolean titleOptional;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setSubtitleRes(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptional(boolean z);

    public abstract void setTitleRes(int i);
}
