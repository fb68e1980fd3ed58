/*
 * When invoked, builds a Koin module with one factory definition for PlayerTrackState that uses
 * PlayerViewModelFactory and sits in the root scope. AnalyticsSetup.register adds the definition
 * to the module, and the module is then loaded into the global Koin context, which must already be
 * started. Returns Unit.
 */
package app.player.listener;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.callbacks2.AnalyticsSetup;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.player.factory.PlayerViewModelFactory;
import player.tracks.PlayerTrackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final public class PlayerInitAction extends Lambda implements Function0 {
    /**
     * Shared instance built with arity 0, which matches the no-argument invoke of Function0.
     */
    public final static PlayerInitAction instance = new PlayerInitAction(0);

    // Registers a factory definition for PlayerTrackState and passes the result to the dispatcher
    @Override
    public final Object invoke() {
        Module module = new Module(false);
        PlayerViewModelFactory factory = PlayerViewModelFactory.INSTANCE;
        // Factory kind makes Koin build a new PlayerTrackState on every request instead of caching
        // one.
        Kind kind = Kind.Factory;
        KClass clazz = Reflection.getOrCreateKotlinClass(PlayerTrackState.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The null argument leaves the definition without a qualifier, and the empty list gives it
        // no extra bound types.
        BeanDefinition definition = new BeanDefinition(qualifier, clazz, null, factory, kind, kotlin.collections.CollectionsKt.emptyList());
        AnalyticsSetup.register(definition, module);
        // Loaded only after register has run, so the module carries the definition when Koin
        // receives it.
        DefaultContextExtKt.loadKoinModules(module);
        return Unit.INSTANCE;
    }

    public PlayerInitAction(int arity) {
        super(arity);
    }
}
