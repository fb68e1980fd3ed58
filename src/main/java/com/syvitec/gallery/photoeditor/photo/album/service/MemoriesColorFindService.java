/*
 * Runs a colour-based memories search as an Android service. onStartCommand launches a
 * MemoriesColorInitCoroutine on GlobalScope and keeps its Job in launchedTask. searchByColor hands
 * a list of images to the executor as a TaskRunnable with code 17 while findJob is set and the
 * executor is still open. When findJob is null, the executor is shut down or terminated, or
 * submission fails, it runs the callback instead. onDestroy cancels launchedTask and loaderJob and
 * shuts the executor down, but leaves findJob as it is.
 */
package com.syvitec.gallery.photoeditor.photo.album.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selvenor.database.GalleryDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.coroutine2.TaskRunnable;
import kotlinx.coroutines.GlobalScope;
import app.gallery.find.MemoriesColorInitCoroutine;

public final class MemoriesColorFindService extends Service {
    public static final int DEFAULT_FLAG = 0;
    public GalleryDatabase database;
    public Job launchedTask;
    public Job loaderJob;
    public Job findJob;
    public int taskCount;
    /** Labels left out of the memories (array excludeMemories). */
    public String[] colorNames;
    /** Whether the moment search runs too, which then does the labelling. */
    public boolean colorFlag;
    public ExecutorService executor;
    public boolean running;
    public String[] projection;

    public final void searchByColor(ArrayList imagesList, Function0 startSearchImage) {
        if (this.findJob != null) {
            ExecutorService executorService = this.executor;
            // A null executor passes these checks and reaches the null test inside the try.
            if (executorService == null || !executorService.isShutdown()) {
                ExecutorService executorService2 = this.executor;
                if (executorService2 == null || !executorService2.isTerminated()) {
                    try {
                        ExecutorService executorService3 = this.executor;
                        // With no executor the method returns without submitting the batch and
                        // without running the callback.
                        if (executorService3 == null) {
                            return;
                        }
                        executorService3.submit(new TaskRunnable(17, this, imagesList, startSearchImage));
                        return;
                    } catch (RejectedExecutionException e) {
                        // Rejected submission or exhausted memory: the message is printed and the
                        // callback runs so the caller can continue.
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

    @Override
    public final void onDestroy() {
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
        // shutdown refuses new batches but lets those already submitted finish. With the field
        // then null, a later searchByColor that still finds findJob set returns at the null check.
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
        this.executor = null;
        super.onDestroy();
        stopSelf();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start cancels and replaces launchedTask, so onDestroy cancels the one still running.
        Job previous = this.launchedTask;
        if (previous != null) {
            previous.cancel(null);
        }
        this.launchedTask = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MemoriesColorInitCoroutine(this, null));
        // 1 is Service.START_STICKY, so the system may restart the service after killing it.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
