/*
 * Background work job that empties the "processed_notifications" preferences store and then sets
 * the "isTimeOut" flag in the ChatSession store to false. Success is returned only if both steps
 * finish without throwing. Otherwise the exception text is logged with this class and method name,
 * and failure is returned.
 */
package com.miretix.fcmreceiver;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.view.ChatSession;

public class NotificationIdsProcessorManager extends Worker {
    public final Context context;
    public NotificationIdsProcessorManager(@NonNull Context context,@NonNull WorkerParameters workerParameters){
        super(context,workerParameters);
        this.context = context;
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        try {
            ChatSession infoPrefsManager = ChatSession.getInstance(context);
            // Clean up NotificationIds
            SharedPreferences prefs = context.getSharedPreferences("processed_notifications", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // apply() writes to disk asynchronously, so success can be returned before the cleared
            // store has been persisted.
            editor.apply();
            infoPrefsManager.putBoolean("isTimeOut", false);
            return Result.success();
        }catch (Exception e){
            miretix.util2.MiretixEncoderUtil.logError(context,e.toString(),NotificationIdsProcessorManager.class.getSimpleName(),"doWork");
        }
        return ListenableWorker.Result.failure();
    }
}
