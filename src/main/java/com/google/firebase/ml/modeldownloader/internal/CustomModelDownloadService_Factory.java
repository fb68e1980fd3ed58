/*
 * Builds CustomModelDownloadService objects from six stored InstanceProviders, one per constructor
 * argument. The constructor and create() only keep the providers, so nothing is fetched from them
 * until get() runs. Each get() call asks every provider again and builds a new service, casting
 * each raw result to the type newInstance expects. newInstance skips the providers and takes
 * values that are already resolved.
 */
package com.google.firebase.ml.modeldownloader.internal;

import android.content.Context;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.ml.modeldownloader.CustomModel;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import app.inject.InstanceProvider;

@DaggerGenerated
@QualifierMetadata("com.google.firebase.annotations.concurrent.Blocking")
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CustomModelDownloadService_Factory implements Factory<CustomModelDownloadService> {
  // Supplies the Context; it is first in the argument order used by get() and newInstance, and the
  // other five providers follow in the same order.
  private final InstanceProvider contextProvider;

  private final InstanceProvider optionsProvider;

  private final InstanceProvider installationsApiProvider;

  private final InstanceProvider eventLoggerProvider;

  private final InstanceProvider modelFactoryProvider;

  private final InstanceProvider blockingExecutorProvider;

  public CustomModelDownloadService_Factory(InstanceProvider contextProvider,
      InstanceProvider optionsProvider,
      InstanceProvider installationsApiProvider,
      InstanceProvider eventLoggerProvider,
      InstanceProvider modelFactoryProvider,
      InstanceProvider blockingExecutorProvider) {
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
    this.installationsApiProvider = installationsApiProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
  }

  @Override
  public CustomModelDownloadService get() {
    // The casts are unchecked, so a provider that returns the wrong type fails here with a
    // ClassCastException rather than at wiring time. The installations provider's value is itself
    // cast to a Provider and passed on as a Provider, not as a FirebaseInstallationsApi instance.
    return newInstance((Context) contextProvider.get(), (FirebaseOptions) optionsProvider.get(), (Provider) installationsApiProvider.get(), (FirebaseMlLogger) eventLoggerProvider.get(), (CustomModel.Factory) modelFactoryProvider.get(), (Executor) blockingExecutorProvider.get());
  }

  // Does the same as the constructor; any null provider is stored as given and only fails once
  // get() calls it.
  public static CustomModelDownloadService_Factory create(
      InstanceProvider contextProvider, InstanceProvider optionsProvider,
      InstanceProvider installationsApiProvider,
      InstanceProvider eventLoggerProvider,
      InstanceProvider modelFactoryProvider,
      InstanceProvider blockingExecutorProvider) {
    return new CustomModelDownloadService_Factory(contextProvider, optionsProvider, installationsApiProvider, eventLoggerProvider, modelFactoryProvider, blockingExecutorProvider);
  }

  // Builds a service straight from resolved values, so tests or other wiring can bypass the
  // providers.
  public static CustomModelDownloadService newInstance(Context context, FirebaseOptions options,
      Provider<FirebaseInstallationsApi> firebaseInstallations, FirebaseMlLogger eventLogger,
      CustomModel.Factory modelFactory, Executor blockingExecutor) {
    return new CustomModelDownloadService(context, options, firebaseInstallations, eventLogger, modelFactory, blockingExecutor);
  }
}
