/*
 * Holds two loosely typed fields, source and state, whose meaning depends on the constructor and
 * method used. As a Supplier, it lazily caches the value of a wrapped Supplier. With kind 3, it
 * tracks a connection state over an ArrayList. It can also answer picks through a ChannelCore, or
 * lazily fetch a picker from a PickerFactory. Each method casts source to the type it needs, so
 * calling a method on an instance built for another use throws ClassCastException.
 */
package app.balancer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.billing.GalleryDatabaseProvider;
import app.callbacks2.AnalyticsSetup;
import app.channel.CacheKey;
import app.channel.CallOptions;
import app.channel.ConnState;
import app.channel.Resolver;
import kotlin.jvm.internal.Intrinsics;
import app.media.tasks.BitmapUtilsKt;
import app.picker.PickerFactory;
import app.picker.SubchannelPicker;
import app.supplier.Supplier;
import app.task4.ChannelCore;
import app.task4.PickArgs;
import app.task4.PickCache;
import app.task4.PickResult;
import app.task4.ResolveTask;

public final class BalancerState implements Supplier {

    public BalancerState(int kind) {
        // Any kind other than 3 gets a concurrent set and leaves state null; only kind 3 starts at
        // IDLE with a plain list.
        if (kind != 3) {
            this.source = new CopyOnWriteArraySet<>();
            return;
        }
        this.source = new ArrayList<>();
        this.state = ConnState.IDLE;
    }

    /**
     * Backing object; its type depends on the constructor used.
     */
    public Object source;

    /**
     * Lazily filled value or the current connection state.
     */
    public volatile Object state;

    @Override
    public Object get() {
        // The unlocked read of the volatile field is the fast path; the second check under the
        // lock stops two racing threads from both calling the wrapped supplier.
        if (state == null) {
            synchronized (this) {
                if (state == null) {
                    Object received = ((Supplier) source).get();
                    BitmapUtilsKt.checkNotNull(received, "Argument must not be null");
                    state = received;
                }
            }
        }
        return state;
    }

    public BalancerState(Object state) {
        this.source = state;
    }

    public final void setState(ConnState state) {
        Intrinsics.checkNotNullParameter(state, "newState");
        // Setting the current state again is ignored, and once SHUTDOWN is reached no later state
        // replaces it.
        if (this.state != state && this.state != ConnState.SHUTDOWN) {
            this.state = state;
            boolean isEmpty = ((ArrayList) source).isEmpty();
            if (!isEmpty) {
                ArrayList arrayList = (ArrayList) source;
                source = new ArrayList();
                Iterator it = arrayList.iterator();
                if (it.hasNext()) {
                    AnalyticsSetup.consume(it.next());
                    throw null;
                }
            }
        }
    }

    public final PickResult pick(PickArgs args) {
        Resolver resolver = ((ChannelCore) source).resolver;
        // Shutdown is checked before the resolver, so a shut-down core never schedules a resolve
        // task.
        if (((ChannelCore) source).shutdown.get()) {
            return ((ChannelCore) source).errorResult;
        }
        // With no resolver yet, a ResolveTask is queued on the core's executor and this pick fails
        // with errorResult instead of waiting.
        if (resolver == null) {
            ((ChannelCore) source).executor.execute(new ResolveTask(this, 4));
            return ((ChannelCore) source).errorResult;
        }
        CacheKey update = resolver.resolve(args);
        CallOptions options = args.callOptions;
        // Boolean.TRUE.equals treats an unset (null) waitForReady as false.
        PickResult result = PickCache.lookup(update, Boolean.TRUE.equals(options.waitForReady));
        if (result != null) {
            return result;
        }
        return ((ChannelCore) source).errorResult;
    }

    public final SubchannelPicker getPicker() {
        if (state == null) {
            synchronized (this) {
                if (state == null) {
                    state = ((PickerFactory) source).getPicker2();
                }
                // If the factory yields null, a GalleryDatabaseProvider(27) is stored instead, so
                // state is non-null and the factory is not asked again.
                if (state == null) {
                    state = new GalleryDatabaseProvider(27);
                }
            }
        }
        return (SubchannelPicker) state;
    }


}
