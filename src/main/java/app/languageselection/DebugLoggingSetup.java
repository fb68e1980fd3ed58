/*
 * Zero-argument action, used through its single shared instance, that builds a fresh Koin module,
 * lets NEWS_MODULE fill it with definitions and then loads it into the global Koin context,
 * returning Unit.
 */
package app.languageselection;

import app.news.di.AppModules;
import app.news.di.NewsModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;

public final class DebugLoggingSetup extends Lambda implements Function0 {
   public static final DebugLoggingSetup instance = new DebugLoggingSetup(0);

   public DebugLoggingSetup(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      // Reading the field initialises AppModules before the new module is built.
      Module modules = AppModules.modules;
      NewsModule newsModule = NewsModule.NEWS_MODULE;
      Module eventKey = new Module(false);
      newsModule.invoke(eventKey);
      // Needs a Koin context that has already been started, since the module is added to the
      // global one.
      DefaultContextExtKt.loadKoinModules(eventKey);
      return Unit.INSTANCE;
   }
}
