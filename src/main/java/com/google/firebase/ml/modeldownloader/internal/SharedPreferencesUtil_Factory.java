/*
 * Builds SharedPreferencesUtil objects for dependency injection. get() fetches a FirebaseApp and a
 * CustomModel.Factory from two untyped providers, casts them, and hands them to newInstance, which
 * calls the constructor. The providers are stored when the factory is constructed and are read
 * only when get() runs.
 */
package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.modeldownloader.CustomModel;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import app.inject.InstanceProvider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
  private final InstanceProvider firebaseAppProvider;

  private final InstanceProvider modelFactoryProvider;

  public SharedPreferencesUtil_Factory(InstanceProvider firebaseAppProvider,
      InstanceProvider modelFactoryProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public SharedPreferencesUtil get() {
    // The casts set the expected types, so a provider returning anything else throws a
    // ClassCastException here. Every call yields a fresh instance, because this class does no
    // caching.
    return newInstance((FirebaseApp) firebaseAppProvider.get(), (CustomModel.Factory) modelFactoryProvider.get());
  }

  public static SharedPreferencesUtil_Factory create(InstanceProvider firebaseAppProvider,
      InstanceProvider modelFactoryProvider) {
    return new SharedPreferencesUtil_Factory(firebaseAppProvider, modelFactoryProvider);
  }

  public static SharedPreferencesUtil newInstance(FirebaseApp firebaseApp,
      CustomModel.Factory modelFactory) {
    return new SharedPreferencesUtil(firebaseApp, modelFactory);
  }
}
