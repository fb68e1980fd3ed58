package app.editor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument actions, one singleton per kind from 0 to 11. Names do not decide behaviour;
 * only kind does, through invoke_2.
 */
public final class ActionDispatcher2 extends Lambda implements Function0 {

  /**
   * Kind 0 registers ModuleRegistrar2.repositoryModule, and kind 1 registers Callback.INSTANCE.
   */
  public static final ActionDispatcher2 saveAction = new ActionDispatcher2(0);

  public static final ActionDispatcher2 shareAction = new ActionDispatcher2(1);

  public static final ActionDispatcher2 exportAction = new ActionDispatcher2(2);

  public static final ActionDispatcher2 noOpAction3 = new ActionDispatcher2(3);

  public static final ActionDispatcher2 noOpAction4 = new ActionDispatcher2(4);

  public static final ActionDispatcher2 noOpAction5 = new ActionDispatcher2(5);

  public static final ActionDispatcher2 noOpAction6 = new ActionDispatcher2(6);

  public static final ActionDispatcher2 noOpAction7 = new ActionDispatcher2(7);

  public static final ActionDispatcher2 noOpAction8 = new ActionDispatcher2(8);

  /**
   * Kind 9 registers ModuleRegistrar2.viewModelModule. All other kinds do nothing.
   */
  public static final ActionDispatcher2 noOpAction9 = new ActionDispatcher2(9);

  public static final ActionDispatcher2 noOpAction10 = new ActionDispatcher2(10);

  public static final ActionDispatcher2 noOpAction11 = new ActionDispatcher2(11);

  public final int kind;

  /**
   * A kind outside 0 to 11 reaches the default branch of both switches, so it does nothing and
   * returns Unit.
   */
  public ActionDispatcher2(int kind) {
    super(0);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
      // Every branch is the same. The per-kind work lives only in invoke_2, so a new kind needs a
      // case there, not here.
      switch (this.kind) {
          case 0:
              invoke_2();
              return Unit.INSTANCE;
          case 1:
              invoke_2();
              return Unit.INSTANCE;
          case 2:
              invoke_2();
              return Unit.INSTANCE;
          case 3:
              invoke_2();
              return Unit.INSTANCE;
          case 4:
              invoke_2();
              return Unit.INSTANCE;
          case 5:
              invoke_2();
              return Unit.INSTANCE;
          case 6:
              invoke_2();
              return Unit.INSTANCE;
          case 7:
              invoke_2();
              return Unit.INSTANCE;
          case 8:
              invoke_2();
              return Unit.INSTANCE;
          case 9:
              invoke_2();
              return Unit.INSTANCE;
          case 10:
              invoke_2();
              return Unit.INSTANCE;
          default:
              invoke_2();
              return Unit.INSTANCE;
      }
  }

  // Kinds 0, 1 and 9 register their module; every other kind does nothing.
  public final void invoke_2() {
      switch (this.kind) {
          case 0:
              {
                  app.gallery.viewmodel.ModuleRegistrar2 moduleRegistrar = app.gallery.viewmodel.ModuleRegistrar2.repositoryModule;
                  // Each call builds a new EventKey(false), applies the module to it, then
                  // registers it. Keep that order so the key is registered only after the module
                  // has seen it.
                  org.koin.core.module.Module eventKey = new org.koin.core.module.Module(false);
                  moduleRegistrar.invoke(eventKey);
                  org.koin.core.context.DefaultContextExtKt.loadKoinModules(eventKey);
                  return;
              }
          case 1:
              {
                  app.modules.Callback callback = app.modules.Callback.INSTANCE;
                  org.koin.core.module.Module eventKey = new org.koin.core.module.Module(false);
                  callback.invoke(eventKey);
                  org.koin.core.context.DefaultContextExtKt.loadKoinModules(eventKey);
                  return;
              }
          case 9:
              {
                  app.gallery.viewmodel.ModuleRegistrar2 moduleRegistrar2 = app.gallery.viewmodel.ModuleRegistrar2.viewModelModule;
                  org.koin.core.module.Module eventKey9 = new org.koin.core.module.Module(false);
                  moduleRegistrar2.invoke(eventKey9);
                  org.koin.core.context.DefaultContextExtKt.loadKoinModules(eventKey9);
                  return;
              }
          default:
              return;
      }
  }
}
