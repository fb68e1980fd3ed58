/*
 * Registers PlayerTrackState with the global Koin container when invoked. invoke builds a fresh
 * module holding one factory definition backed by PlayerViewModelFactory, then loads it. Factory
 * kind means each resolution of PlayerTrackState gets a new instance rather than a shared one.
 */
package floating.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.player.factory.PlayerViewModelFactory;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import player.tracks.PlayerTrackState;

public final class FloatingServiceStarter extends Lambda implements Function0 {
    /**
     * Shared zero-argument instance; each call to invoke builds and loads a new module.
     */
    public static final FloatingServiceStarter INSTANCE = new FloatingServiceStarter(0);

    // Builds a module with a factory definition for PlayerTrackState and loads it.
    @Override
    public final Object invoke() {
        Module module = new Module(false);
        PlayerViewModelFactory factory = PlayerViewModelFactory.INSTANCE;
        Kind moduleFactory = Kind.Factory;
        KClass trackStateClass = Reflection.getOrCreateKotlinClass(PlayerTrackState.class);

        // The definition belongs to the root scope; the null third argument means no named
        // qualifier, and the empty list means no secondary types.
        Qualifier onItemClick = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition definition = new BeanDefinition
                (
                        onItemClick, trackStateClass, null, factory,
                        moduleFactory, kotlin.collections.CollectionsKt.emptyList()
                );
        // Indexes the factory under PlayerTrackState's class so lookups by that type find it.
        module.indexPrimaryType
                (
                        new FactoryInstanceFactory
                                (
                                        definition
                                )
                );
        // Adds the module to the global Koin context.
        org.koin.core.context.DefaultContextExtKt.loadKoinModules(module);
        return Unit.INSTANCE;
    }

    public FloatingServiceStarter(int arity) {
        super(arity);
    }
}
