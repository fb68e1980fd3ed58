package app.coroutine2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.applovin.impl.adview.a;
import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.network.d;
import com.applovin.sdk.AppLovinPostbackListener;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryMemoryColorColumn;
import com.selvenor.model.GalleryModel;
import com.example.inshortnews.features.languageselection.alleria.custom.CustomViewPager;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.miretix.NotificationActionReceiver;
import com.miretix.TargetActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.media.tasks.TaskProcessor;
import app.media.tasks.TaskWrapper;
import app.media.tasks.ResultListener;
import app.media.tasks.TaskLauncher;
import app.media.tasks.TaskToken;
import app.imaging.TaskLogger;
import app.imaging.TypedHolder;
import app.taskinfo.TaskId;
import app.taskutil.TaskIds;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.gallery.find.AnimatedFindCoroutine;
import app.gallery.find.MomentFindCoroutine;
import app.gallery.find.MemoriesColorFindCoroutine2;
import app.result.SuccessState;
import app.result.ResultState;
import app.topics.ImagePagerAdapter;
import app.topics.TextPagerAdapter;
import app.image.SearchFragment;
import app.ads.view.AdViewHandler;
import app.ads.view.ChatSession;
import app.ads.view.AdMediationData;
import app.ads.view.NotificationHelper;
import app.actionmode.ActionModeListener;
import app.concurrent.DeferredTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.functions.CompletionCallback;
import miretix.util2.MiretixEncoderUtil;
import app.report.ReportDispatcher;
import app.report.ReportRequest;
import app.report.ReportCallback;
import app.report.ReportSource;
import app.errors.ErrorHandlers;
import app.errors.ErrorReporter;
import app.errors.FileOps;
import app.payload.EventPayload;
import app.events.EventRecord;
import app.events.EventLogger;
import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.network.CallbackDelivery;

import org.json.JSONObject;

// ينفّذ إحدى المهام المؤجّلة بحسب نوعها، مع ثلاثة كائنات ممرَّرة إليها.
public final class TaskRunnable2 implements Runnable {

    /**
     * kind selects the branch in run(). first, second and third must have the types that branch
     * casts them to, or run() throws ClassCastException.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public TaskRunnable2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // file starts as null and only the storage branch sets it. reschedule starts as true and
        // only the task-completion branch reads it.
        int kind = this.kind;
        File file = null;
        boolean reschedule = true;
        switch (kind) {
            case 0:
                AlbumMoveAction moveAction = (AlbumMoveAction) this.first;
                String sql = (String) this.second;
                List queryList = (List) this.third;
                Intrinsics.checkNotNullParameter(moveAction, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(queryList, "$inputArguments");
                throw null;
            case 1:
                TaskProcessor processor = (TaskProcessor) this.first;
                // The future must yield a Boolean. A null result would fail at the unboxing below,
                // because only InterruptedException and ExecutionException are caught.
                Future future = (DeferredTask) this.second;
                TaskWrapper duplicate = (TaskWrapper) this.third;
                String action = TaskProcessor.TAG;
                processor.getClass();
                try {
                    // If the future fails or the wait is interrupted, the exception is dropped and
                    // reschedule keeps its default of true, so listeners are told to reschedule.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                }
                // Removal, logging and every listener callback all run while processor.lock is
                // held. Listeners therefore run one at a time, and they hold the lock during their
                // callback.
                synchronized (processor.lock) {
                    TaskId taskInfo = TaskIds.of(duplicate.spec);
                    String taskKey = taskInfo.key;
                    // The entry is removed only if it is still this exact wrapper (reference
                    // equality). A newer task stored under the same key after this one started
                    // stays registered.
                    if (processor.findTask(taskKey) == duplicate) {
                        processor.removeTask(taskKey);
                    }
                    TaskLogger logger = TaskLogger.get();
                    String tag = TaskProcessor.TAG;
                    StringBuilder sb = new StringBuilder();
                    sb.append(TaskProcessor.class.getSimpleName());
                    sb.append(" ");
                    sb.append(taskKey);
                    sb.append(" executed; reschedule = ");
                    sb.append(reschedule);
                    // The log line reads "<class> <key> executed; reschedule = <flag>", for
                    // example "TaskProcessor abc executed; reschedule = true".
                    logger.debug(tag, sb.toString());
                    ArrayList arrayList = (ArrayList) processor.listeners;
                    Iterator it = arrayList.iterator();
                    // Listeners are called in list order, after the task has been removed, and
                    // each receives the same TaskId and reschedule value.
                    while (it.hasNext()) {
                        ((ResultListener) it.next()).onResult(taskInfo, reschedule);
                    }
                    return;
                }
            case 2:
                TaskLauncher launcher = (TaskLauncher) this.first;
                TaskToken reason = (TaskToken) this.second;
                TypedHolder holder = (TypedHolder) this.third;
                // The token and holder are passed to the launcher's executor unchanged, and the
                // call runs on whatever thread runs this object.
                launcher.executor.start(reason, holder);
                return;
            case 3:
                a.R7N8DF4OVS((a) this.first, (String) this.second, (String) this.third);
                return;
            case 4:
                b.eyd3OXAZgV((b) this.first, (d) this.second, (AppLovinPostbackListener) this.third);
                return;
            case 5:
                GalleryDao this_with = (GalleryDao) this.first;
                ResultState state = (ResultState) this.second;
                SearchFragment fragment = (SearchFragment) this.third;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CustomViewPager customViewPager = (CustomViewPager) this_with.animatedStatement;
                SuccessState successState = (SuccessState) state;
                // The state must be a SuccessState, or the cast throws. All three pagers keep
                // every page loaded by using the item count as their offscreen limit; with 5 items
                // the limit is 5.
                customViewPager.setOffscreenPageLimit(((ArrayList) successState.data).size());
                ViewPager viewPager = (ViewPager) this_with.secondPager;
                ArrayList data = (ArrayList) successState.data;
                viewPager.setOffscreenPageLimit(data.size());
                ViewPager viewPager2 = (ViewPager) this_with.deleteTitle;
                viewPager2.setOffscreenPageLimit(data.size());
                ImagePagerAdapter imagePagerAdapter = fragment.reelAdapter;
                // The adapters are restyled for page 1 before the pagers move to it. A null
                // adapter is skipped.
                if (imagePagerAdapter != null) {
                    imagePagerAdapter.dimUnselectedPages(1);
                }
                TextPagerAdapter textPagerAdapter = fragment.newsViewModel;
                if (textPagerAdapter != null) {
                    textPagerAdapter.updateTitleColors(1);
                }
                // All three pagers are moved to index 1 together, so they show the same position.
                customViewPager.setCurrentItem(1);
                viewPager.setCurrentItem(1);
                viewPager2.setCurrentItem(1);
                return;
            case 6:
                FirebaseModelDownloader.BsUTWEAMAI(
                        (FirebaseModelDownloader) this.first, (String) this.second, (TaskCompletionSource) this.third);
                return;
            case 7:
                SessionManager.HISPj7KHQ7((SessionManager) this.first, (Context) this.second, (PerfSession) this.third);
                return;
            case 8:
                TransportManager.R7N8DF4OVS(
                        (TransportManager) this.first, (GaugeMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 9:
                TransportManager.eyd3OXAZgV(
                        (TransportManager) this.first, (TraceMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 10:
                TransportManager.DxDJysLV5r(
                        (TransportManager) this.first, (NetworkRequestMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 11:
                ConfigGetParameterHandler.HISPj7KHQ7(
                        (BiConsumer) this.first, (String) this.second, (ConfigContainer) this.third);
                return;
            case 12:
                AdViewHandler.handle(
                        (AdViewHandler) this.first,
                        (Context) this.second,
                        (ActionModeListener) this.third);
                return;
            case 13:
                TargetActivity activity = (TargetActivity) this.first;
                ChatSession pref = (ChatSession) this.second;
                JSONObject js = (JSONObject) this.third;
                String id = TargetActivity.TAG;
                activity.getClass();
                // This deep-link path calls finish() but does not return. Setting deepLinkOpened to true
                // is what makes the hybrid check below exit early.
                if (pref.getBoolean("isDeepLink")) {
                    String deepText = js.toString();
                    String nt = "";
                    NotificationHelper.openLink(deepText, nt, false);
                    TargetActivity.deepLinkOpened = true;
                    activity.finish();
                }
                // The hybrid handling runs only when the "hybrid" preference is set and no deep
                // link was opened above.
                if (!pref.getBoolean("hybrid") || TargetActivity.deepLinkOpened) {
                    return;
                }
                // When both checks on webUrl pass, control goes to the final branch. When only
                // isValidLink passes, the JSON is opened with openLink. When isValidLink fails,
                // webUrl goes to openInBrowser. Every path finishes the activity.
                if (!TargetActivity.isWebLink(activity.webUrl) || !MiretixEncoderUtil.isValidLink(activity.webUrl)) {
                    if (MiretixEncoderUtil.isValidLink(activity.webUrl)) {
                        String deepText2 = js.toString();
                        String nt2 = "";
                        NotificationHelper.openLink(deepText2, nt2, false);
                        activity.finish();
                        return;
                    }
                    js.toString();
                    String deepText3 = NotificationActionReceiver.TAG;
                    TargetActivity.openInBrowser(activity.webUrl);
                    activity.finish();
                    return;
                }
                js.toString();
                String deepText4 = NotificationActionReceiver.TAG;
                TargetActivity.openInBrowser(activity.webUrl);
                activity.finish();
                return;
            case 15:
                Context context = (Context) this.first;
                String line = (String) this.second;
                String ts = (String) this.third;
                // file stays null unless external storage reports "mounted" and the directory
                // already exists as a directory. In that case nothing is written and no preference
                // changes.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    File directory = Environment.getExternalStoragePublicDirectory("DATB.907135001.debug");
                    if (directory.exists() && directory.isDirectory()) {
                        file = directory;
                    }
                }
                if (file != null) {
                    File logFile = new File(file, "pid.debug");
                    ChatSession logPrefs = ChatSession.getInstance(context);
                    try (FileWriter fileWriter = new FileWriter(logFile, true)) {
                        // The writer opens in append mode, so each call adds two lines: ts first,
                        // then line.
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(ts);
                        sb2.append("\n");
                        fileWriter.append(sb2.toString());
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(line);
                        sb3.append("\n");
                        fileWriter.append(sb3.toString());
                        fileWriter.flush();
                        fileWriter.close();
                        // The flag is set to true only when ts equals "RegisterToken", ignoring
                        // case. Any exception while writing sets it to false, whatever ts is.
                        if (ts.equalsIgnoreCase("RegisterToken")) {
                            logPrefs.setBoolean("iz_fileExits", true);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        logPrefs.setBoolean("iz_fileExits", false);
                        return;
                    }
                }
                return;
            case 19:
                ReportDispatcher.dispatch(
                        (ReportDispatcher) this.first,
                        (ReportRequest) this.second,
                        (ReportCallback) this.third);
                return;
            case 20:
                ErrorHandlers.handleError(
                        (ErrorReporter) this.first, (Throwable) this.second, (EventPayload) this.third);
                return;
            case 21:
                ErrorHandlers.handlePayload(
                        (ErrorReporter) this.first, (EventPayload) this.second, (EventRecord) this.third);
                return;
            case 22:
                FileOps.copyFiles(
                        (File) this.first, (File) this.second, (File) this.third);
                return;
            case 23:
                FileOps.writeReport(
                        (ReportSource) this.first,
                        (ReportRequest) this.second,
                        (File) this.third);
                return;
            case 24:
                EventLogger.logEvent(
                        (EventLogger) this.first, (String) this.second, (String) this.third);
                return;
            case 25:
                CallbackDelivery delivery = (CallbackDelivery) this.first;
                ResponseCallback responseCallback = (ResponseCallback) this.second;
                ApiResponse response = (ApiResponse) this.third;
                ApiCall call = (ApiCall) delivery.call;
                // A canceled call reports onFailure with an IOException("Canceled") even when a
                // response exists. That response is not delivered.
                if (call.delegate.isCanceled()) {
                    String message = "Canceled";
                    responseCallback.onFailure(call, new IOException(message));
                    return;
                } else {
                    responseCallback.onResponse(call, response);
                    return;
                }
            default:
                // Every kind without its own case, including any value above 25 or below 0, is
                // treated as a failure delivery. In that case third must be a Throwable.
                CallbackDelivery failedDelivery = (CallbackDelivery) this.first;
                ResponseCallback failureCallback = (ResponseCallback) this.second;
                Throwable error = (Throwable) this.third;
                failureCallback.onFailure((ApiCall) failedDelivery.call, error);
                return;
        }
    }
}
