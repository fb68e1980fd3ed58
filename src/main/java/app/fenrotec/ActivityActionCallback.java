/*
 * A one-argument Kotlin function that casts its argument to String, rejects null through
 * Intrinsics.checkNotNullParameter under the name "it", then asks the FilterEditorViewModel to
 * reload filters for the stored activity. Every kind value takes this same path, and the return
 * value is always Unit.
 */
package app.fenrotec;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityActionCallback extends Lambda implements Function1 {
   public final int kind;
   public final FilterEditorViewModel target;
   public final Activity activity;

   public ActivityActionCallback(FilterEditorViewModel target, Activity activity, int kind) {
      // Arity 1 tells the Kotlin Lambda base class that this is a one-parameter function.
      super(1);
      this.kind = kind;
      this.target = target;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object p1) {
      Unit u;
      u = Unit.INSTANCE;
      FilterEditorViewModel target = this.target;
      Activity activity = this.activity;
      int kind = this.kind;
      switch(kind){
         case 0:
         default:
            String value = (String) p1;
            switch(kind){
               case 0:
                  Intrinsics.checkNotNullParameter(value, "it");
                  target.loadFilters(activity);
                  break;
               default:
                  Intrinsics.checkNotNullParameter(value, "it");
                  target.loadFilters(activity);
                  break;
            }
      }

      return u;
   }
}
