/*
 * Builds ModelFileManager objects for dependency injection. get() pulls a Context, a String
 * persistence key and a SharedPreferencesUtil from three untyped providers, casts each one, and
 * passes them to newInstance, which calls the constructor. create() and the constructor only store
 * the providers, so the providers are queried on each get() and not before.
 */
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import app.inject.InstanceProvider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class ModelFileManager_Factory implements Factory<ModelFileManager> {
  /**
   * These providers are untyped, so only the casts in get() fix what each must return; a provider
   * that yields another type fails there with a ClassCastException.
   */
  private final InstanceProvider applicationContextProvider;

  private final InstanceProvider persistenceKeyProvider;

  private final InstanceProvider sharedPreferencesUtilProvider;

  public ModelFileManager_Factory(InstanceProvider applicationContextProvider,
      InstanceProvider persistenceKeyProvider,
      InstanceProvider sharedPreferencesUtilProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.persistenceKeyProvider = persistenceKeyProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public ModelFileManager get() {
    // Each call reads all three providers in argument order and builds a new ModelFileManager.
    // Nothing is cached here, despite the Singleton scope metadata.
    return newInstance((Context) applicationContextProvider.get(), (String) persistenceKeyProvider.get(), (SharedPreferencesUtil) sharedPreferencesUtilProvider.get());
  }

  public static ModelFileManager_Factory create(InstanceProvider applicationContextProvider,
      InstanceProvider persistenceKeyProvider,
      InstanceProvider sharedPreferencesUtilProvider) {
    return new ModelFileManager_Factory(applicationContextProvider, persistenceKeyProvider, sharedPreferencesUtilProvider);
  }

  public static ModelFileManager newInstance(Context context, String persistenceKey,
      SharedPreferencesUtil sharedPreferencesUtil) {
    return new ModelFileManager(context, persistenceKey, sharedPreferencesUtil);
  }
}
