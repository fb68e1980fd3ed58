/*
 * Packs two objects, a long and a type code into one callback that implements several
 * single-method interfaces. Each interface method reads the fields its own way, and only
 * attachCompleter consults the type. There, type 0 starts focus and metering on the camera
 * control's executor and any other type ties a future to a completer with a scheduled timeout. The
 * other methods keep dropped log-event counts in SQLite, run an event store transaction at a
 * clock-offset time, forward ad state changes and continue a remote config fetch; the second
 * constructor fixes type 6 for that fetch.
 */
package app.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.camera.CameraExecutors;
import app.camera.MeteringAction;
import app.clock.TimeSource;
import app.concurrent.ObservableFuture;
import app.cursor.CursorReader;
import app.encoding.PayloadEncoding;
import app.futures.ResultCompleter;
import app.futures.ResultResolver;
import app.futureutils.FutureCanceller;
import app.futureutils.FutureUtils;
import app.futureutils.TimeoutTask;
import app.listenerset.ListenerEvent;
import app.metrics.DroppedReason;
import app.observers.EventObserver;
import app.store.DatabaseFunction;
import app.store.EventStore;
import app.sync.GuardedSection;
import app.transport.TransportTarget;
import app.upload.UploadScheduler;

import com.applovin.impl.AdState;
import com.applovin.impl.AdStateHandler;
import com.applovin.impl.ValueNotifier;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MultiCallback implements ResultResolver, ListenerEvent, ValueNotifier.Listener, GuardedSection, DatabaseFunction, Continuation {

    public final int type;
    /**
     * The meaning of amount depends on the method: a timeout in milliseconds in the default
     * completer branch, a count added in apply, and an offset added to the clock's current time in
     * execute.
     */
    public final long amount;
    public final Object first;
    public final Object second;

    public MultiCallback(Object first, Object second, long amount, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.amount = amount;
    }

    /**
     * The map is stored in second so that then can pass it on as a Map; then never reads the type.
     */
    public MultiCallback(ConfigFetchHandler handler, long amount, HashMap map) {
        this.type = 6;
        this.first = handler;
        this.amount = amount;
        this.second = map;
    }

    @Override // app.futures.ResultResolver
    public final Object attachCompleter(ResultCompleter completer) {
        int kind = this.type;
        long amount = this.amount;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                intentSenderLauncher camera2cameracontrolimpl = (intentSenderLauncher) obj2;
                // Type 0 needs the camera control in first and a MeteringAction in second. The
                // work is handed to the control's executor together with the completer, and the
                // method returns without waiting.
                camera2cameracontrolimpl.executor.execute(new MeteringStartTask(amount, camera2cameracontrolimpl, (MeteringAction) obj, completer));
                return "startFocusAndMetering";
            default:
                ObservableFuture future = (ObservableFuture) obj2;
                ScheduledExecutorService scheduledexecutorservice = (ScheduledExecutorService) obj;
                FutureUtils.propagate(future, completer);
                // A timer is scheduled only while the future is unfinished; for example, amount
                // 500 runs TimeoutTask 500 ms later, while a future that is already done gets no
                // timer.
                if (!future.isDone()) {
                    ScheduledFuture<?> schedule = scheduledexecutorservice.schedule(new TimeoutTask(completer, future, amount), amount, TimeUnit.MILLISECONDS);
                    // The scheduled timeout is given to a FutureCanceller, which is registered on
                    // the future to run on the direct executor when the future's listeners fire.
                    future.addListener(new FutureCanceller(schedule, 0), CameraExecutors.directExecutor());
                }
                return "TimeoutFuture[" + future + "]";
        }
    }

    @Override // com.applovin.impl.ValueNotifier.Listener
    public final void onValue(Object obj) {
        AdStateHandler.handle((AdState.Callback) this.first, this.second, this.amount, (AdState) obj);
    }

    @Override // app.store.DatabaseFunction
    public final Object apply(Object obj) {
        String logSource = (String) this.first;
        DroppedReason reason = (DroppedReason) this.second;
        long count = this.amount;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        String[] args = new String[2];
        args[0] = logSource;
        PayloadEncoding encoding = EventStore.defaultEncoding;
        // The reason is stored by its number: as a string in the query arguments and as an Integer
        // in the inserted values.
        args[1] = Integer.toString(reason.number);
        // This is a manual upsert. SELECT 1 checks whether a row exists for this source and
        // reason; if none does, a row is inserted with count, and otherwise count is added to the
        // stored total, so a stored 5 plus a count of 3 gives 8.
        if (!((Boolean) EventStore.tryWithCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), new CursorReader(1))).booleanValue()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reason.number));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            // The long count is joined into the SQL text, while the source and reason stay bound
            // as parameters.
            database.execSQL(StringJoin.concat("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", count, " WHERE log_source = ? AND reason = ?"), new String[]{logSource, Integer.toString(reason.number)});
        }
        return null;
    }

    @Override // app.sync.GuardedSection
    public final Object execute() {
        UploadScheduler scheduler = (UploadScheduler) this.first;
        TransportTarget target = (TransportTarget) this.second;
        ((EventStore) scheduler.eventStore).inTransaction(new TextEditDialog(this.amount + ((TimeSource) scheduler.clock).currentTime(), target));
        return null;
    }

    @Override // app.listenerset.ListenerEvent
    public final void invoke(Object obj) {
        EventObserver observer = (EventObserver) obj;
        // Only getClass is called, which throws on a null observer and otherwise has no effect.
        observer.getClass();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Continues the fetch with the finished task, passing the amount and map from the type 6
        // constructor.
        return ConfigFetchHandler.continueFetch((ConfigFetchHandler) this.first, this.amount, (Map) this.second, task);
    }
}
