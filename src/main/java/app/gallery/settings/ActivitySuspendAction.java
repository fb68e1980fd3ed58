/*
 * Runs, as a coroutine body, a theme update on a SettingActivity. create builds a fresh instance
 * holding the same activity and bound to the given continuation, and invoke runs that instance's
 * invokeSuspend once. invokeSuspend first rethrows any failure carried in its resume value, then
 * calls BitmapUtilsKt.applyTheme with the activity as both arguments.
 */
package app.gallery.settings;

import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.media.tasks.BitmapUtilsKt;

public final class ActivitySuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingActivity activity;

   public ActivitySuspendAction(SettingActivity settingActivity, Continuation continuation) {
      super(2, continuation);
      this.activity = settingActivity;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new ActivitySuspendAction(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // A first argument that is not a CoroutineScope fails here with ClassCastException, before
      // any theme work starts.
      ActivitySuspendAction action = (ActivitySuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so its result is dropped and invoke hands back Unit every time.
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failed Result, its exception is thrown here and the
      // theme is not applied.
      ResultKt.throwOnFailure(obj);
      BitmapUtilsKt.applyTheme(this.activity, this.activity);
      return Unit.INSTANCE;
   }
}
