package app.languageselection;

import android.content.ComponentCallbacks;

import app.image.load.LocaleUtils;
import app.flow.core.SuspendIntrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import player.tracks.PlayerTrackState;

/**
 * Supplies a dependency for the given component. The component's resolver is looked up again on
 * every invoke, and nothing is cached here.
 */
public final class ComponentDependencyResolver extends Lambda implements Function0 {
   public final int kind;
   public final ComponentCallbacks callbacks;

   public ComponentDependencyResolver(ComponentCallbacks callbacks, int kind) {
      super(0);
      this.kind = kind;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 11 all resolve LocaleUtils with the same null first and third arguments, so
      // these kinds are interchangeable.
      switch(this.kind) {
      case 0:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 1:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 2:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 3:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 4:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 5:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 6:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 7:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 8:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 9:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 10:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      case 11:
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null);
      default:
         // Any other kind, including negative values, resolves PlayerTrackState. A new LocaleUtils
         // kind needs its own case above.
         return SuspendIntrinsics.resolverFor(this.callbacks).resolve(null, Reflection.getOrCreateKotlinClass(PlayerTrackState.class), null);
      }
   }
}
