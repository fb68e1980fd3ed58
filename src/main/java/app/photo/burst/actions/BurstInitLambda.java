/*
 * Shared no-argument function, reached through INSTANCE, that calls DialogManager.update with
 * false and DefaultValues.VALUE and returns Unit.
 */
package app.photo.burst.actions;

import app.dialog.DialogManager;
import org.koin.core.module.Module;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.state.DefaultKeys;
import app.state.DefaultValues;

public final class BurstInitLambda extends Lambda implements Function0 {
   /**
    * Arity 0 matches Function0.
    */
   public static final BurstInitLambda INSTANCE = new BurstInitLambda(0);

    public BurstInitLambda(int arity) {
        super(arity);
    }

   @Override
   public final Object invoke() {
      Module key = DefaultKeys.KEY;
      DialogManager.update(false, DefaultValues.VALUE);
      return Unit.INSTANCE;
   }
}
