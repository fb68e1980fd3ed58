/*
 * Holds the views of a list screen as final fields: a title text, a content column, a frame
 * container, a recycler and a nested toolbar binding. The constructor only copies its arguments
 * and does no lookup or inflation.
 */
package app.ui.binding2;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.EditorToolbarBinding;

public final class ContentListBinding {
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat contentLayout;
    public final FrameLayout containerFrame;
    public final RecyclerView itemRecycler;
    public final EditorToolbarBinding toolbarBinding;

    public ContentListBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, LinearLayoutCompat contentLayout, FrameLayout containerFrame, RecyclerView itemRecycler, EditorToolbarBinding toolbarBinding, int i) {
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.containerFrame = containerFrame;
        this.itemRecycler = itemRecycler;
        this.toolbarBinding = toolbarBinding;
    }
}
