/*
 * Twelve shared, stateless Kotlin Function0<Unit> instances, each fixed to an integer kind from 0
 * to 11, that can be handed out wherever a no-argument callback is expected. Calling invoke()
 * sends every kind on to invoke_2, which for kinds 0, 1 and 9 builds a new Koin module, lets a
 * definitions object fill it and then loads it into the global Koin context. Because loading goes
 * through that global context, Koin has to be started before any of these instances run.
 */
package app.editor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionDispatcher extends Lambda<Unit> implements Function0<Unit> {

  /**
   * Kind 0: loads the definitions from ModuleRegistrar.repositoryModule into Koin.
   */
  public static final ActionDispatcher saveAction = new ActionDispatcher(0);

  /**
   * Kind 1: loads the definitions supplied by Callback.INSTANCE.
   */
  public static final ActionDispatcher shareAction = new ActionDispatcher(1);

  /**
   * Kinds 2 through 8 have no branch in invoke_2, so invoking this instance or any of the next six
   * has no effect.
   */
  public static final ActionDispatcher exportAction = new ActionDispatcher(2);

  public static final ActionDispatcher noOpAction3 = new ActionDispatcher(3);

  public static final ActionDispatcher nativeAdImpressionAction = new ActionDispatcher(4);

  public static final ActionDispatcher noOpAction5 = new ActionDispatcher(5);

  public static final ActionDispatcher noOpAction6 = new ActionDispatcher(6);

  public static final ActionDispatcher noOpAction7 = new ActionDispatcher(7);

  public static final ActionDispatcher albumSelectCancelAction = new ActionDispatcher(8);

  /**
   * Kind 9 registers ModuleRegistrar.viewModelModule (the viewer's GalleryLoader). All other kinds do nothing.
   */
  public static final ActionDispatcher viewerModuleAction = new ActionDispatcher(9);

  /**
   * Kinds 10 and 11 likewise reach the default branch of invoke_2 and do nothing.
   */
  public static final ActionDispatcher deletePermissionCancelAction = new ActionDispatcher(10);

  public static final ActionDispatcher hideCancelAction = new ActionDispatcher(11);

  /**
   * Set once in the constructor and never changed afterwards. Any int is accepted; values with no
   * case in invoke_2, such as 12 or -1, simply do nothing.
   */
  public final int kind;

  public ActionDispatcher(int kind) {
    // Arity 0 matches Function0, because invoke takes no arguments.
    super(0);
    this.kind = kind;
  }

  @Override
  public final Unit invoke() {
      // Every case makes the same call, so the kind only matters inside invoke_2. The method
      // always returns Unit.INSTANCE.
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
                  app.gallery.viewmodel.ModuleRegistrar moduleRegistrar = app.gallery.viewmodel.ModuleRegistrar.repositoryModule;
                  // Each call gets a fresh module. Passing false for createdAtStart means its
                  // definitions are not built eagerly when the module is loaded.
                  org.koin.core.module.Module eventKey = new org.koin.core.module.Module(false);
                  // The module must be filled before loadKoinModules below, or it would be loaded
                  // empty. Each invocation loads a further new module, so calling kind 0 twice
                  // loads the same definitions a second time.
                  moduleRegistrar.invoke(eventKey);
                  org.koin.core.context.DefaultContextExtKt.loadKoinModules(eventKey);
                  return;
              }
          case 1:
              {
                  app.modules.Callback callback = app.modules.Callback.INSTANCE;
                  org.koin.core.module.Module eventKey = new org.koin.core.module.Module(false);
                  // Same build, fill and load sequence as kind 0, with the definitions coming from
                  // Callback.INSTANCE.
                  callback.invoke(eventKey);
                  org.koin.core.context.DefaultContextExtKt.loadKoinModules(eventKey);
                  return;
              }
          case 9:
              {
                  app.gallery.viewmodel.ModuleRegistrar moduleRegistrar2 = app.gallery.viewmodel.ModuleRegistrar.viewModelModule;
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
