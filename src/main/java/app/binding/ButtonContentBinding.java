/*
 * Pairs an AppCompatButton with an EditorToolbarBinding for one layout; of the three constructor
 * arguments, only those two are kept.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.EditorToolbarBinding;

public final class ButtonContentBinding {
    public final AppCompatButton button;
    public final EditorToolbarBinding content;

    public ButtonContentBinding(ConstraintLayout rootView, AppCompatButton button, EditorToolbarBinding content) {
        this.button = button;
        this.content = content;
    }
}
