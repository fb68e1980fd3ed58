/*
 * Fills a Koin module with dependency definitions, choosing the set by an integer type fixed at
 * construction. Koin calls an instance as a one-argument function on the module being built.
 * invoke casts that argument to Module and passes it to registerDefinitions, which creates
 * BeanDefinitions under the root scope qualifier, each backed by a ViewModelDefinitions constant
 * as its builder. Types 0 to 2 each declare one factory. Type 3, or any other value, declares
 * factories for NewsViewModel, NewsRepository, AlleRiaViewModel and AppConfigInitializer plus a
 * LocaleUtils singleton; AppModules uses only this type.
 */
package app.news.di;

import app.callbacks2.AnalyticsSetup;
import org.koin.core.module.Module;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import app.image.load.LocaleUtils;
import app.imagedetails.coroutines.LanguageSettingsViewModel;
import app.news.fetch.AppConfigInitializer;
import app.news.repository.NewsRepository;
import app.news.repository.NewsViewModel;
import app.alleria.state.AlleRiaViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NewsModule extends Lambda implements Function1 {
    /**
     * Stateless shared instances that differ only in type; each can be passed wherever a
     * Module-consuming Function1 is expected.
     */
    public static final NewsModule NEWS_MODULE = new NewsModule(0);
    public static final NewsModule VIEW_MODEL_MODULE = new NewsModule(1);
    public static final NewsModule REPOSITORY_MODULE = new NewsModule(2);
    public static final NewsModule APP_MODULE = new NewsModule(3);
    // Selects which set of definitions this instance registers
    public final int type;

    public NewsModule(int i) {
        // super(1) gives Kotlin's Lambda base the arity of the single Module argument.
        super(1);
        this.type = i;
    }

    /**
     * Each branch throws if the module is null. Every definition has no qualifier and an empty
     * secondary-type list, so it resolves only by the exact class given to getOrCreateKotlinClass.
     */
    public final void registerDefinitions(Module eventKey) {
        // Binding to the root scope qualifier makes every definition resolvable from the
        // container's top-level scope.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                ViewModelDefinitions viewModelDefinitions = ViewModelDefinitions.NEWS_VIEW_MODEL;
                Kind moduleFactory = Kind.Factory;
                // Kind.Factory makes the container call the builder for a fresh instance on each
                // request.
                AnalyticsSetup.declareDefinition(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LanguageSettingsViewModel.class), null, viewModelDefinitions, moduleFactory, kotlin.collections.CollectionsKt.emptyList()), eventKey);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                ViewModelDefinitions viewModelDefinitions2 = ViewModelDefinitions.REPOSITORY_VIEW_MODEL;
                Kind moduleFactory2 = Kind.Factory;
                AnalyticsSetup.declareDefinition(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NewsViewModel.class), null, viewModelDefinitions2, moduleFactory2, kotlin.collections.CollectionsKt.emptyList()), eventKey);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                ViewModelDefinitions viewModelDefinitions3 = ViewModelDefinitions.DATABASE_VIEW_MODEL;
                Kind moduleFactory3 = Kind.Factory;
                AnalyticsSetup.declareDefinition(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AlleRiaViewModel.class), null, viewModelDefinitions3, moduleFactory3, kotlin.collections.CollectionsKt.emptyList()), eventKey);
                return;
            default:
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                ViewModelDefinitions viewModelDefinitions4 = ViewModelDefinitions.SETTINGS_VIEW_MODEL;
                Kind moduleFactory4 = Kind.Factory;
                // NewsViewModel is also declared by type 1, and AlleRiaViewModel by type 2 and
                // again below. Loading those modules into one container together declares the same
                // class twice.
                AnalyticsSetup.declareDefinition(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NewsViewModel.class), null, viewModelDefinitions4, moduleFactory4, kotlin.collections.CollectionsKt.emptyList()), eventKey);
                // LocaleUtils is the one singleton. It is wrapped in a SingleInstanceFactory and
                // indexed directly rather than through declareDefinition, so all requests share
                // one instance and its response field.
                ViewModelDefinitions viewModelDefinitions5 = ViewModelDefinitions.SINGLE_INSTANCE;
                Kind moduleFactory5 = Kind.Singleton;
                SingleInstanceFactory scopeDefinition = new SingleInstanceFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LocaleUtils.class), null, viewModelDefinitions5, moduleFactory5, kotlin.collections.CollectionsKt.emptyList()));
                eventKey.indexPrimaryType(scopeDefinition);
                // Eager creation is queued only for modules built with createdAtStart. AppModules
                // passes false, so there the singleton is built on first request.
                if (eventKey.get_createdAtStart()) {
                    eventKey.prepareForCreationAtStart(scopeDefinition);
                }
                ViewModelDefinitions viewModelDefinitions6 = ViewModelDefinitions.DATABASE_DEFINITION;
                // moduleFactory4 is reused, so this definition and the two after it are factories.
                AnalyticsSetup.declareDefinition(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NewsRepository.class), null, viewModelDefinitions6, moduleFactory4, kotlin.collections.CollectionsKt.emptyList()), eventKey);
                ViewModelDefinitions viewModelDefinitions7 = ViewModelDefinitions.REPOSITORY_DEFINITION;
                AnalyticsSetup.declareDefinition(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AlleRiaViewModel.class), null, viewModelDefinitions7, moduleFactory4, kotlin.collections.CollectionsKt.emptyList()), eventKey);
                ViewModelDefinitions viewModelDefinitions8 = ViewModelDefinitions.SETTINGS_DEFINITION;
                AnalyticsSetup.declareDefinition(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AppConfigInitializer.class), null, viewModelDefinitions8, moduleFactory4, kotlin.collections.CollectionsKt.emptyList()), eventKey);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // All branches are identical because registerDefinitions does its own switch on type. The
        // result is Unit, as a module builder lambda requires, and a non-Module argument throws
        // ClassCastException.
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                registerDefinitions((Module) obj);
                return unit;
            case 1:
                registerDefinitions((Module) obj);
                return unit;
            case 2:
                registerDefinitions((Module) obj);
                return unit;
            default:
                registerDefinitions((Module) obj);
                return unit;
        }
    }
}
