package app.gallery.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di3.ModuleDeclaration;
import app.di3.ModuleHolder;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;

/**
 * Stateless action, so the shared INSTANCE can serve all callers. Each call loads the koin module
 * that ModuleDeclaration.level14 declares and returns Unit.
 */
public final class SettingStateResetAction extends Lambda implements Function0 {

   public static final SettingStateResetAction INSTANCE = new SettingStateResetAction(0);

   public SettingStateResetAction(int i13) {
      super(i13);
   }

   @Override
   public final Object invoke() {
      Module defaultKey = ModuleHolder.module;
      DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level14));
      return Unit.INSTANCE;
   }
}
