/*
 * Assembles the model downloader's object graph in the Dagger style: a builder gathers six
 * required inputs, and the component wires factories and providers from them. Callers set every
 * input, call build, then call getModelDownloader, which constructs a new FirebaseModelDownloader
 * on each call. Providers wrapped in DoubleCheck hold one instance for the component's lifetime,
 * so the logger, file manager, shared-preferences helper and event sender are shared by every
 * downloader from one component. Two providers start as DelegateFactory placeholders to break
 * dependency cycles and are filled in at the end of initialize.
 */
package com.google.firebase.ml.modeldownloader;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.DelegateFactory;
import com.google.firebase.ml.modeldownloader.dagger.internal.DoubleCheck;
import com.google.firebase.ml.modeldownloader.dagger.internal.InstanceFactory;
import com.google.firebase.ml.modeldownloader.dagger.internal.Preconditions;
import com.google.firebase.ml.modeldownloader.internal.CustomModelDownloadService;
import com.google.firebase.ml.modeldownloader.internal.DataTransportMlEventSender_Factory;
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogger;
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogger_Factory;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService;
import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService_Factory;
import com.google.firebase.ml.modeldownloader.internal.ModelFileManager;
import com.google.firebase.ml.modeldownloader.internal.ModelFileManager_Factory;
import com.google.firebase.ml.modeldownloader.internal.SharedPreferencesUtil;
import com.google.firebase.ml.modeldownloader.internal.SharedPreferencesUtil_Factory;

import java.util.concurrent.Executor;

import app.transport.TransportFactory;
import app.inject.InstanceProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
final class DaggerModelDownloaderComponent {
  private DaggerModelDownloaderComponent() {
  }

  // Returns a fresh builder; each build call on it constructs a separate component with its own
  // set of cached instances.
  public static ModelDownloaderComponent.Builder builder() {
    return new Builder();
  }

  // Each setter rejects null at once through checkNotNull and returns the builder for chaining;
  // calling the same setter again replaces the earlier value.
  public static final class Builder implements ModelDownloaderComponent.Builder {
    private Context setApplicationContext;

    private FirebaseApp setFirebaseApp;

    private Provider<FirebaseInstallationsApi> setFis;

    private Provider<TransportFactory> setTransportFactory;

    private Executor setBlockingExecutor;

    private Executor setBgExecutor;

    private Builder() {
    }

    @Override
    public Builder setApplicationContext(Context applicationContext) {
      this.setApplicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public Builder setFirebaseApp(FirebaseApp firebaseApp) {
      this.setFirebaseApp = Preconditions.checkNotNull(firebaseApp);
      return this;
    }

    @Override
    public Builder setFis(Provider<FirebaseInstallationsApi> fis) {
      this.setFis = Preconditions.checkNotNull(fis);
      return this;
    }

    @Override
    public Builder setTransportFactory(Provider<TransportFactory> transportFactoryProvider) {
      this.setTransportFactory = Preconditions.checkNotNull(transportFactoryProvider);
      return this;
    }

    @Override
    public Builder setBlockingExecutor(Executor blockingExecutor) {
      this.setBlockingExecutor = Preconditions.checkNotNull(blockingExecutor);
      return this;
    }

    @Override
    public Builder setBgExecutor(Executor bgExecutor) {
      this.setBgExecutor = Preconditions.checkNotNull(bgExecutor);
      return this;
    }

    @Override
    public ModelDownloaderComponent build() {
      // Runs before anything is constructed, failing on the first of the six inputs, in this
      // order, that was never set; Dagger's check throws IllegalStateException naming that input's
      // type.
      Preconditions.checkBuilderRequirement(setApplicationContext, Context.class);
      Preconditions.checkBuilderRequirement(setFirebaseApp, FirebaseApp.class);
      Preconditions.checkBuilderRequirement(setFis, Provider.class);
      Preconditions.checkBuilderRequirement(setTransportFactory, Provider.class);
      Preconditions.checkBuilderRequirement(setBlockingExecutor, Executor.class);
      Preconditions.checkBuilderRequirement(setBgExecutor, Executor.class);
      return new ModelDownloaderComponentImpl(setApplicationContext, setFirebaseApp, setFis, setTransportFactory, setBlockingExecutor, setBgExecutor);
    }
  }

  // Keeps the app, context, installations provider and both executors directly for the services it
  // constructs itself, and provider fields for objects produced through factories.
  public static final class ModelDownloaderComponentImpl implements ModelDownloaderComponent {
    private final ModelDownloaderComponentImpl modelDownloaderComponentImpl = this;

    private InstanceProvider setFirebaseAppProvider;

    private InstanceProvider setApplicationContextProvider;

    private InstanceProvider setTransportFactoryProvider;

    private InstanceProvider firebaseOptionsProvider;

    private InstanceProvider sharedPreferencesUtilProvider;

    private InstanceProvider dataTransportMlEventSenderProvider;

    private InstanceProvider appPackageNameProvider;

    private InstanceProvider appVersionCodeProvider;

    private InstanceProvider firebaseMlLoggerProvider;

    private InstanceProvider persistenceKeyProvider;

    private InstanceProvider modelFileManagerProvider;

    private InstanceProvider factoryProvider;

    private final FirebaseApp setFirebaseApp;

    private final Context setApplicationContext;

    private final Provider<FirebaseInstallationsApi> setFis;

    private final Executor setBlockingExecutor;

    private final Executor setBgExecutor;

    private InstanceProvider modelFileDownloadServiceProvider;

    private CustomModel_Factory customModelProvider;

    private ModelDownloaderComponentImpl(Context setApplicationContextParam,
        FirebaseApp setFirebaseAppParam, Provider<FirebaseInstallationsApi> setFisParam,
        Provider<TransportFactory> setTransportFactoryParam, Executor setBlockingExecutorParam,
        Executor setBgExecutorParam) {
      this.setFirebaseApp = setFirebaseAppParam;
      this.setApplicationContext = setApplicationContextParam;
      this.setFis = setFisParam;
      this.setBlockingExecutor = setBlockingExecutorParam;
      this.setBgExecutor = setBgExecutorParam;
      // Only links providers together; objects are produced later, when a provider's get is
      // called.
      initialize(setApplicationContextParam, setFirebaseAppParam, setFisParam, setTransportFactoryParam, setBlockingExecutorParam, setBgExecutorParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context setApplicationContextParam,
        final FirebaseApp setFirebaseAppParam, final Provider<FirebaseInstallationsApi> setFisParam,
        final Provider<TransportFactory> setTransportFactoryParam,
        final Executor setBlockingExecutorParam, final Executor setBgExecutorParam) {
      // The app and context are wrapped as fixed-value providers so the generated factories can
      // take them as inputs.
      this.setFirebaseAppProvider = InstanceFactory.create(setFirebaseAppParam);
      this.setApplicationContextProvider = InstanceFactory.create(setApplicationContextParam);
      this.firebaseOptionsProvider = ModelDownloaderComponent_MainModule_FirebaseOptionsFactory.create(setFirebaseAppProvider);
      // Placeholder: the logger and file manager below need shared preferences, but
      // SharedPreferencesUtil itself needs the CustomModel factory, which exists only at the end;
      // a get before setDelegate fails.
      this.sharedPreferencesUtilProvider = new DelegateFactory<>();
      this.setTransportFactoryProvider = InstanceFactory.create(setTransportFactoryParam);
      // DoubleCheck makes the wrapped factory create its object once, on first get, and return
      // that same object for every later get on this component.
      this.dataTransportMlEventSenderProvider = DoubleCheck.provider(DataTransportMlEventSender_Factory.create(setTransportFactoryProvider));
      this.appPackageNameProvider = ModelDownloaderComponent_MainModule_AppPackageNameFactory.create(setApplicationContextProvider);
      // The package name provider is not cached, but the version code derived from it is, so the
      // lookup behind the version code runs once per component.
      this.appVersionCodeProvider = DoubleCheck.provider(ModelDownloaderComponent_MainModule_AppVersionCodeFactory.create(setApplicationContextProvider, appPackageNameProvider));
      this.firebaseMlLoggerProvider = DoubleCheck.provider(FirebaseMlLogger_Factory.create(firebaseOptionsProvider, sharedPreferencesUtilProvider, dataTransportMlEventSenderProvider, appPackageNameProvider, appVersionCodeProvider));
      this.persistenceKeyProvider = ModelDownloaderComponent_MainModule_PersistenceKeyFactory.create(setFirebaseAppProvider);
      this.modelFileManagerProvider = DoubleCheck.provider(ModelFileManager_Factory.create(setApplicationContextProvider, persistenceKeyProvider, sharedPreferencesUtilProvider));
      // Second placeholder: ModelFileDownloadService needs CustomModel.Factory, while that factory
      // is built on top of the download service provider, forming a cycle.
      this.factoryProvider = new DelegateFactory<>();
      this.modelFileDownloadServiceProvider = ModelFileDownloadService_Factory.create(setApplicationContextProvider, firebaseMlLoggerProvider, modelFileManagerProvider, sharedPreferencesUtilProvider, factoryProvider);
      this.customModelProvider = CustomModel_Factory.create(modelFileDownloadServiceProvider);
      // Order matters: this delegate is set first because the SharedPreferencesUtil factory on the
      // next line takes factoryProvider as input; both delegates must be in place before any get.
      DelegateFactory.setDelegate(factoryProvider, CustomModel_Factory_Impl.create(customModelProvider));
      DelegateFactory.setDelegate(sharedPreferencesUtilProvider, DoubleCheck.provider(SharedPreferencesUtil_Factory.create(setFirebaseAppProvider, factoryProvider)));
    }

    private FirebaseOptions firebaseOptions() {
      // Takes the options from the stored app directly, not through firebaseOptionsProvider.
      return ModelDownloaderComponent_MainModule_FirebaseOptionsFactory.firebaseOptions(setFirebaseApp);
    }

    /**
     * Built anew on every call, sharing the component-wide logger and CustomModel factory and
     * receiving the blocking executor.
     */
    private CustomModelDownloadService customModelDownloadService() {
      return new CustomModelDownloadService(setApplicationContext, firebaseOptions(), setFis, (FirebaseMlLogger) firebaseMlLoggerProvider.get(), (CustomModel.Factory) factoryProvider.get(), setBlockingExecutor);
    }

    /**
     * Each call yields a new downloader with new download services, while shared preferences, file
     * manager, logger and CustomModel factory are the single instances this component holds, so
     * every downloader from one component shares them.
     */
    @Override
    public FirebaseModelDownloader getModelDownloader() {
      return new FirebaseModelDownloader(firebaseOptions(), (SharedPreferencesUtil) sharedPreferencesUtilProvider.get(), modelFileDownloadService(), customModelDownloadService(), (ModelFileManager) modelFileManagerProvider.get(), (FirebaseMlLogger) firebaseMlLoggerProvider.get(), setBgExecutor, setBlockingExecutor, (CustomModel.Factory) factoryProvider.get());
    }

    /**
     * Constructed directly here, apart from modelFileDownloadServiceProvider, which only feeds
     * CustomModel_Factory.
     */
    private ModelFileDownloadService modelFileDownloadService() {
      return new ModelFileDownloadService(setApplicationContext, (FirebaseMlLogger) firebaseMlLoggerProvider.get(), (ModelFileManager) modelFileManagerProvider.get(), (SharedPreferencesUtil) sharedPreferencesUtilProvider.get(), (CustomModel.Factory) factoryProvider.get());
    }
  }
}
