/*
 * A WorkManager task that starts LockScreenService using the context it was given.
 */
package com.selrabex.lockscreencompose.workmanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.selrabex.lockscreencompose.service.LockScreenService;

import androidx.work.ListenableWorker.Result;

public final class ServiceWorkManager extends Worker {
    public final Context applicationContext;

    public ServiceWorkManager(Context applicationContext, WorkerParameters workerParams) {
        super(applicationContext, workerParams);
        this.applicationContext = applicationContext;
    }

    @Override
    public final Result doWork() {
        Log.d("WorkManager", "Starting services....");
        applicationContext.startService(new Intent(applicationContext, LockScreenService.class));
        // Success is reported as soon as the start request is issued. Whether the service actually
        // runs is not checked here.
        return Result.success();
    }
}
