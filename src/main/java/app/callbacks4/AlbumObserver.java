/*
 * Adapts one stored target object to many callback interfaces, so that one small object can be
 * handed to scroll views, activity-result launchers, Firebase tasks, reactive streams, database
 * stores and an HTTP transport. The constructor fixes the target and an integer selector. Methods
 * with several cases switch on the selector to choose which cast and which static helper to run,
 * while single-purpose methods either ignore it or pass it along as data. Nothing changes after
 * construction. Each call casts the target to the type its case expects, so a target and selector
 * that do not match fail with a ClassCastException only when the callback fires.
 */
package app.callbacks4;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.miretix.NewsHubActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.editor.actions.DismissDialog;
import app.editor.actions.DismissDialogTask;
import app.callbacks.TimedCallback;
import app.gallery.dao.VaultController;
import app.gallery.dao.VaultController2;
import app.dispatch.CallbackDispatcher;
import app.gallery.task.GalleryUtils;
import app.home.ExploreStoriesClickHandler;
import app.gallery.util.MediaUtilsKt;
import oOOO0O0O.o0OOo000.Defaults;
import miretix.util2.MiretixEncoderUtil;

public final class AlbumObserver implements app.playback.Snapshottable, app.widget.ViewAction, app.result.ResultCallback, app.sync.CriticalSection, Deferred.DeferredHandler, Continuation, app.callback.Filter2, app.callback.Transformer, app.reactive.EmitterSource, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation, app.transport.PayloadTransformer, OnAdInspectorClosedListener, app.scroll.ScrollCallback, app.callback.Listener {

    /**
     * Target of every callback. It is declared as Object and cast on each call, so its runtime
     * type must suit both the interface method invoked and the selector. For example, onScrolled
     * needs a NewsHubActivity, and accept with selector 1 needs a TaskCompletionSource.
     */
    public final Object albumAdapter;

    // Picks which callback body runs; some bodies also pass it on as an argument.
    public final int selector;

    /**
     * Stores both values without checks. A null target is not rejected here, and an unexpected
     * selector falls into the default branch of whichever method is called.
     */
    public AlbumObserver(Object obj, int selector) {
        this.albumAdapter = obj;
        this.selector = selector;
    }

    /**
     * Loads the next news page when the scroll reaches the very bottom. Any other scroll position
     * leaves everything unchanged.
     */
    @Override
    public final void onScrolled(NestedScrollView nestedScrollView, int scrollY) {
        ConnectivityManager connectivityManager;
        int initialValue = NewsHubActivity.DEFAULT_VALUE;
        NewsHubActivity newsHubActivity = (NewsHubActivity) this.albumAdapter;
        // The bottom is reached when scrollY equals the child's measured height minus the scroll
        // view's. With a 2400 px child in a 1600 px view, that is scrollY 800.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // Paging stops once the stored "izPageNo" reaches 4. A missing ConnectivityManager is
            // handled the same way as no connection.
            if (app.persistence.NewsFeedHelper.prefs.getInt("izPageNo") < 4 && (connectivityManager = (ConnectivityManager) newsHubActivity.o0000.getSystemService("connectivity")) != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    // Only the first network in the CONNECTED state matters. The method returns
                    // from inside the loop, so the fall-through below runs only when no network is
                    // connected.
                    for (int index = 0; index < allNetworkInfo.length; index++) {
                        if (allNetworkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
                            // The shared sequenceId is bumped before the load so the request
                            // carries the new value. It stays bumped even if the load throws.
                            app.persistence.NewsFeedHelper.sequenceId++;
                            // o00000O0 is shown before loading and is left visible on both the
                            // success and the error return paths.
                            newsHubActivity.o00000O0.setVisibility(View.VISIBLE);
                            try {
                                app.persistence.NewsFeedHelper.loadNewsFeed(newsHubActivity, app.persistence.NewsFeedHelper.sequenceId, app.persistence.NewsFeedHelper.counter, newsHubActivity.o00000OO, newsHubActivity.o00000O0, newsHubActivity.o00000O, newsHubActivity.o00000oo, newsHubActivity.o00000);
                                return;
                            } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                                // Encoding or hashing failures are reported, tagged "onCreate",
                                // instead of propagating out of the scroll callback.
                                MiretixEncoderUtil.sendErrorReport(newsHubActivity.o0000, e.toString(), newsHubActivity.o0000oo, "onCreate");
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when the page limit is hit, no ConnectivityManager exists, getAllNetworkInfo
            // returns null, or no network is connected.
            newsHubActivity.o00000O0.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the selector as the argument to OooOOO on the SideSheetBehavior target. It returns
     * true every time.
     */
    @Override
    public final boolean perform(View view) {
        ((SideSheetBehavior) this.albumAdapter).OooOOO(this.selector);
        return true;
    }

    /**
     * Selector 0 expects a BlurEditActivity target, 1 a ColorizeActivity, and any other value an
     * ExploreStoriesActivity. In each case obj must be an ActivityResult.
     */
    @Override
    public void handleActivityResult(Object obj) {
        View view = null;
        switch (this.selector) {
            case 0:
                BlurEditActivity blurEditActivity = (BlurEditActivity) this.albumAdapter;
                ActivityResult result = (ActivityResult) obj;
                int blurIndex = BlurEditActivity.INITIAL_INDEX;
                // These checks throw if the target or the result is null, before any work starts.
                Intrinsics.checkNotNullParameter(blurEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // The blur task is launched only when OooooOO is -1 and internet is available. In
                // every other case the result is dropped silently.
                if (result.OooooOO == -1 && GalleryUtils.isInternetAvailable(blurEditActivity)) {
                    BuildersKt.launch(MediaUtilsKt.getOrCreateScope(blurEditActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissDialogTask(blurEditActivity, null));
                    return;
                }
                return;
            case 1:
                ColorizeActivity colorizeActivity = (ColorizeActivity) this.albumAdapter;
                ActivityResult activityResult = (ActivityResult) obj;
                int colorizeMode = ColorizeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(colorizeActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
                // Unlike the blur case, the result content is not examined here. Any result starts
                // DismissDialog when the device is online.
                if (GalleryUtils.isInternetAvailable(colorizeActivity)) {
                    BuildersKt.launch(MediaUtilsKt.getOrCreateScope(colorizeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissDialog(colorizeActivity, null));
                    return;
                }
                return;
            default:
                ExploreStoriesActivity exploreStoriesActivity = (ExploreStoriesActivity) this.albumAdapter;
                ActivityResult activityResult2 = (ActivityResult) obj;
                boolean loaded = ExploreStoriesActivity.isLoaded;
                Intrinsics.checkNotNullParameter(exploreStoriesActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // When OooooOO equals -1, the network check runs with a click handler in mode 1.
                // Any other value hides the story image and shows the no-connection message.
                if (activityResult2.OooooOO == -1) {
                    GalleryUtils.checkNetworkConnection(exploreStoriesActivity, new ExploreStoriesClickHandler(exploreStoriesActivity, 1));
                    return;
                }
                // The binding may be null. In that case view stays null and nothing is hidden, but
                // the toast below is still shown.
                app.binding.CompositeBinding storiesBinding = exploreStoriesActivity.binding;
                if (storiesBinding != null) {
                    view = (AppCompatImageView) storiesBinding.imageView;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                String string = exploreStoriesActivity.getResources().getString(R.string.no_internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(exploreStoriesActivity, string);
                return;
        }
    }

    /**
     * Cases 0 to 3 pass obj to the matching in-app messaging or task helper. Every other selector
     * treats the target as a MessageBatch and obj as a Boolean.
     */
    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 0:
                FirebaseInAppMessaging.HISPj7KHQ7((FirebaseInAppMessaging) this.albumAdapter, (TriggeredInAppMessage) obj);
                return;
            case 1:
                ((TaskCompletionSource) this.albumAdapter).setResult(obj);
                return;
            case 2:
                ((AnalyticsEventsManager) this.albumAdapter).updateContextualTriggers((app.campaigns.CampaignResult) obj);
                return;
            case 3:
                ((TestDeviceHelper) this.albumAdapter).processCampaignFetch((app.campaigns.CampaignResult) obj);
                return;
            default:
                InAppMessageStreamManager.OooOo((app.messages.MessageBatch) this.albumAdapter, (Boolean) obj);
                return;
        }
    }

    /**
     * Selector 2 performs a blocking HTTP POST and returns a BackendResponse. Selectors 17 and 20
     * delegate to in-app messaging helpers, and any other value logs a SessionEvent. Any
     * throwable, checked or not, is rethrown unwrapped through sneakyThrow, so errors outside the
     * inner catches reach the caller as they are.
     */
    @Override
    public Object apply(Object obj) {
        try {
            Object result;
            switch (this.selector) {
                case 2:
                    app.cct.TransportBackend backend = (app.cct.TransportBackend) this.albumAdapter;
                    app.cct.BackendRequest request = (app.cct.BackendRequest) obj;
                    URL url = request.url;
                    String tag = app.logging.TransportLog.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take up to 30000 ms (30 s). The read timeout comes from the
                    // backend instance.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically. A 301, 302 or 307 therefore
                    // reaches the branch below and is returned with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
                    // The body is gzip-compressed below to match this header. Accept-Encoding lets
                    // the server reply compressed.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The resources close in reverse order, so the gzip trailer is written before
                    // the output stream closes and before the response is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        app.logging.TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new app.cct.BackendResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Encoding problems and other write errors become a 400 response with zero
                        // wait.
                        app.logging.TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new app.cct.BackendResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String statusTag = app.logging.TransportLog.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    app.logging.TransportLog.info("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    app.logging.TransportLog.info("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 count as redirects. Any other non-200 code is returned
                    // as is, with no URL and zero wait.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new app.cct.BackendResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // waitMillis is the only value taken from a 200 response body.
                            long waitMillis = app.responses.ResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).waitMillis;
                            return new app.cct.BackendResponse(responseCode, null, waitMillis);
                        }
                    }
                    // The redirect target comes from the Location header. A missing header makes
                    // the URL constructor throw, and that exception passes through the outer
                    // catch.
                    String location = connection.getHeaderField("Location");
                    return new app.cct.BackendResponse(responseCode, new URL(location), 0L);
                case 17:
                    result = DisplayCallbacksImpl.SJowARcXwM((TaskCompletionSource) this.albumAdapter, (Throwable) obj);
                    return result;
                case 20:
                    result = RateLimiterClient.cWbN6pumKk((RateLimiterClient) this.albumAdapter, (RateLimitProto.RateLimit) obj);
                    return result;
                default:
                    result = EventGDTLogger.HISPj7KHQ7((EventGDTLogger) this.albumAdapter, (SessionEvent) obj);
                    return result;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping it. The throw keyword here only
            // tells the compiler that the branch ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Selector 3 runs a StoreTransaction in mode 0 on the upload task's store, 4 builds client
     * metrics, and 5 removes events past a cutoff. Any other value reschedules the contexts
     * returned by a stored query.
     */
    @Override
    public Object execute() {
        Defaults defaults;
        switch (this.selector) {
            case 3:
                Defaults defaults2 = (Defaults) ((app.scheduling.UploadTask) this.albumAdapter).metricsStore;
                defaults2.inTransaction(new app.persistence.StoreTransaction(defaults2, 0));
                return null;
            case 4:
                defaults = (Defaults) ((app.persistence.MetricsStore) this.albumAdapter);
                int defaultValue = app.metrics.ClientMetrics.DEFAULT_VALUE;
                // The VaultController2 and the map are both handed to the cursor callback below,
                // which builds the ClientMetrics from the rows.
                VaultController2 vaultController = new VaultController2(10);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = defaults.getDatabase();
                database.beginTransaction();
                try {
                    // Reads every row of log_event_dropped inside one transaction. The transaction
                    // is marked successful only if the cursor callback returns normally, and the
                    // finally block ends it on every path.
                    app.metrics.ClientMetrics clientMetrics = (app.metrics.ClientMetrics) Defaults.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CallbackDispatcher(13, defaults, hashMap, vaultController));
                    database.setTransactionSuccessful();
                    return clientMetrics;
                } finally {
                    database.endTransaction();
                }
            case 5:
                defaults = (Defaults) ((app.persistence.EventRepository) this.albumAdapter);
                // The cutoff passed to TimedCallback in mode 4 is now minus eventCleanUpAge. With
                // now at 1,000,000 ms and an age of 600,000 ms, the cutoff is 400,000. The
                // callback's Integer result is returned unchanged.
                long now = ((app.time.TimeSource) defaults.wallClock).now();
                long cleanUpAge = defaults.config.eventCleanUpAge;
                Integer count = (Integer) defaults.inTransaction(new TimedCallback(defaults, now - cleanUpAge, 4));
                return count;
            default:
                app.scheduling.ContextScheduler contextScheduler = (app.scheduling.ContextScheduler) this.albumAdapter;
                Defaults defaults3 = (Defaults) contextScheduler.store;
                // The query runs in its own transaction and finishes before scheduling starts.
                // Each EventContext it yields is then scheduled with the arguments 1 and false.
                Iterator it = ((Iterable) defaults3.inTransaction(new DatabaseCallbacks(2))).iterator();
                while (it.hasNext()) {
                    ((app.scheduling.TaskScheduler) contextScheduler.scheduler).schedule((app.context.EventContext) it.next(), 1, false);
                }
                return null;
        }
    }

    /**
     * Selectors 10 and 11 hand the provider to Crashlytics deferred-proxy helpers. Any other value
     * sends it to the analytics connector proxy.
     */
    @Override
    public void handle(Provider provider) {
        switch (this.selector) {
            case 10:
                CrashlyticsNativeComponentDeferredProxy.Wja3o2vx62((CrashlyticsNativeComponentDeferredProxy) this.albumAdapter, provider);
                return;
            case 11:
                RemoteConfigDeferredProxy.HISPj7KHQ7((CrashlyticsRemoteConfigListener) this.albumAdapter, provider);
                return;
            default:
                ProxyAnalyticsConnector.HISPj7KHQ7((ProxyAnalyticsConnector) this.albumAdapter, provider);
                return;
        }
    }

    /**
     * Here the selector is data, not a branch choice. It is passed as the second argument to
     * onStateChanged, with the target as the PlaybackInfo.
     */
    @Override
    public void invoke(Object obj) {
        ((app.player.PlayerListener) obj).onStateChanged(((app.player.PlaybackInfo) this.albumAdapter), this.selector);
    }

    /**
     * Forwards the raw event bytes with the target as the EventTransport. The selector is unused.
     */
    @Override
    public void logEvent(byte[] bytes) {
        TransportClientModule.HISPj7KHQ7((app.transport.EventTransport) this.albumAdapter, bytes);
    }

    /**
     * Ignores the selector. The target must be an AdInspectorHandler, and the error is passed
     * through unchanged.
     */
    @Override
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        AdModuleController.handleInspectorClosed((app.ads.AdInspectorHandler) this.albumAdapter, adInspectorError);
    }

    @Override
    public void onEventTrigger(String str) {
        // Each trigger string is pushed to the emitter held as the target.
        ProgrammaticContextualTriggerFlowableModule.HISPj7KHQ7((app.reactive.Emitter) this.albumAdapter, str);
    }

    /**
     * The emitter received here is cast to BufferEmitter, so subscribing with any other emitter
     * type fails.
     */
    @Override
    public void subscribe(app.reactive.Emitter emitter) {
        ProgrammaticContextualTriggerFlowableModule.Wja3o2vx62((ProgrammaticContextualTriggerFlowableModule) this.albumAdapter, (app.flowable.BufferEmitter) emitter);
    }

    /**
     * Selector 16 filters campaign results through the cache client. Any other value treats the
     * target as a String and tests obj, as a MessageBatch, against it.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.selector) {
            case 16:
                return CampaignCacheClient.eyd3OXAZgV((CampaignCacheClient) this.albumAdapter, (app.campaigns.CampaignResult) obj);
            default:
                return InAppMessageStreamManager.OooO00o((String) this.albumAdapter, (app.messages.MessageBatch) obj);
        }
    }

    /**
     * Ignores the selector. It chains the fetch response held as the target and the
     * ConfigContainer result into a new Task.
     */
    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.Wja3o2vx62((ConfigFetchHandler.FetchResponse) this.albumAdapter, (ConfigContainer) obj);
    }

    /**
     * Selectors 12 to 15 route the finished task to Crashlytics helpers, with the target as a
     * coordinator, latch, Runnable or continuation. Any other value expects the target itself to
     * be a Task.
     */
    @Override
    public Object then(Task task) {
        Object result;
        switch (this.selector) {
            case 12:
                result = SessionReportingCoordinator.Wja3o2vx62((SessionReportingCoordinator) this.albumAdapter, task);
                return result;
            case 13:
                result = Utils.HISPj7KHQ7((CountDownLatch) this.albumAdapter, task);
                return result;
            case 14:
                result = CrashlyticsWorker.DxDJysLV5r((Runnable) this.albumAdapter, task);
                return result;
            case 15:
                result = CrashlyticsWorker.BsUTWEAMAI((SuccessContinuation) this.albumAdapter, task);
                return result;
            default:
                result = FirebaseRemoteConfig.DxDJysLV5r((Task) this.albumAdapter, task);
                return result;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, leaves unchanged.
        // The method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
