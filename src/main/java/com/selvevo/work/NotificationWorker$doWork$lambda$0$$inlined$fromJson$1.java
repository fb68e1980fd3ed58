/*
 * Gson type token that doWork passes to fromJson to read NotificationDataModel JSON.
 */
package com.selvevo.work;

import com.google.gson.reflect.TypeToken;
import com.selvevo.model.NotificationDataModel;

public final class NotificationWorker$doWork$lambda$0$$inlined$fromJson$1 extends TypeToken<NotificationDataModel> {
}
