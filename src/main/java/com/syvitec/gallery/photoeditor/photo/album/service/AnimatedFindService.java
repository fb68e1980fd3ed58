/*
 * Runs a background search over media as an Android service. Each start launches a
 * LoadAlbumCoroutine on GlobalScope and keeps its Job in launchedTask. searchAnimated hands a
 * batch of media to the executor as a TaskRunnable while findJob is set; in every other case, and
 * when submission fails, it runs the given callback at once. finishScan posts a
 * SearchFinishedEvent and stops the service first only when no findJob remains. onDestroy cancels
 * all three jobs and clears their fields.
 */
package com.syvitec.gallery.photoeditor.photo.album.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selvenor.database.GalleryDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import app.concurrent.EventBus;
import app.events.SearchFinishedEvent;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.coroutine2.TaskRunnable;
import kotlinx.coroutines.GlobalScope;
import app.gallery.find.LoadAlbumCoroutine;

public final class AnimatedFindService extends Service {
    public static final int DEFAULT_FLAG = 0;
    public GalleryDatabase database;
    /**
     * Job of the coroutine started by the latest onStartCommand; the next start cancels it before
     * replacing it.
     */
    public Job launchedTask;
    public Job loaderJob;
    /**
     * While non-null, searchAnimated passes batches to the executor instead of running the
     * callback straight away.
     */
    public Job findJob;
    public int taskCount;
    public ExecutorService executor;

    public final void searchAnimated(ArrayList medias, Function0 startSearchImage) {
        if (this.findJob != null) {
            ExecutorService executorService = this.executor;
            // A null executor passes both checks and reaches the null test inside the try, where
            // the callback runs directly; a shut-down or terminated executor skips to the callback
            // below.
            if (executorService == null || !executorService.isShutdown()) {
                ExecutorService executorService2 = this.executor;
                if (executorService2 == null || !executorService2.isTerminated()) {
                    try {
                        ExecutorService executorService3 = this.executor;
                        if (executorService3 == null) {
                            startSearchImage.invoke();
                            return;
                        }
                        // Code 16 is passed to TaskRunnable with the service, the batch and the
                        // callback; this method returns without running the callback itself.
                        executorService3.submit(new TaskRunnable(16, this, medias, startSearchImage));
                        return;
                    } catch (RejectedExecutionException e) {
                        // If submission is rejected or memory runs out, the message is printed and
                        // the callback still runs, so the caller's next step happens anyway.
                        System.out.println((Object) e.getMessage());
                        startSearchImage.invoke();
                        return;
                    } catch (OutOfMemoryError e2) {
                        System.out.println((Object) e2.getMessage());
                        startSearchImage.invoke();
                        return;
                    }
                }
            }
            startSearchImage.invoke();
            return;
        }
        startSearchImage.invoke();
    }

    public final void finishScan() {
        // The service stops only when findJob is null, but the event is posted in both cases.
        if (this.findJob == null) {
            stopSelf();
        }
        EventBus.getDefault().post(new SearchFinishedEvent());
    }

    @Override
    public final void onDestroy() {
        // Every task is cancelled and its field cleared, so a later searchMedia call finds
        // findJob null and runs the callback at once.
        Job launched = this.launchedTask;
        if (launched != null) {
            launched.cancel(null);
        }
        this.launchedTask = null;
        Job parent = this.loaderJob;
        if (parent != null) {
            parent.cancel(null);
        }
        this.loaderJob = null;
        Job search = this.findJob;
        if (search != null) {
            search.cancel(null);
        }
        this.findJob = null;
        stopSelf();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Job previous = this.launchedTask;
        if (previous != null) {
            previous.cancel(null);
        }
        Job launched = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAlbumCoroutine(this, null));
        this.launchedTask = launched;
        int startResult;
        // Retry starting until the task reports a settled result (0 or 1)
        do {
            // Job.start() returns true only if this call started the job; the value is therefore
            // always 0 or 1, so the loop ends after its first pass.
            startResult = launched.start() ? 1 : 0;
        } while (startResult != 0 && startResult != 1);
        // 1 is Service.START_STICKY, so the system may recreate the service after killing it and
        // call onStartCommand again with a null intent.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
