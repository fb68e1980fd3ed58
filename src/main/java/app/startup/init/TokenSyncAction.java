/*
 * One Function1 class whose variant picks among four callbacks that share the application.
 * Variants 0 and 1 pass a push token string to syncToken. Variant 2 receives the dependency
 * application at startup and loads the app's modules into its container. Any other variant takes a
 * Boolean and launches ConsentInitializer on SystemUtils.ioScope. syncToken reads and writes the
 * stored token through the application's pref store, which must already be initialised or it
 * throws.
 */
package app.startup.init;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.common.CommonUtils;
import app.di.DependencyApplication;
import app.di.DependencyContainer;
import app.di.declaration.DeclarationLambda;
import app.di.logging.DiLogger;
import app.di.logging.LogLevel;
import org.koin.core.module.Module;
import app.di.registry.InstanceRegistry;
import app.news.di.AppModules;
import app.modules.dao.DaoModule;
import app.di3.ModuleHolder;
import app.di.NetworkModule;
import app.viewmodel.ViewModelModuleHolder;
import app.prefs2.StringPref;
import app.system.SystemUtils;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.application.GalleryApplication;

import java.util.List;
import java.util.Map;

public final class TokenSyncAction extends Lambda implements Function1 {
   // Selects which callback this lambda implements: token sync (0, 1), DI startup (2) or consent setup.
   public final int variant;
   public final GalleryApplication application;

   public TokenSyncAction(GalleryApplication application, int variant) {
      super(1);
      this.variant = variant;
      this.application = application;
   }

   /**
    * Refreshes push registration when online and either the token differs from the stored one or
    * the app version was upgraded. Example: stored "abc", incoming "xyz", network up: "xyz" is
    * saved, registration is refreshed and the method returns. With incoming "abc" the first branch
    * is skipped and only an upgrade triggers a refresh. Offline, nothing is saved or refreshed.
    */
   public final void syncToken(String token) {
      int variant = this.variant;
      String storedToken = "";
      GalleryApplication application = this.application;
      switch (variant) {
         // Both variants only require a non-null token here; the rest of the method is the same
         // for each.
         case 0:
            Intrinsics.checkNotNullParameter(token, "token");
            break;
         default:
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter("loadFirebase: ".concat(token), "message");
            break;
      }

      if (SystemUtils.isInternetAvailable(application)) {
         PreferenceStore pref = application.pref;
         if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
         }

         StringPref fcmFinalToken = pref.getFcmFinalToken();
         if (fcmFinalToken != null) {
            // A missing pref or a null value leaves storedToken at its initial value, so any token
            // that differs from it counts as new.
            String savedToken = fcmFinalToken.getOrDefault("");
            if (savedToken != null) {
               storedToken = savedToken;
            }
         }

         if (!Intrinsics.areEqual(token, storedToken)) {
            PreferenceStore currentPref = application.pref;
            if (currentPref == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pref");
               throw null;
            }

            StringPref tokenPref = currentPref.getFcmFinalToken();
            if (tokenPref != null) {
               tokenPref.setValue(token);
            }

            // Returning here means a token change and a version upgrade in the same call refresh
            // only once.
            CommonUtils.refreshPushRegistration(application);
            return;
         }
      }

      // Reached when offline or when the token matched; connectivity is checked again, and an
      // upgrade alone triggers a refresh.
      if (SystemUtils.isInternetAvailable(application)) {
         PreferenceStore pref = application.pref;
         if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
         }

         if (SystemUtils.isVersionUpgraded(application, pref)) {
            CommonUtils.refreshPushRegistration(application);
         }
      }

   }

   @Override
   public Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      int variant = this.variant;
      GalleryApplication application = this.application;
      switch (variant) {
         case 0:
            this.syncToken((String) o);
            return unit;
         case 1:
            this.syncToken((String) o);
            return unit;
         case 2: {
            DependencyApplication dependencyApplication = (DependencyApplication) o;
            Intrinsics.checkNotNullParameter(dependencyApplication, "$this$startKoin");
            Intrinsics.checkNotNullParameter(application, "androidContext");
            DependencyContainer container = dependencyApplication.container;
            DiLogger logger = (DiLogger) container.logger;
            LogLevel info = LogLevel.INFO;
            if (logger.isAt(info)) {
               DiLogger infoLogger = (DiLogger) container.logger;
               infoLogger.isAt(info);
            }

            // The application context module is built first and loaded on its own with override
            // allowed, before the six app modules.
            DeclarationLambda declaration = new DeclarationLambda(application, 4);
            Module contextModule = new Module(false);
            declaration.invoke(contextModule);
            container.loadModules(CollectionsKt.listOf(contextModule), true, false);
            List modules = CollectionsKt.listOf(new Module[]{app.gallery.dao.AppModules.appModule,
                  DaoModule.module, NetworkModule.module,
                  ViewModelModuleHolder.module, ModuleHolder.module,
                  AppModules.modules});
            // The other modules follow the dependency application's allowOverride setting. When
            // INFO logging is on, the load is timed: 2,500,000 ns elapsed gives 2.5 ms, which goes
            // into a message together with the number of definitions in the registry.
            boolean infoEnabled = ((DiLogger) container.logger).isAt(info);
            boolean allowOverride = dependencyApplication.allowOverride;
            if (infoEnabled) {
               long nanoTime = System.nanoTime();
               container.loadModules(modules, allowOverride, false);
               double elapsedMs = (System.nanoTime() - nanoTime) / 1E06;
               int size = ((Map) ((InstanceRegistry) container.registry).definitions).size();
               String message = "Started " + size + " definitions in " + elapsedMs + " ms";
               Intrinsics.checkNotNullParameter(message, "msg");
            } else {
               container.loadModules(modules, allowOverride, false);
            }
            return unit;
         }
         default: {
            ((Boolean) o).booleanValue();
            // The continuation is null because launch builds the running instance through create
            // with its own completion.
            BuildersKt.launch(SystemUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentInitializer(application, null));
            return unit;
         }
      }
   }
}
