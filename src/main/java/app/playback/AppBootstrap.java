/*
 * Builds a Koin module when the class loads and binds NewsDatabase in the root scope, with
 * NewsDatabaseProvider as its definition, no qualifier and no secondary types.
 */
package app.playback;

import com.example.inshortnews.di.modules.NewsDatabase;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

/**
 * Holds one Module, filled once during class initialization with the NewsDatabase definition.
 */
public abstract class AppBootstrap {

    public static final Module receiver;
    
    static {
        // Passing false means the module is not flagged for creation at start.
        receiver = new Module(false);
        // Supplies the definition that the Singleton BeanDefinition calls to create the instance.
        NewsDatabaseProvider newsDatabaseProvider = NewsDatabaseProvider.INSTANCE;
        // NewsDatabase is registered as a single shared instance
        SingleInstanceFactory scopeDefinition = new SingleInstanceFactory(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NewsDatabase.class), null, newsDatabaseProvider, Kind.Singleton, kotlin.collections.CollectionsKt.emptyList())
        );
        // Registers the factory under NewsDatabase only, because the secondary-type list is empty.
        receiver.indexPrimaryType(scopeDefinition);
        // Eager creation is requested only if the module's createdAtStart flag is true, and it was
        // constructed with false.
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(scopeDefinition);
        }
    }
}
