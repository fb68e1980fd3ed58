package app.aitools.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.text.holder2.IntHolder;

/**
 * The reminders tab's colour row: a tapped swatch (its colour resource) becomes the colour of the
 * next saved reminder.
 */
public final class ColorPickAction implements Function1<Object, Unit> {
    public final ReminderFragment fragment;

    public ColorPickAction(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object item) {
        fragment.selectedColorRes = ((IntHolder) item).value;
        return Unit.INSTANCE;
    }
}
