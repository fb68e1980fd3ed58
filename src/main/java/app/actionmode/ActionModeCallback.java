/*
 * Callback an action mode drives: create and prepare receive its menu, item clicks are forwarded,
 * and destroy ends it.
 */
package app.actionmode;

import android.view.MenuItem;

import app.menu.MenuBuilder;

public interface ActionModeCallback {

    boolean onActionItemClicked2(ActionMode2 action, MenuItem item);

    boolean onCreateActionMode2(ActionMode2 mode, MenuBuilder menu);

    void onDestroyActionMode2(ActionMode2 mode);

    boolean onPrepareActionMode2(ActionMode2 mode, MenuBuilder menu);

}
