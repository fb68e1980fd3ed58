/*
 * Four-argument callback that receives two numbers and two motion events, unboxes and checks them,
 * and returns Unit. The shared static instance is the only one the shown code creates.
 */
package app.imagedetails;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotionEventLogger extends Lambda implements Function4 {
   public static final MotionEventLogger instance = new MotionEventLogger(4);

   public MotionEventLogger(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object firstValue, Object secondValue, Object event, Object otherEvent) {
      ((Number)firstValue).floatValue();
      float second = ((Number)secondValue).floatValue();
      MotionEvent motionEvent = (MotionEvent)event;
      // The fourth argument must be non-null or the call throws; the third may be null, and then
      // prints as "null" in the message.
      Intrinsics.checkNotNullParameter((MotionEvent)otherEvent, "<anonymous parameter 3>");
      // The message is only built and null-checked; nothing is logged here.
      Intrinsics.checkNotNullParameter("onCreate: " + String.valueOf(motionEvent != null ? Float.valueOf(motionEvent.getY()) : null) + " " + second, "message");
      return Unit.INSTANCE;
   }
}
