package app.callbacks2;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import java.util.List;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsFailure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.tracker.AnalyticsTracker;
import app.errors.ErrorUtils;
import app.ids.IdCounter;
import app.bitset.ImmutableIntSet;
import app.ids.ImmutableIntSetLambda;
import app.ids.IntSetHolder;
import app.value.LongValue;

/**
 * One wrapper type for many callbacks. Kind decides how the argument is converted or checked
 * before the wrapped callback sees it.
 */
public final class ModuleInstallHandler2 extends Lambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public ModuleInstallHandler2(int i, Function1 function1) {
        super(1);
        this.kind = i;
        this.callback = function1;
    }

    // Keeps the high 32 bits and maps the low 32 bits through the callback.
    public final long invoke$mapLong(long j) {
        switch (this.kind) {
            case 0:
                // With j = (5 << 32) | 7 and a callback that adds 1, the result is pack(5, 8). The
                // callback must return a Number.
                return AnalyticsTracker.pack((int) (j >> 32), ((Number) this.callback.invoke(Integer.valueOf((int) (j & 4294967295L)))).intValue());
            default:
                return AnalyticsTracker.pack((int) (j >> 32), ((Number) this.callback.invoke(Integer.valueOf((int) (j & 4294967295L)))).intValue());
        }
    }

    public final void invoke$onMessage(String message) {
        switch (this.kind) {
            case 9:
                // Kinds 9 to 14 wrap the message in an event flagged TRUE, while 19 and 20 pass it
                // through raw. Each throws on null, naming the parameter given.
                Intrinsics.checkNotNullParameter(message, "errorMessage");
                this.callback.invoke(new AnalyticsEvent(null, Boolean.TRUE, message));
                return;
            case 10:
                Intrinsics.checkNotNullParameter(message, "errorMessage");
                this.callback.invoke(new AnalyticsEvent(null, Boolean.TRUE, message));
                return;
            case 11:
                Intrinsics.checkNotNullParameter(message, "errorMessage");
                this.callback.invoke(new AnalyticsEvent(null, Boolean.TRUE, message));
                return;
            case 12:
                Intrinsics.checkNotNullParameter(message, "it");
                this.callback.invoke(new AnalyticsEvent(null, Boolean.TRUE, message));
                return;
            case 13:
                Intrinsics.checkNotNullParameter(message, "it");
                this.callback.invoke(new AnalyticsEvent(null, Boolean.TRUE, message));
                return;
            case 14:
                Intrinsics.checkNotNullParameter(message, "it");
                this.callback.invoke(new AnalyticsEvent(null, Boolean.TRUE, message));
                return;
            case 19:
                Intrinsics.checkNotNullParameter(message, "newToken");
                this.callback.invoke(message);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(message, "failedMessage");
                this.callback.invoke(message);
                return;
            default:
                // A null or empty message reaches the callback as "", so it never sees null here.
                if (!TextUtils.isEmpty(message)) {
                    Intrinsics.checkNotNull(message);
                    this.callback.invoke(message);
                    return;
                } else {
                    this.callback.invoke("");
                    return;
                }
        }
    }

    public final void invoke$onResponse(ModuleInstallResponse installResponse) {
        switch (this.kind) {
            case 7:
                // The callback runs only with true and only when the modules are already
                // installed; otherwise nothing is called.
                if (installResponse.areModulesAlreadyInstalled()) {
                    this.callback.invoke(true);
                    return;
                }
                return;
            case 8:
                if (installResponse.areModulesAlreadyInstalled()) {
                    this.callback.invoke(true);
                    return;
                }
                return;
            default:
                if (installResponse.areModulesAlreadyInstalled()) {
                    this.callback.invoke(true);
                    return;
                }
                return;
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Object result;
        Throwable th;
        switch (this.kind) {
            case 0:
                return new LongValue(invoke$mapLong(((LongValue) obj).value));
            case 1:
                return new LongValue(invoke$mapLong(((LongValue) obj).value));
            case 2:
                return this.callback.invoke(Long.valueOf(((Number) obj).longValue()));
            case 3:
                // fail never returns normally.
                AlbumsBuilder.fail(obj);
                throw null;
            case 4:
                ImmutableIntSet immutableIntSet = (ImmutableIntSet) obj;
                int id;
                // Ids are taken under the shared lock, so concurrent holders get distinct ids. The
                // post-increment gives this holder the counter's current value.
                synchronized (IdCounter.lock) {
                    id = IdCounter.nextId++;
                }
                Function1 function1 = this.callback;
                return new IntSetHolder(id, immutableIntSet, function1);
            case 5:
                ImmutableIntSet accSet = (ImmutableIntSet) obj;
                // The callback runs outside the lock; only the update of the accumulated set is
                // guarded.
                ImmutableIntSetLambda immutableIntSetLambda = (ImmutableIntSetLambda) this.callback.invoke(accSet);
                synchronized (IdCounter.lock) {
                    IdCounter.accumulated = IdCounter.accumulated.add(immutableIntSetLambda.value());
                }
                return immutableIntSetLambda;
            case 7:
                invoke$onResponse((ModuleInstallResponse) obj);
                return Unit.INSTANCE;
            case 8:
                invoke$onResponse((ModuleInstallResponse) obj);
                return Unit.INSTANCE;
            case 9:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 10:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 11:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 12:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 13:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 14:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 15:
                Integer value = (Integer) obj;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            case 16:
                // Both inner branches do the same: a null view throws before the callback runs.
                View view = (View) obj;
                Function1 function12 = this.callback;
                switch (this.kind) {
                    case 16:
                        Intrinsics.checkNotNullParameter(view, "v");
                        function12.invoke(view);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(view, "v");
                        function12.invoke(view);
                        break;
                }
                return Unit.INSTANCE;
            case 17:
                invoke$onResponse((ModuleInstallResponse) obj);
                return Unit.INSTANCE;
            case 18:
                // Kinds 18, 21 and 22 go through invoke(boolean), where only kind 21 tolerates a
                // null callback.
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 19:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 20:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            case 21:
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 22:
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 23:
                List<Integer> list = (List) obj;
                this.callback.invoke(list);
                return Unit.INSTANCE;
            case 24:
                View view2 = (View) obj;
                Function1 function13 = this.callback;
                switch (this.kind) {
                    case 16:
                        Intrinsics.checkNotNullParameter(view2, "v");
                        function13.invoke(view2);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(view2, "v");
                        function13.invoke(view2);
                        break;
                }
                return Unit.INSTANCE;
            case 25:
                invoke$onMessage((String) obj);
                return Unit.INSTANCE;
            default:
                // Keeps the mapped throwable only if its message still matches the original.
                Throwable t = (Throwable) obj;
                Function1 function14 = this.callback;
                // Any exception from the callback is caught here rather than thrown on, including
                // one from reading the message of a null result.
                try {
                    th = (Throwable) function14.invoke(t);
                    result = th;
                    // A mapped throwable is kept if its message equals the original message or the
                    // original's toString(); otherwise the result is null.
                    if (!Intrinsics.areEqual(t.getMessage(), th.getMessage()) && !Intrinsics.areEqual(th.getMessage(), t.toString())) {
                        result = null;
                    }
                } catch (Throwable th2) {
                    th = th2;
                    result = ErrorUtils.createFailure(th);
                }
                // A failure value is never returned; it becomes null.
                if (!(result instanceof AnalyticsFailure)) {
                    return (Throwable) result;
                }
                return null;
        }
    }

    public final void invoke(boolean z) {
        switch (this.kind) {
            case 18:
                this.callback.invoke(Boolean.valueOf(z));
                return;
            case 21:
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(z));
                    return;
                }
                return;
            default:
                this.callback.invoke(Boolean.valueOf(z));
                return;
        }
    }
}
