package app.di;

import app.flow2.AvatarApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.definition.ModuleFactory;
import app.definition.ViewModelDefinition;
import app.http.HttpClient;
import app.instances.ScopeDefinition;
import app.modules.EventKey;
import app.qualifier.Qualifier;
import app.registry.StringQualifier;

/**
 * Declares the network module: a singleton HttpClient built by selector 0 and a singleton
 * AvatarApi built by selector 1.
 */
public final class ModuleInitializer extends Lambda implements Function1 {
    public static final ModuleInitializer instance = new ModuleInitializer(1);

    @Override
    public final Object invoke(Object obj) {
        EventKey eventKey = (EventKey) obj;
        Intrinsics.checkNotNullParameter(eventKey, "$this$module");
        ServiceDefinitions contextDefinition = ServiceDefinitions.contextDefinition;
        ModuleFactory moduleFactory = ModuleFactory.Singleton;
        Qualifier stringQualifier = StringQualifier.defaultQualifier;
        // The default qualifier and the Singleton kind mean each type resolves to one shared
        // instance.
        ViewModelDefinition viewModelDefinition = new ViewModelDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(HttpClient.class), contextDefinition, moduleFactory);
        ScopeDefinition scopeDefinition = new ScopeDefinition(viewModelDefinition);
        eventKey.declare(scopeDefinition);
        // isRoot is read once and applies to both definitions. Only a root key also keeps them in
        // its definitions list.
        boolean isRoot = eventKey.isRoot;
        if (isRoot) {
            eventKey.definitions.add(scopeDefinition);
        }

        ServiceDefinitions apiDefinition = ServiceDefinitions.apiDefinition;
        // This definition resolves HttpClient when it builds, so it depends on the first
        // definition.
        ViewModelDefinition viewModelDefinition2 = new ViewModelDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(AvatarApi.class), apiDefinition, moduleFactory);
        ScopeDefinition scopeDefinition2 = new ScopeDefinition(viewModelDefinition2);
        eventKey.declare(scopeDefinition2);
        if (isRoot) {
            eventKey.definitions.add(scopeDefinition2);
        }

        return Unit.INSTANCE;
    }

    /**
     * The value passed here is the arity, and it matches the single-argument invoke.
     */
    public ModuleInitializer(int i) {
        super(i);
    }
}
