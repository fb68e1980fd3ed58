/*
 * Reads a JSON notification description saved in shared preferences under notification_work_data,
 * parses it with Gson into a NotificationDataModel, and uses it on two paths: the constructor
 * registers the channel it names on API 26 and later, and showNotification fills a three-slot
 * custom notification from it and posts it. Each path reads the key afresh and stops when the
 * stored value is still the default "{}", so the JSON must be saved before the helper is built for
 * the channel to exist.
 */
package app.notification3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.selvevo.model.NotificationDataModel;
import com.selvevo.notification.CreateNotificationHelper$createChannelNotification$lambda$0$$inlined$fromJson$1;
import com.selvevo.notification.CreateNotificationHelper$showNotification$lambda$4$$inlined$fromJson$1;

import java.util.List;

import app.gallery.result.ContextValueProvider;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import app.notification.channel.ChannelFactory;
import app.platform.notify.AppPlatformUtils;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
    public final Context appContext;
    /** The system notification service, for cancelling the app's notifications. */
    public final NotificationManager notificationManager;

    /**
     * If both preference reads throw, str becomes empty, Gson returns null for empty input and the
     * model is null, while str2 stays "" rather than "{}", so the check below does not return and
     * ChannelFactory receives a null id and a null name.
     */
    public NotificationHelper(Context fContext) {
        this.appContext = fContext;
        this.notificationManager = fContext.getSystemService(NotificationManager.class);
        Lazy prefs = LazyKt.lazy(new ContextValueProvider(fContext, 7));
        NotificationDataModel notificationDataModel = null;
        String str;
        try {
            // getString falls back to "{}" when the key was never written; Gson parses "{}" into a
            // model with no fields set, not null, so only the raw-string check below detects the
            // unsaved case.
            str = ((SharedPreferences) prefs.getValue()).getString("notification_work_data", "{}");
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        if (str != null) {
            notificationDataModel = (NotificationDataModel) new Gson().fromJson(str, new CreateNotificationHelper$createChannelNotification$lambda$0$$inlined$fromJson$1().getType());
        }
        Lazy prefs2 = LazyKt.lazy(new ContextValueProvider(fContext, 7));
        String str2 = "";
        try {
            str2 = ((SharedPreferences) prefs2.getValue()).getString("notification_work_data", "{}");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Nothing saved yet, so no channel is created; a helper must be built again after the JSON
        // is saved to register it.
        if (Intrinsics.areEqual(str2, "{}")) {
            return;
        }
        NotificationManager notificationManager = fContext.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            String notificationChannelId = notificationDataModel != null ? notificationDataModel.getNotificationChannelId() : null;
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = ChannelFactory.newChannel(notificationChannelId, notificationDataModel != null ? notificationDataModel.getNotificationChannelName() : null);
                // Configure and adjust run before createNotificationChannel because most settings
                // changed on the object after registration do not take effect.
                ChannelFactory.configureChannel(channel);
                ChannelFactory.adjustChannel(channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Posts the saved feature notification now (the splash calls it once the channel is made);
     * NotificationWorker posts it again on the saved interval.
     */
    public final void start() {
        showNotification();
    }

    /**
     * Rereads and reparses the saved JSON on every call, so newly saved data is used on the next
     * post; returns without posting on the default "{}" or when parsing gave null.
     */
    public final void showNotification() {
        Context context = this.appContext;
        Lazy prefs = LazyKt.lazy(new ContextValueProvider(context, 7));
        String str;
        try {
            str = ((SharedPreferences) prefs.getValue()).getString("notification_work_data", "{}");
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        NotificationDataModel notificationDataModel = str != null ? (NotificationDataModel) new Gson().fromJson(str, new CreateNotificationHelper$showNotification$lambda$4$$inlined$fromJson$1().getType()) : null;
        Lazy prefs2 = LazyKt.lazy(new ContextValueProvider(context, 7));
        String str2 = "";
        try {
            str2 = ((SharedPreferences) prefs2.getValue()).getString("notification_work_data", "{}");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (Intrinsics.areEqual(str2, "{}") || notificationDataModel == null) {
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            String notificationChannelId = notificationDataModel.getNotificationChannelId();
            int notificationIcon = notificationDataModel.getNotificationIcon();
            RemoteViews remoteViews = new RemoteViews(notificationDataModel.getPackageName(), R.layout.swappable_noti_small_layout);
            RemoteViews remoteViews2 = new RemoteViews(notificationDataModel.getPackageName(), R.layout.swappable_noti_big_layout);
            // Parallel lists: index i holds the text, button and image ids of slot i + 1, so all
            // three must keep the same length and order.
            List listOfElements = CollectionsKt.listOf(new Integer[]{R.id.txtFeature1, R.id.txtFeature2, R.id.txtFeature3});
            List listOfElements2 = CollectionsKt.listOf(new Integer[]{R.id.btnFeature1, R.id.btnFeature2, R.id.btnFeature3});
            List listOfElements3 = CollectionsKt.listOf(new Integer[]{R.id.ivFeature1, R.id.ivFeature2, R.id.ivFeature3});
            // Only three slots exist, so further features are left out instead of throwing.
            int size = Math.min(notificationDataModel.getFeaturesName().size(), listOfElements.size());
            // With two saved features, size = min(2, 3) = 2, so slots 1 and 2 are filled and their
            // buttons shown, and btnFeature3 keeps the layouts' own visibility; featuresImages
            // needs at least size entries and getIntentClass at least one, or List.get throws.
            for (int i = 0; i < size; i++) {
                if (((Number) listOfElements.get(i)).intValue() != 0) {
                    remoteViews.setImageViewResource(((Number) listOfElements3.get(i)).intValue(), notificationDataModel.getFeaturesImages().get(i).intValue());
                    remoteViews.setTextViewText(((Number) listOfElements.get(i)).intValue(), notificationDataModel.getFeaturesName().get(i));
                    // Every slot uses the first intent class; only the button id and the feature
                    // name differ between slots.
                    AppPlatformUtils.setFeatureClick(remoteViews, this.appContext, notificationDataModel.getPackageName(), notificationDataModel.getIntentClass().get(0), ((Number) listOfElements2.get(i)).intValue(), notificationDataModel.getFeaturesName().get(i));
                }
                if (((Number) listOfElements.get(i)).intValue() != 0) {
                    remoteViews2.setImageViewResource(((Number) listOfElements3.get(i)).intValue(), notificationDataModel.getFeaturesImages().get(i).intValue());
                    remoteViews2.setTextViewText(((Number) listOfElements.get(i)).intValue(), notificationDataModel.getFeaturesName().get(i));
                    AppPlatformUtils.setFeatureClick(remoteViews2, this.appContext, notificationDataModel.getPackageName(), notificationDataModel.getIntentClass().get(0), ((Number) listOfElements2.get(i)).intValue(), notificationDataModel.getFeaturesName().get(i));
                }
                if (i == 0) {
                    // 0 is View.VISIBLE, so a button is shown only for a slot this loop filled.
                    remoteViews2.setViewVisibility(R.id.btnFeature1, 0);
                    remoteViews.setViewVisibility(R.id.btnFeature1, 0);
                } else if (i == 1) {
                    remoteViews2.setViewVisibility(R.id.btnFeature2, 0);
                    remoteViews.setViewVisibility(R.id.btnFeature2, 0);
                } else if (i == 2) {
                    remoteViews2.setViewVisibility(R.id.btnFeature3, 0);
                    remoteViews.setViewVisibility(R.id.btnFeature3, 0);
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelId);
            builder.setSmallIcon(notificationIcon);
            // Not ongoing, so the user can swipe it away; no auto-cancel, so tapping it does not
            // dismiss it.
            builder.setOngoing(false);
            builder.setAutoCancel(false);
            builder.setCustomContentView(remoteViews);
            builder.setCustomBigContentView(remoteViews2);
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            Notification build = builder.build();
            // Reusing the saved id replaces the earlier notification, so repeated calls keep a
            // single entry instead of stacking new ones.
            notificationManager.notify(notificationDataModel.getNotificationId(), build);
        }
    }
}
