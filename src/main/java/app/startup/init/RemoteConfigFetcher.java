/*
 * Zero-argument callbacks that may start a remote config fetch-and-activate. The variant field
 * picks the behaviour: primary (0) returns Unit and does nothing else, while secondary (1) starts
 * the fetch and attaches a completion listener built around the Boolean no-op function, so the
 * fetch result is not acted on here. Both return Unit at once, without waiting for the fetch.
 */
package app.startup.init;

import app.bitset.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.remoteconfig2.RemoteConfigProvider;

public final class RemoteConfigFetcher extends Lambda implements Function0 {
   public static final RemoteConfigFetcher primary = new RemoteConfigFetcher(0);
   public static final RemoteConfigFetcher secondary = new RemoteConfigFetcher(1);
   public final int variant;

   public RemoteConfigFetcher(int variant) {
      // Arity is 0 for every variant; the variant value is stored separately and is not passed to
      // the superclass.
      super(0);
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      BooleanNoOpFunction noOp = BooleanNoOpFunction.INSTANCE;
      int variant = this.variant;
      // Only non-zero variants fetch and activate the remote config.
      switch (variant) {
         case 0:
            switch (variant) {
               case 0:
                  break;
               default:
                  RemoteConfigProvider.getRemoteConfig().fetchAndActivate()
                        .addOnCompleteListener(new ClickHandler(noOp, 1));
                  break;
            }
            return unit;
         default:
            switch (variant) {
               case 0:
                  break;
               default:
                  RemoteConfigProvider.getRemoteConfig().fetchAndActivate()
                        .addOnCompleteListener(new ClickHandler(noOp, 1));
                  break;
            }
            return unit;
      }
   }
}
