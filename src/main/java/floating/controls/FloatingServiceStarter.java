package floating.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import floating.definition.ModuleFactory;
import floating.definition.ViewModelDefinition;
import floating.dispatch.ActionDispatcher;
import app.player.factory.PlayerViewModelFactory;
import floating.instance.ViewModelDefinitionLambda;
import floating.module.EventKey;
import floating.qualifier.Qualifier;
import floating.registry.StringQualifier;
import player.tracks.PlayerTrackState;

/**
 * Function with no arguments that registers a PlayerTrackState view model definition each time it
 * is invoked and returns Unit.
 */
public final class FloatingServiceStarter extends Lambda implements Function0 {
    /**
     * Shared instance built with arity 0, matching the no-argument invoke.
     */
    public static final FloatingServiceStarter INSTANCE = new FloatingServiceStarter(0);

    // Builds a module with a factory definition for PlayerTrackState and loads it.
    @Override
    public final Object invoke() {
        EventKey module = new EventKey(false);
        PlayerViewModelFactory factory = PlayerViewModelFactory.INSTANCE;
        ModuleFactory moduleFactory = ModuleFactory.Factory;
        KClass trackStateClass = Reflection.getOrCreateKotlinClass(PlayerTrackState.class);

        Qualifier onItemClick = StringQualifier.onItemClick;
        // Pairs the onItemClick qualifier with the PlayerTrackState class, the player view model
        // factory and the module factory.
        ViewModelDefinition definition = new ViewModelDefinition
                (
                        onItemClick, trackStateClass, factory,
                        moduleFactory
                );
        module.addDefinition
                (
                        new ViewModelDefinitionLambda
                                (
                                        definition
                                )
                );
        // The module is loaded only after its definition has been added.
        ActionDispatcher.loadModule(module);
        return Unit.INSTANCE;
    }

    public FloatingServiceStarter(int arity) {
        super(arity);
    }
}
