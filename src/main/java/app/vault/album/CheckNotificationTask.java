/*
 * Runs as a coroutine body for a VaultMediaActivity: it looks through the active status bar
 * notifications for one with id 4. Only when none has that id does it pass the activity, its
 * launch intent and a new VaultMediaDeleteTask built with 3 to GalleryUtils.checkLaunchSource.
 * create copies the captured activity into a fresh instance for each run. invoke builds that
 * instance and calls invokeSuspend directly, returning Unit without ever suspending.
 */
package app.vault.album;

import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class CheckNotificationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose notification service, intent and context are used by every run of this body.
     */
    public final VaultMediaActivity this$0;

    public CheckNotificationTask(VaultMediaActivity vaultMediaActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vaultMediaActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckNotificationTask(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckNotificationTask task = (CheckNotificationTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean found;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before doing any work.
        ResultKt.throwOnFailure(obj);
        NotificationManager notificationManager = (NotificationManager) this.this$0.getSystemService(NotificationManager.class);
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        Intrinsics.checkNotNullExpressionValue(activeNotifications, "getActiveNotifications(...)");
        int length = activeNotifications.length;
        int i = 0;
        // Linear scan that stops at the first notification whose id is 4; an empty array leaves
        // found false.
        while (true) {
            if (i >= length) {
                found = false;
                break;
            } else if (activeNotifications[i].getId() == 4) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        // Only act when the notification with id 4 is not showing
        if (!found) {
            VaultMediaActivity vaultMediaActivity = this.this$0;
            Intent intent = vaultMediaActivity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            // The activity serves both as context and as the owner of the delete task handed to
            // the launch-source check.
            GalleryUtils.checkLaunchSource(vaultMediaActivity, intent, new VaultMediaDeleteTask(vaultMediaActivity, 3));
        }
        return Unit.INSTANCE;
    }
}
