/*
 * Action mode backed by an ActionBarContextView: title, subtitle and custom view calls pass
 * straight to that view, while menu events are relayed to the ActionModeCallback. It is also the
 * menu's callback, so item selections become onActionItemClicked2 calls and menu mode changes
 * re-run onPrepareActionMode2. The actionView, callback, context and menu fields must be set
 * before use, since most methods dereference them without checks.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import app.menu.MenuBuilder;
import app.menu.MenuBuilderCallback;

public final class SupportActionMode extends ActionMode2 implements MenuBuilderCallback {
    public ActionBarContextView actionView;
    public ActionModeCallback callback;
    public Context context;
    public boolean finished;
    public WeakReference customViewRef;
    public MenuBuilder menu;

    @Override
    public CharSequence getSubtitle() {
        return actionView.getSubtitle();
    }

    @Override
    public MenuInflater getMenuInflater() {
        Context viewContext = actionView.getContext();
        return new AlbumsHelper(viewContext);
    }

    @Override
    public void finish() {
        // The flag makes finish idempotent: onDestroyActionMode2 fires at most once however often
        // finish is called.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode2(this);
    }

    @Override
    public void setSubtitleRes(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionView.setSubtitle(subtitle);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return callback.onActionItemClicked2(this, menuItem);
    }

    @Override
    public void setTitleRes(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitleOptional(boolean n) {
        // Stored in the inherited field as well as pushed to the view, though isTitleOptional
        // reads the view's own field.
        titleOptional = n;
        actionView.setTitleOptional(n);
    }

    @Override
    public void setTitle(CharSequence title) {
        actionView.setTitle(title);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        androidx.appcompat.widget.Wja3o2vx62 presenter = actionView.Oooooo;
        if (presenter != null) {
            presenter.OooO0o0();
        }
    }

    @Override
    public void setCustomView(View view) {
        actionView.setCustomView(view);
        // Held weakly so the mode does not keep the view alive; passing null drops the reference.
        customViewRef = (view != null) ? new WeakReference(view) : null;
    }

    @Override
    public CharSequence getTitle() {
        return actionView.getTitle();
    }

    @Override
    public boolean isTitleOptional() {
        return actionView.o0ooOoO;
    }

    @Override
    public View getCustomView() {
        WeakReference customViewRef = this.customViewRef;
        // Null both when no view was set and when the referenced view has been collected.
        View view = (customViewRef != null) ? (View) customViewRef.get() : null;
        return view;
    }

    @Override
    public void invalidate() {
        MenuBuilder menu = this.menu;
        // The callback's boolean result is ignored; invalidate only asks the callback to refresh
        // the menu.
        callback.onPrepareActionMode2(this, menu);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }
}
