/*
 * Connects to the Play Store billing service and reports each setup outcome both to a caller's
 * listener and to an event logger. The integer state drives the flow. startConnection starts a
 * bind only when the client is not ready, not already connecting and not closed. It sets 1 while
 * binding and falls back to 0 when binding cannot start. isReady needs state 2 plus a live service
 * and connection, and 3 marks a closed client that cannot reconnect. Each log call first stamps
 * eventCount into the logger's zzgu value. executeAsync and postResult give later work a thread
 * pool, a timeout callback and a path back to the main thread.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgt;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzs;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.animation.CallbackTask;
import app.gallery.task.MultiCallback;
import app.ads.view.TypedHolder2;
import app.segmenter.SegmenterSettings;
import app.threading.WorkerThreadFactory;
import app.view.ViewUtils;

public final class BillingClient {
    /**
     * 0 means idle or failed, 1 binding and 3 closed; 2 counts as ready only together with a
     * non-null service and connection. Volatile, so a write from one thread is seen by reads on
     * another.
     */
    public volatile int state;
    public final String playBillingVersion;

    public final Context context;
    public final Handler mainHandler;

    public volatile zzs service;
    public volatile BillingServiceConnection serviceConnection;

    public volatile ListenerWrapper listenerWrapper;
    public final SegmenterSettings billingListener;
    public final BillingLogConfig eventLogger;
    public final boolean pendingPurchasesEnabled;
    /**
     * Created on the first executeAsync call, not in the constructor.
     */
    public ExecutorService executor;
    public boolean isClosed;
    public boolean subscriptionsSupported;
    public boolean inAppItemsSupported;
    public boolean productDetailsSupported;
    public boolean priceChangeSupported;
    public boolean billingConfigSupported;
    public boolean inAppMessagingSupported;
    public boolean ready;
    public int eventCount;
    public boolean subscriptionsUpdateSupported;
    public boolean accountIdSupported;

    public BillingClient(
            final SegmenterSettings listener,
            Context context, MultiCallback callback
    ) {
        this.playBillingVersion = getVersion();
        this.state = 0;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.eventCount = 0;
        // Only the application context is stored, so the client does not keep a caller's activity
        // alive.
        this.context = context.getApplicationContext();
        // Seeds the logger with a zzgu value built from the library version and package name;
        // logEvent and logSetupEvent later copy it to add eventCount.
        final zzgt builder = zzgu.zzy();
        builder.zzn(playBillingVersion);
        builder.zzm(this.context.getPackageName());

        final zzgu built = (zzgu) builder.zzf();
        this.eventLogger = new TypedHolder2(this.context, built);
        // A null callback is only logged; construction continues and the ListenerWrapper receives
        // the null.
        if (callback == null) {
            zzb.zzk("BillingClient", "Billing client should have a valid listener but the provided is null.");
        }
        this.listenerWrapper = new ListenerWrapper(this.context, callback, eventLogger);
        this.billingListener = listener;
        this.pendingPurchasesEnabled = false;
        this.context.getPackageName();
    }

    /**
     * Reads the static VERSION_NAME field of ViewUtils by reflection; any exception, such as a
     * missing field or a non-String value, yields the fallback string.
     */
    public static String getVersion() {
        try {
            return (String) ViewUtils.class.getField("VERSION_NAME").get(null);
        } catch (Exception e) {
            return "7.0.0";
        }
    }

    /**
     * All three conditions must hold at once; state 2 is not enough while service or connection is
     * still null.
     */
    public final boolean isReady() {
        return this.state == 2 && this.service != null && this.serviceConnection != null;
    }

    /**
     * Rebuilds the logger's zzgu with the current eventCount before logging, so each event carries
     * the count at the time of the call. Failures while rebuilding or logging are caught as
     * Throwable and only logged, so they never reach the billing flow.
     */
    public final void logEvent(zzge eventDetails) {
        final BillingLogConfig logConfig = this.eventLogger;
        final int count = eventCount;
        final TypedHolder2 holder = (TypedHolder2) logConfig;
        try {
            final zzgt builder = (zzgt) ((zzgu) holder.first).zzi();
            builder.zzl(count);
            holder.first = (zzgu) builder.zzf();
            holder.logBillingResult(eventDetails);
        } catch (final Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Same count stamping as logEvent, but setup events go through logBillingEvent instead of
     * logBillingResult.
     */
    public final void logSetupEvent(final zzga eventDetails) {
        final BillingLogConfig logConfig = this.eventLogger;
        final int count = eventCount;
        final TypedHolder2 holder = (TypedHolder2) logConfig;
        try {
            final zzgt builder = (zzgt) ((zzgu) holder.first).zzi();
            builder.zzl(count);
            holder.first = (zzgu) builder.zzf();
            holder.logBillingEvent(eventDetails);
        } catch (final Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Answers the listener at once unless a bind actually starts; after a successful bind the
     * BillingServiceConnection holds the listener instead. The number in each failure log
     * separates the cases: 37 already connecting, 38 closed, 39 bind refused, 40 wrong package or
     * no class name, 41 no service found.
     */
    public final void startConnection(final BillingListener listener) {
        int factor = 1;
        if (isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            this.logEvent(BillingLogPayloads.buildCodePayload(6));
            listener.onBillingResult(BillingResponseCode.OK);
        } else if (this.state == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            final BillingResult result = BillingResponseCode.ALREADY_CONNECTING;
            this.logSetupEvent(BillingLogPayloads.buildLogEvent(37, 6, result));
            listener.onBillingResult(result);
        } else if (this.state == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            final BillingResult result = BillingResponseCode.SERVICE_DISCONNECTED;
            this.logSetupEvent(BillingLogPayloads.buildLogEvent(38, 6, result));
            listener.onBillingResult(result);
        } else {
            // Set before binding, so a second call made meanwhile takes the already-connecting
            // branch.
            this.state = 1;
            zzb.zzj("BillingClient", "Starting in-app billing setup.");
            this.serviceConnection = new BillingServiceConnection(this, listener);
            final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            final List<ResolveInfo> resolveInfos = this.context.getPackageManager().queryIntentServices(intent, 0);
            // Only the first matching service is used. If it has no serviceInfo, no case sets the
            // code, so the failure is logged with factor still 1.
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                final ResolveInfo resolveInfo = resolveInfos.get(0);
                final ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null) {
                    final String packageName = serviceInfo.packageName;
                    final String className = serviceInfo.name;
                    if (!"com.android.vending".equals(packageName) || className == null) {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                        factor = 40;
                    } else {
                        final ComponentName component = new ComponentName(packageName, className);
                        final Intent newIntent = new Intent(intent);
                        newIntent.setComponent(component);
                        newIntent.putExtra("playBillingLibraryVersion", this.playBillingVersion);
                        // Flag 1 is Context.BIND_AUTO_CREATE; on success the method returns here
                        // with state still 1.
                        if (this.context.bindService(newIntent, this.serviceConnection, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }

                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                        factor = 39;
                    }
                }
            } else {
                factor = 41;
            }

            // Every failed path ends here, resetting state to 0 so a later call can try again,
            // then reporting BILLING_UNAVAILABLE.
            this.state = 0;
            zzb.zzj("BillingClient", "Billing service unavailable on device.");
            final BillingResult result = BillingResponseCode.BILLING_UNAVAILABLE;
            this.logSetupEvent(BillingLogPayloads.buildLogEvent(factor, 6, result));
            listener.onBillingResult(result);
        }
    }

    /**
     * Runs the callable on a fixed pool and arms a timeout by posting a CallbackTask that holds
     * the future and the runnable on the given handler. Returns null and posts nothing if submit
     * throws, so callers must handle a null future.
     */
    public final Future executeAsync(final Callable callable, final long millis, final Runnable runnable, final Handler handler) {
        if (this.executor == null) {
            this.executor = Executors.newFixedThreadPool(zzb.zza_4, new WorkerThreadFactory());
        }

        final Future future;
        try {
            future = this.executor.submit(callable);
        } catch (final Exception e) {
            zzb.zzl("BillingClient", "Async task throws exception!", e);
            return null;
        }

        // Scheduled a little before the full delay elapses
        final Runnable newRunnable = new CallbackTask(future, runnable, 15);
        // For millis 30000 the task is posted after 28500 ms; the long cast truncates any fraction
        // of the double product.
        handler.postDelayed(newRunnable, (long) ((double) millis * 0.95d));
        return future;
    }

    /**
     * A thread with no Looper cannot host a Handler, so such callers get the main-thread handler;
     * other callers get a new Handler on their own looper.
     */
    public final Handler getHandler() {
        return Looper.myLooper() == null ? this.mainHandler : new Handler(Looper.myLooper());
    }

    /**
     * Thread.interrupted() also clears the interrupt flag; an interrupted caller drops the result
     * without posting it.
     */
    public final void postResult(final BillingResult result) {
        if (!Thread.interrupted()) {
            final CallbackTask task = new CallbackTask(this, result, 13);
            this.mainHandler.post(task);
        }
    }

    /**
     * Any state other than 0 or 3, such as 1 while binding, reports CONNECTED_OR_CONNECTING.
     */
    public final BillingResult resultForState() {
        return this.state != 0 && this.state != 3 ? BillingResponseCode.CONNECTED_OR_CONNECTING : BillingResponseCode.SERVICE_DISCONNECTED;
    }

}
