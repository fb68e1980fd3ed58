/*
 * Builds FirebaseMlLogger objects for the dependency-injection layer from five stored providers.
 * The static create method and the constructor both just store the providers. Each get() call
 * resolves three of them into concrete dependencies and hands them to newInstance. The
 * package-name and version-code providers are forwarded as providers rather than resolved.
 */
package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import app.inject.InstanceProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FirebaseMlLogger_Factory implements Factory<FirebaseMlLogger> {
  private final InstanceProvider optionsProvider;

  private final InstanceProvider sharedPreferencesUtilProvider;

  private final InstanceProvider eventSenderProvider;

  /**
   * These two providers are never resolved here; get() passes them through unchanged to the logger
   * constructor.
   */
  private final InstanceProvider appPackageNameProvider;

  private final InstanceProvider appVersionCodeProvider;

  public FirebaseMlLogger_Factory(InstanceProvider optionsProvider,
      InstanceProvider sharedPreferencesUtilProvider,
      InstanceProvider eventSenderProvider,
      InstanceProvider appPackageNameProvider,
      InstanceProvider appVersionCodeProvider) {
    this.optionsProvider = optionsProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.appPackageNameProvider = appPackageNameProvider;
    this.appVersionCodeProvider = appVersionCodeProvider;
  }

  /**
   * Equivalent to calling the constructor, so callers can use either.
   */
  public static FirebaseMlLogger_Factory create(InstanceProvider optionsProvider,
      InstanceProvider sharedPreferencesUtilProvider,
      InstanceProvider eventSenderProvider,
      InstanceProvider appPackageNameProvider,
      InstanceProvider appVersionCodeProvider) {
    return new FirebaseMlLogger_Factory(optionsProvider, sharedPreferencesUtilProvider, eventSenderProvider, appPackageNameProvider, appVersionCodeProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build a logger without going through the stored
   * providers.
   */
  public static FirebaseMlLogger newInstance(FirebaseOptions options,
      SharedPreferencesUtil sharedPreferencesUtil, DataTransportMlEventSender eventSender,
      InstanceProvider appPackageName, InstanceProvider appVersionCode) {
    return new FirebaseMlLogger(options, sharedPreferencesUtil, eventSender, appPackageName, appVersionCode);
  }

  @Override
  public FirebaseMlLogger get() {
    // Resolves the three providers on every call and builds a fresh logger each time, with no
    // caching in this class. A provider returning an object of the wrong type fails the cast with
    // ClassCastException.
    return newInstance((FirebaseOptions) optionsProvider.get(), (SharedPreferencesUtil) sharedPreferencesUtilProvider.get(), (DataTransportMlEventSender) eventSenderProvider.get(), appPackageNameProvider, appVersionCodeProvider);
  }
}
