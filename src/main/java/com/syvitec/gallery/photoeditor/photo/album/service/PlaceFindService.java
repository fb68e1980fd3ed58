/*
 * Runs a place search as an Android service. onStartCommand launches PlaceFindLoader on
 * GlobalScope and keeps its Job in launchedTask. searchPlaces hands the data and the given Context
 * to the executor as a ContextSearchRunnable with code 20 while findJob is set. It runs the
 * callback only when the executor is shut down or terminated, or when submission fails. onDestroy
 * cancels and clears all three jobs before shutting the executor down.
 */
package com.syvitec.gallery.photoeditor.photo.album.service;

import android.app.Service;
import android.content.Context;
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
import kotlinx.coroutines.GlobalScope;
import app.gallery.find.PlaceFindLoader;
import app.workers.ContextSearchRunnable;

public final class PlaceFindService extends Service {
    public static final int findState = 0;
    public GalleryDatabase database;
    public Job launchedTask;
    public Job loaderJob;
    public Job findJob;
    public int taskCount;

    /**
     * Created once with the service and final, so the reference is never null; only its contents
     * can change.
     */
    public final ArrayList placeList = new ArrayList<>();

    public ExecutorService executor;

    /**
     * Final like placeList, so the reference is never null.
     */
    public final ArrayList pendingList = new ArrayList<>();

    public final void searchPlaces(Context context, ArrayList data, Function0 startSearchImage) {
        // With findJob null the method ends without calling startSearchImage.
        if (this.findJob != null) {
            ExecutorService executorService = this.executor;
            if (executorService == null || !executorService.isShutdown()) {
                ExecutorService executorService2 = this.executor;
                if (executorService2 == null || !executorService2.isTerminated()) {
                    try {
                        ExecutorService executorService3 = this.executor;
                        // A null executor passes the outer checks and ends here, also without the
                        // callback.
                        if (executorService3 == null) {
                            return;
                        }
                        executorService3.submit(new ContextSearchRunnable(this, data, context, startSearchImage, 20));
                        return;
                    } catch (RejectedExecutionException e) {
                        System.out.println((Object) e.getMessage());
                        startSearchImage.invoke();
                        return;
                    } catch (Exception e2) {
                        System.out.println((Object) e2.getMessage());
                        startSearchImage.invoke();
                        return;
                    } catch (OutOfMemoryError e3) {
                        System.out.println((Object) e3.getMessage());
                        startSearchImage.invoke();
                        return;
                    }
                }
            }
            startSearchImage.invoke();
        }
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
        Job search = this.findJob;
        if (search != null) {
            search.cancel(null);
        }
        this.findJob = null;
        // findJob is already null by this point, so a later searchPlaces does nothing whether or
        // not the executor exists.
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
        Job previous = this.launchedTask;
        if (previous != null) {
            previous.cancel(null);
        }
        this.launchedTask = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaceFindLoader(this, null));
        // 1 is Service.START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
