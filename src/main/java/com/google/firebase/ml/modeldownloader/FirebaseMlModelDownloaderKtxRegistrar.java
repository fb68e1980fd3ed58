/*
 * Registers no Firebase components: getComponents hands back Kotlin's shared empty list, so this
 * registrar adds nothing.
 */
package com.google.firebase.ml.modeldownloader;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import kotlin.collections.EmptyList;

public final class FirebaseMlModelDownloaderKtxRegistrar implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    return EmptyList.INSTANCE;
  }
}
