package app.di;

import app.flow2.AvatarApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import okhttp3.OkHttpClient;
import app.callbacks2.AnalyticsSetup;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Declares the network module: a singleton OkHttpClient built by selector 0 and a singleton
 * AvatarApi built by selector 1.
 */
public final class ModuleInitializer extends Lambda implements Function1 {
    public static final ModuleInitializer instance = new ModuleInitializer(1);

    @Override
    public final Object invoke(Object obj) {
        Module eventKey = (Module) obj;
        Intrinsics.checkNotNullParameter(eventKey, "$this$module");
        ServiceDefinitions contextDefinition = ServiceDefinitions.contextDefinition;
        Kind moduleFactory = Kind.Singleton;
        Qualifier stringQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The default qualifier and the Singleton kind mean each type resolves to one shared
        // instance.
        BeanDefinition viewModelDefinition = new BeanDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, contextDefinition, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
        // Registered as a single instance (made at start when the module is created at start).
        AnalyticsSetup.register(viewModelDefinition, eventKey);

        ServiceDefinitions apiDefinition = ServiceDefinitions.apiDefinition;
        // This definition resolves OkHttpClient when it builds, so it depends on the first
        // definition.
        BeanDefinition viewModelDefinition2 = new BeanDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(AvatarApi.class), null, apiDefinition, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
        AnalyticsSetup.register(viewModelDefinition2, eventKey);

        return Unit.INSTANCE;
    }

    /**
     * The value passed here is the arity, and it matches the single-argument invoke.
     */
    public ModuleInitializer(int i) {
        super(i);
    }
}
