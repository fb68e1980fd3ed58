package app.startup.init;

import app.lang.Unit;
import app.lang.functions.Function1;
import app.lang.internal.LambdaBase;

/**
 * Ignores its argument, and only the unboxing can fail, on null or a non-Boolean.
 */
public final class BooleanNoOpFunction extends LambdaBase implements Function1 {
   public static final BooleanNoOpFunction INSTANCE = new BooleanNoOpFunction(1);

   public BooleanNoOpFunction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      ((Boolean) value).booleanValue();
      return Unit.INSTANCE;
   }
}
