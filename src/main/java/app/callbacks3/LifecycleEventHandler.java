/*
 * Reacts to a lifecycle owner's events for a composition session. Creation starts a coroutine,
 * start releases waiting continuations, stop marks the session stopped and destroy cancels it. The
 * resume queue behind resumeHolder and the session's stopped flag are each changed only under
 * their own lock.
 */
package app.callbacks3;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.compose.internal.ResumeHolder;
import app.compose.internal.ResumeQueue;
import app.compose.internal.Session;
import app.coroutines.dispatch.ContextScope;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleObserver;
import app.lifecycle.LifecycleOwner;
import app.refs.ObjectRef;

import java.util.List;

public final class LifecycleEventHandler implements LifecycleObserver {
    public final CoroutineScope scope;
    public final ResumeHolder resumeHolder;
    public final Session sessionHolder;
    public final ObjectRef objectRef;
    public final View view;

    public LifecycleEventHandler(ContextScope contextScope, ResumeHolder resumeHolder, Session session, ObjectRef objectRef, View view) {
        this.scope = contextScope;
        this.resumeHolder = resumeHolder;
        this.sessionHolder = session;
        this.objectRef = objectRef;
        this.view = view;
    }

    @Override // app.lifecycle.LifecycleObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        Continuation continuation = null;
        switch (lifecycleEvent) {
            case ON_CREATE:
                // UNDISPATCHED runs the new coroutine on the caller's thread up to its first
                // suspension, so that part runs before launch returns.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new LifecycleCoroutine(this.objectRef, this.sessionHolder, lifecycleOwner, this, this.view, null));
                return;
            case ON_START:
                ResumeHolder resumeHolder = this.resumeHolder;
                // A null holder skips the queue step, but the session check below still runs.
                if (resumeHolder != null) {
                    ResumeQueue resumeQueue = resumeHolder.queue;
                    synchronized (resumeQueue.lock) {
                        boolean z = true;
                        // This takes the same lock a second time, which Java monitors allow.
                        synchronized (resumeQueue.lock) {
                            z = resumeQueue.resumed;
                        }
                        // The queue is released only once. The first start swaps the lists so that
                        // resumeQueue.pending points at the other list, marks the queue resumed,
                        // resumes each continuation from the old pending list while still holding
                        // the lock, and then empties that list.
                        if (!z) {
                            List list = resumeQueue.pending;
                            resumeQueue.pending = resumeQueue.running;
                            resumeQueue.running = list;
                            resumeQueue.resumed = true;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) list.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            list.clear();
                        }
                    }
                }
                Session session = this.sessionHolder;
                // A continuation is handed back only when an earlier ON_STOP marked the session
                // stopped. It is taken under the lock but resumed after the lock is released.
                synchronized (session.lock) {
                    if (session.stopped) {
                        session.stopped = false;
                        continuation = session.takeContinuation();
                    }
                }
                if (continuation != null) {
                    continuation.resumeWith(Unit.INSTANCE);
                    return;
                }
                return;
            case ON_STOP:
                Session session2 = this.sessionHolder;
                synchronized (session2.lock) {
                    session2.stopped = true;
                    return;
                }
            case ON_DESTROY:
                this.sessionHolder.cancel();
                return;
            default:
                return;
        }
    }
}
