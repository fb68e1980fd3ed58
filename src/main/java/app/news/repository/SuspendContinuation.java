/*
 * Resumption state for NewsRepository.fetchNews. invokeSuspend saves the resumed result, sets the
 * top bit of label, and calls fetchNews again with itself as the continuation.
 */
package app.news.repository;

import app.async.Resumable;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendContinuation extends SuspendLambda {
    public final NewsRepository outer;
    public Object result;
    public int label;

    public SuspendContinuation(NewsRepository newsRepository, Resumable $completion) {
        super($completion);
        this.outer = newsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        label |= Integer.MIN_VALUE;
        result = $result;
        return outer.fetchNews(null, this);
    }
}
