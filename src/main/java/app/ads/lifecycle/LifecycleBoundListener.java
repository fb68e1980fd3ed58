/*
 * Ties a ClickHandler's attach and detach calls to a LifecycleOwner, with a manual suspend that
 * overrides the lifecycle. Start and stop events attach and detach the handler unless suspended.
 * Resume and pause only toggle the handler's camera resumed flag, and destroy removes every item
 * the handler holds. suspend, resume, start, stop, destroy and the item accessors share one lock,
 * so the paused flag and the handler's attach state change together.
 */
package app.ads.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ClickHandler;
import app.camera.Camera;
import app.camera.CameraInfo;
import app.resource.close.Measurer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleObserver;
import app.lifecycle.LifecycleOwner;
import app.lifecycle.LifecycleRef;
import app.lifecycle.LifecycleState;
import app.lifecycle.OnLifecycleEvent;

public final class LifecycleBoundListener implements LifecycleObserver, Camera {
    public final Object lock = new Object();
    public boolean paused = false;
    public final LifecycleOwner owner;
    public final ClickHandler listener;

    public LifecycleBoundListener(LifecycleOwner owner, ClickHandler listener) {
        this.owner = owner;
        this.listener = listener;
        // Matches the handler to the owner's current state before observing. For example, an owner
        // already RESUMED compares above STARTED, so the handler attaches at once instead of
        // waiting for the next ON_START.
        if (((LifecycleRef) owner.getLifecycle()).state.compareTo(LifecycleState.STARTED) >= 0) {
            listener.attach();
        } else {
            listener.detach();
        }
        owner.getLifecycle().addObserver(this);
    }

    @Override // app.camera.Camera
    public final CameraInfo getCameraInfo() {
        return this.listener.cameraInfo;
    }

    public final void resume() {
        synchronized (this.lock) {
            if (this.paused) {
                this.paused = false;
                LifecycleOwner owner = this.owner;
                // Re-attaches only when the owner is started; otherwise the next ON_START does it,
                // since paused is now false.
                if (((LifecycleRef) owner.getLifecycle()).state.isAtLeast(LifecycleState.STARTED)) {
                    onStart(owner);
                }
            }
        }
    }

    public final void suspend() {
        synchronized (this.lock) {
            if (!this.paused) {
                // Detach first: onStop does nothing once paused is set.
                LifecycleOwner lifecycleOwner = this.owner;
                onStop(lifecycleOwner);
                this.paused = true;
            }
        }
    }

    public final List getItems() {
        List unmodifiableList;
        synchronized (this.lock) {
            // The read-only wrapper is built under the lock, but callers read it after the lock is
            // released.
            unmodifiableList = Collections.unmodifiableList(this.listener.getItems());
        }
        return unmodifiableList;
    }

    public final boolean containsItem(Measurer item) {
        boolean contains;
        synchronized (this.lock) {
            contains = this.listener.getItems().contains(item);
        }
        return contains;
    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        synchronized (this.lock) {
            ClickHandler clickHandler = this.listener;
            // Passes the handler's own item list to removeItems, so every item it currently holds
            // is removed.
            clickHandler.removeItems((ArrayList) clickHandler.getItems());
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        // Runs without the lock and ignores paused, so a suspended listener still tracks the
        // resumed flag.
        this.listener.camera.setResumed(false);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        this.listener.camera.setResumed(true);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleOwner owner) {
        synchronized (this.lock) {
            if (!this.paused) {
                this.listener.attach();
            }
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        synchronized (this.lock) {
            if (!this.paused) {
                this.listener.detach();
            }
        }
    }
}
