/*
 * Gson type token capturing NotificationDataModel as the result type of a fromJson call.
 */
package com.selvevo.notification;

import com.google.gson.reflect.TypeToken;
import com.selvevo.model.NotificationDataModel;

public final class CreateNotificationHelper$showNotification$lambda$4$$inlined$fromJson$1 extends TypeToken<NotificationDataModel> {
}
