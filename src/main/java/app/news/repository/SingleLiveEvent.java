/*
 * A LiveData that delivers each set or posted value through at most one observer call. Both
 * setters raise a shared pending flag, and every wrapped observer consumes that flag atomically
 * before forwarding the value.
 */
package app.news.repository;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent extends MutableLiveData {
    public final AtomicBoolean BufferedPendingAiTopic = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // the observer is wrapped before it is registered: it gets a value only once per set or post
        super.observe(owner, value -> {
            // With two observers, only the first to run gets the value. An observer that
            // re-attaches later gets no stale value once the flag has been cleared.
            if (BufferedPendingAiTopic.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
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
