/*
 * A one-argument Kotlin function that writes its string into buttonView on TopicDetailsFragment's
 * static binding and returns Unit. It does nothing to the view while that binding is null.
 */
package app.topic.ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.HomeScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleSetter extends Lambda implements Function1 {

    public static final TitleSetter INSTANCE = new TitleSetter(1);
    public TitleSetter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String or null; any other type throws ClassCastException.
        String str = (String) obj;
        TextView textView = null;
        HomeScreenBinding binding = app.topic.TopicDetailsFragment.binding;
        if (binding != null) {
            textView = (AppCompatTextView) binding.buttonView;
        }
        if (textView != null) {
            textView.setText(str);
        }
        return Unit.INSTANCE;
    }
}
