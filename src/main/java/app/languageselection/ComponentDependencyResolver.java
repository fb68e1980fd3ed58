/*
 * Lazy supplier that pulls a dependency out of the Koin scope tied to an Android component. The
 * kind picks the type: kinds 0 through 11 all ask the scope for LocaleUtils, and any other kind
 * asks for PlayerTrackState. Each call goes back to the scope, so whether repeated calls share one
 * object depends on how the type is declared there.
 */
package app.languageselection;

import android.content.ComponentCallbacks;

import app.image.load.LocaleUtils;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import player.tracks.PlayerTrackState;

public final class ComponentDependencyResolver extends Lambda implements Function0 {
   /**
    * Chosen once at construction; negative values and values above 11 fall to the PlayerTrackState
    * branch.
    */
   public final int kind;
   /**
    * The component whose Koin scope every invoke looks up.
    */
   public final ComponentCallbacks callbacks;

   public ComponentDependencyResolver(ComponentCallbacks callbacks, int kind) {
      super(0);
      this.kind = kind;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // No qualifier and no parameters are passed, so the scope returns its default LocaleUtils
         // definition and throws if none is declared.
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 1:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 2:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 3:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 4:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 5:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 6:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 7:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 8:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 9:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 10:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      case 11:
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, null);
      default:
         // Example: kind 12 lands here and yields PlayerTrackState.
         return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(PlayerTrackState.class), null, null);
      }
   }
}
