/*
 * Creates DataTransportMlEventSender objects from one stored InstanceProvider, whose value get()
 * casts to a Provider of TransportFactory and passes to the constructor. The class annotation
 * records Singleton scope, but get() itself builds a new sender on every call.
 */
package com.google.firebase.ml.modeldownloader.internal;

import com.google.firebase.ml.modeldownloader.dagger.internal.DaggerGenerated;
import com.google.firebase.ml.modeldownloader.dagger.internal.Factory;
import com.google.firebase.ml.modeldownloader.dagger.internal.QualifierMetadata;
import com.google.firebase.ml.modeldownloader.dagger.internal.ScopeMetadata;

import app.inject.InstanceProvider;
import app.transport.TransportFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataTransportMlEventSender_Factory implements Factory<DataTransportMlEventSender> {
  private final InstanceProvider transportFactoryProvider;

  public DataTransportMlEventSender_Factory(
      InstanceProvider transportFactoryProvider) {
    this.transportFactoryProvider = transportFactoryProvider;
  }

  @Override
  public DataTransportMlEventSender get() {
    // The unchecked cast means a provider value of another type throws a ClassCastException here.
    return newInstance((com.google.firebase.inject.Provider) transportFactoryProvider.get());
  }

  public static DataTransportMlEventSender_Factory create(
      InstanceProvider transportFactoryProvider) {
    return new DataTransportMlEventSender_Factory(transportFactoryProvider);
  }

  // Takes the TransportFactory provider as is, without calling it.
  public static DataTransportMlEventSender newInstance(
      com.google.firebase.inject.Provider<TransportFactory> transportFactoryProvider) {
    return new DataTransportMlEventSender(transportFactoryProvider);
  }
}
