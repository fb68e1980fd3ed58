/*
 * Reports an owner's start and stop to the shared PermissionDialogBinding as active or inactive.
 * On destroy it tears down everything the binding keeps for that owner's observer.
 */
package app.ads.lifecycle;

import java.util.Map;
import java.util.Set;

import app.reminder.PermissionDialogBinding;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleObserver;
import app.lifecycle.LifecycleOwner;
import app.lifecycle.OnLifecycleEvent;

public final class ScopedLifecycleObserver implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final PermissionDialogBinding helper;

    public ScopedLifecycleObserver(LifecycleOwner owner, PermissionDialogBinding helper) {
        this.owner = owner;
        this.helper = helper;
    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        synchronized (this.helper.lock) {
            // If the binding holds no observer for this owner, destroy leaves all of its maps
            // untouched.
            ScopedLifecycleObserver observer = this.helper.getObserver(owner);
            if (observer != null) {
                this.helper.setInactive(owner);
                // Removes each entry whose key belongs to this observer before removing the
                // observer's key set, because that set is the only list of those keys.
                for (LifecycleKey key : (Set<LifecycleKey>) ((Map) this.helper.keysByObserver).get(observer)) {
                    ((Map) this.helper.entriesByKey).remove(key);
                }
                ((Map) this.helper.keysByObserver).remove(observer);
                // Unregisters from the observer's own owner so no further events reach it.
                observer.owner.getLifecycle().removeObserver(observer);
            }
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleOwner owner) {
        this.helper.setActive(owner);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        this.helper.setInactive(owner);
    }
}
