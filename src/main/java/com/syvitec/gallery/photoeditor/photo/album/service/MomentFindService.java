/*
 * Runs the moments search as an Android service. onStartCommand launches MomentFindInitCoroutine
 * on GlobalScope. searchMoments hands image batches to the executor as a TaskRunnable with code 18
 * while findJob is set. loadThumbnail turns a MediaStore image id into a small bitmap. On every
 * path that does not submit to an existing executor, searchMoments runs the given callback itself,
 * except when the executor is null and findJob is set. onDestroy cancels launchedTask and
 * loaderJob, shuts the executor down, then cancels findJob, clearing each field.
 */
package com.syvitec.gallery.photoeditor.photo.album.service;

import android.app.Service;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Size;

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
import app.gallery.find.MomentFindInitCoroutine;

public final class MomentFindService extends Service {
    public static final int DEFAULT_FLAG = 0;
    public GalleryDatabase database;
    public Job launchedTask;
    public Job loaderJob;
    /**
     * While non-null, searchMoments submits batches to the executor rather than running the
     * callback directly.
     */
    public Job findJob;
    public int taskCount;
    /** Labels left out of the moments (array excludeMemories). */
    public String[] paths;
    public ExecutorService executor;
    public String[] projection;

    /**
     * Returns a 300x300 thumbnail for the image id, or null when any exception is thrown on the
     * way, after printing its message. On API 29 and later the content resolver loads it from the
     * image's content URI; earlier, the stored MINI_KIND thumbnail (kind 1) is fetched and cropped
     * around its centre to 300x300.
     */
    public final Bitmap loadThumbnail(long imageId) {
        Bitmap bitmap;
        Bitmap bitmap2 = null;
        try {
            // Only handed to loadThumbnail; nothing here cancels it.
            CancellationSignal cancellationSignal = new CancellationSignal();
            if (Build.VERSION.SDK_INT >= 29) {
                // Example: id 42 gives EXTERNAL_CONTENT_URI with /42 appended as the last path
                // segment.
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                bitmap = getContentResolver().loadThumbnail(withAppendedId, new Size(300, 300), cancellationSignal);
            } else {
                bitmap = ThumbnailUtils.extractThumbnail(MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), imageId, 1, null), 300, 300);
            }
            bitmap2 = bitmap;
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        }
        return bitmap2;
    }

    public final void searchMoments(ArrayList imagesList, Function0 startSearchImage) {
        if (this.findJob != null) {
            ExecutorService executorService = this.executor;
            // A null executor passes both checks and reaches the null test inside the try.
            if (executorService == null || !executorService.isShutdown()) {
                ExecutorService executorService2 = this.executor;
                if (executorService2 == null || !executorService2.isTerminated()) {
                    try {
                        ExecutorService executorService3 = this.executor;
                        // With no executor and findJob set, the method returns without running the
                        // callback.
                        if (executorService3 == null) {
                            return;
                        }
                        executorService3.submit(new TaskRunnable(18, this, imagesList, startSearchImage));
                        return;
                    } catch (RejectedExecutionException e) {
                        // Rejection, exhausted memory or any other exception from submit each
                        // print the message and run the callback.
                        System.out.println((Object) e.getMessage());
                        startSearchImage.invoke();
                        return;
                    } catch (OutOfMemoryError e2) {
                        System.out.println((Object) e2.getMessage());
                        startSearchImage.invoke();
                        return;
                    } catch (Exception e3) {
                        System.out.println((Object) e3.getMessage());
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
        // Tasks are cancelled first. The executor is then shut down so no new batches are
        // accepted, and findJob is cleared last. After this, searchImages runs the callback
        // directly.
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
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
        }
        this.executor = null;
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
        // Each start cancels and replaces launchedTask, so onDestroy cancels the only one left.
        Job previous = this.launchedTask;
        if (previous != null) {
            previous.cancel(null);
        }
        this.launchedTask = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MomentFindInitCoroutine(this, null));
        // 1 is Service.START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
