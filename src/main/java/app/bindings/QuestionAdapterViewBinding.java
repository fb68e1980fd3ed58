/*
 * Inflates one vault_question_item row and keeps its root layout and its text view; the static
 * inflate is the only way to build one.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** Binding of vault_question_item: one recovery question in the question spinner. */
public final class QuestionAdapterViewBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView textView;

    private QuestionAdapterViewBinding(LinearLayoutCompat root, AppCompatTextView textView) {
        this.root = root;
        // rootView and root hold the same object under two names.
        this.rootView = root;
        this.textView = textView;
    }

    public static QuestionAdapterViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.vault_question_item, parent, false);
        // The cast requires the layout's root element to be a LinearLayoutCompat, or a
        // ClassCastException is thrown; textView is passed on as findViewById returns it.
        return new QuestionAdapterViewBinding((LinearLayoutCompat) view, view.findViewById(R.id.textView));
    }
}
