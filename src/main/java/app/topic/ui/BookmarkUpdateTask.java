/*
 * Coroutine body that applies a bookmark flag to a TopicReelFragment. It writes the flag into the
 * fragment's current text and marks two binding views selected or unselected to match. invoke
 * builds a fresh instance through create and runs invokeSuspend once with Unit. The body never
 * suspends, so it finishes synchronously and returns Unit.
 */
package app.topic.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BookmarkUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Both fields are copied into each new instance made by create, so every run applies the same
     * fragment and flag.
     */
    public final TopicReelFragment article;
    public final boolean bookmarked;

    public BookmarkUpdateTask(TopicReelFragment article, boolean bookmarked, Continuation completion) {
        super(2, completion);
        this.article = article;
        this.bookmarked = bookmarked;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a CoroutineScope for the cast to pass, though create does not read it.
        BookmarkUpdateTask task = (BookmarkUpdateTask) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        return new BookmarkUpdateTask(this.article, this.bookmarked, completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any view is touched.
        ResultKt.throwOnFailure(p0);
        View view = null;
        TopicReelFragment fragment = this.article;
        ProcessedText text = fragment.text;
        boolean isBookmarked = this.bookmarked;
        if (text != null) {
            text.setBookMarked(isBookmarked);
        }
        TopicReelBinding binding = fragment.binding;
        // If the binding or albumType is null, view1 stays null and no selection is applied.
        View view1 = (binding == null || (view1 = binding.albumType) == null) ? view : view1;
        if (view1 != null) {
            view1.setSelected(isBookmarked);
        }
        TopicReelBinding binding1 = fragment.binding;
        // view starts as null, so a missing binding or count view skips the second update.
        if (binding1 != null && (view = (AppCompatTextView) binding1.count) != null) {
            view.setSelected(isBookmarked);
        }
        return Unit.INSTANCE;
    }
}
