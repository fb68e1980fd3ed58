/*
 * Coroutine body that applies a captured bookmark flag to a ReelFragment. It writes the flag onto
 * the fragment's current news item, then sets the binding's back button and title views selected
 * or not to match. create copies the captured fragment and flag into a fresh instance for each
 * run, and invoke builds that instance and runs its body once. The body never suspends, so it
 * finishes in one step and yields Unit.
 */
package app.image;

import android.view.View;

import app.continuation.SuspendContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.layoutbinding.SettingsBinding;
import app.scope.WorkScope;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

public final class BookmarkSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReelFragment owner;
    public final boolean $newBookmarkState;

    public BookmarkSuspendLambda(ReelFragment $owner, boolean $newBookmarkState, SuspendContinuation $completion) {
        super(2, $completion);
        this.owner = $owner;
        this.$newBookmarkState = $newBookmarkState;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation completion) {
        return new BookmarkSuspendLambda(this.owner, this.$newBookmarkState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance per call binds the given continuation to this run, keeping the captured
        // fields shared only by value.
        BookmarkSuspendLambda lambda = (BookmarkSuspendLambda) this.create((WorkScope) p1, (SuspendContinuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure($result);
        ReelFragment fragment = this.owner;
        ProcessedText processedText = fragment.newsItem;
        boolean newBookmarkState = this.$newBookmarkState;
        if (processedText != null) {
            processedText.setBookMarked(newBookmarkState);
        }

        // Each view is fetched from fragment.binding anew and skipped when the binding or view is
        // null. When the layout is gone, only the news item changes.
        SettingsBinding settingsBinding = fragment.binding;
        View selectedView = settingsBinding != null ? settingsBinding.backButton : null;
        if (selectedView != null) {
            selectedView.setSelected(newBookmarkState);
        }

        SettingsBinding settingsBinding2 = fragment.binding;
        selectedView = settingsBinding2 != null ? settingsBinding2.titleText : null;
        if (selectedView != null) {
            selectedView.setSelected(newBookmarkState);
        }

        return Unit.INSTANCE;
    }
}
