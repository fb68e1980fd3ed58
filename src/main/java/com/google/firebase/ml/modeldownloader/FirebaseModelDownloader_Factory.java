/*
 * Builds FirebaseModelDownloader objects for a Dagger-style dependency graph. Nine providers are
 * fixed at construction, and each get() call pulls one value from every provider, casts it to the
 * type the downloader's constructor expects and hands the set to newInstance. The static create
 * method is an alternative to calling the constructor. newInstance lets callers that already hold
 * the dependencies skip the providers entirely.
 */
package com.google.firebase.ml.modeldownloader;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;
import com.google.firebase.ml.modeldownloader.internal.CustomModelDownloadService;
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogger;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService;
import com.google.firebase.ml.modeldownloader.internal.ModelFileManager;
import com.google.firebase.ml.modeldownloader.internal.SharedPreferencesUtil;

import java.util.concurrent.Executor;

import app.provider.InstanceProvider;

/** A provider-factory combo for Dagger for {@link FirebaseModelDownloader}. */
@ScopeMetadata
@QualifierMetadata({
  "com.google.firebase.annotations.concurrent.Background",
  "com.google.firebase.annotations.concurrent.Blocking"
})
@DaggerGenerated
public final class FirebaseModelDownloader_Factory implements Factory<FirebaseModelDownloader> {
  // The providers are untyped, so what each get() returns must match the cast applied in get(), or
  // that call throws ClassCastException.
  private final InstanceProvider firebaseOptionsProvider;

  private final InstanceProvider sharedPreferencesUtilProvider;

  private final InstanceProvider fileDownloadServiceProvider;

  private final InstanceProvider modelDownloadServiceProvider;

  private final InstanceProvider fileManagerProvider;

  private final InstanceProvider eventLoggerProvider;

  // Yields the executor for the Background qualifier listed in the class annotation, and is passed
  // as bgExecutor.
  private final InstanceProvider bgExecutorProvider;

  // Yields the Blocking-qualified executor. It has the same static type as the background one, so
  // the compiler cannot catch the two being swapped.
  private final InstanceProvider blockingExecutorProvider;

  // Must yield a CustomModel.Factory, the last argument of the downloader's constructor.
  private final InstanceProvider modelFactoryProvider;

  // Only stores the providers. None of them is called until get(), so building the factory
  // triggers no dependency creation.
  public FirebaseModelDownloader_Factory(
      InstanceProvider firebaseOptionsProvider,
      InstanceProvider sharedPreferencesUtilProvider,
      InstanceProvider fileDownloadServiceProvider,
      InstanceProvider modelDownloadServiceProvider,
      InstanceProvider fileManagerProvider,
      InstanceProvider eventLoggerProvider,
      InstanceProvider bgExecutorProvider,
      InstanceProvider blockingExecutorProvider,
      InstanceProvider modelFactoryProvider) {
    this.firebaseOptionsProvider = firebaseOptionsProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.fileDownloadServiceProvider = fileDownloadServiceProvider;
    this.modelDownloadServiceProvider = modelDownloadServiceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.bgExecutorProvider = bgExecutorProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public FirebaseModelDownloader get() {
    // Calls each provider once per get(), in parameter order. Whether repeated calls share
    // dependencies depends on what each provider returns.
    return newInstance(
        (FirebaseOptions) firebaseOptionsProvider.get(),
        (SharedPreferencesUtil) sharedPreferencesUtilProvider.get(),
        (ModelFileDownloadService) fileDownloadServiceProvider.get(),
        (CustomModelDownloadService) modelDownloadServiceProvider.get(),
        (ModelFileManager) fileManagerProvider.get(),
        (FirebaseMlLogger) eventLoggerProvider.get(),
        (Executor) bgExecutorProvider.get(),
        (Executor) blockingExecutorProvider.get(),
        (CustomModel.Factory) modelFactoryProvider.get());
  }

  // Gives the same result as the constructor, with the provider arguments in the same order.
  public static FirebaseModelDownloader_Factory create(
      InstanceProvider firebaseOptionsProvider,
      InstanceProvider sharedPreferencesUtilProvider,
      InstanceProvider fileDownloadServiceProvider,
      InstanceProvider modelDownloadServiceProvider,
      InstanceProvider fileManagerProvider,
      InstanceProvider eventLoggerProvider,
      InstanceProvider bgExecutorProvider,
      InstanceProvider blockingExecutorProvider,
      InstanceProvider modelFactoryProvider) {
    return new FirebaseModelDownloader_Factory(
        firebaseOptionsProvider,
        sharedPreferencesUtilProvider,
        fileDownloadServiceProvider,
        modelDownloadServiceProvider,
        fileManagerProvider,
        eventLoggerProvider,
        bgExecutorProvider,
        blockingExecutorProvider,
        modelFactoryProvider);
  }

  // Argument order must match the FirebaseModelDownloader constructor. bgExecutor and
  // blockingExecutor are both Executor, so passing them in the wrong order would still compile
  // without complaint.
  public static FirebaseModelDownloader newInstance(
      FirebaseOptions firebaseOptions,
      SharedPreferencesUtil sharedPreferencesUtil,
      ModelFileDownloadService fileDownloadService,
      CustomModelDownloadService modelDownloadService,
      ModelFileManager fileManager,
      FirebaseMlLogger eventLogger,
      Executor bgExecutor,
      Executor blockingExecutor,
      CustomModel.Factory modelFactory) {
    return new FirebaseModelDownloader(
        firebaseOptions,
        sharedPreferencesUtil,
        fileDownloadService,
        modelDownloadService,
        fileManager,
        eventLogger,
        bgExecutor,
        blockingExecutor,
        modelFactory);
  }
}
