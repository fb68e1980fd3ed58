/*
 * One-argument function that takes a Boolean, ignores its value and returns Unit; unboxing still
 * throws if it gets null or a non-Boolean.
 */
package app.startup.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpFunction extends Lambda implements Function1 {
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
