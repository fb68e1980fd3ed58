package app.news.repository;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ai.avatar.adapter.ActionDispatcher;
import app.camera.LambdaAdapter;
import androidx.lifecycle.MutableLiveData;
import app.livedata.Invocable;
import app.livedata.LifecycleHost;
import kotlin.jvm.internal.Intrinsics;

/**
 * The flag is raised on every set and post before the superclass dispatches, so it is already true
 * when the wrapped observer runs.
 */
public final class SingleLiveEvent extends MutableLiveData {
    public final AtomicBoolean BufferedPendingAiTopic = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleHost owner, Invocable observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // the observer is wrapped before it is registered
        ActionDispatcher actionDispatcher = new ActionDispatcher(15, this, observer);


        Invocable invocable = new LambdaAdapter(8, actionDispatcher);
        super.observe(owner, invocable);
    }

    @Override
    public final void postValue(Object obj) {
        this.BufferedPendingAiTopic.set(true);
        super.postValue(obj);
    }

    @Override
    public final void setValue(Object obj) {
        this.BufferedPendingAiTopic.set(true);
        super.setValue(obj);
    }
}
