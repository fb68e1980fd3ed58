package app.player.listener;

import app.di.definition.ModuleFactory;
import app.di.definition.ViewModelDefinition;
import app.di.dispatch.ActionDispatcher;
import app.di.instance.DefinitionWrapper;
import app.di.module.EventKey;
import app.di.qualifier.Qualifier;
import app.di.registry.StringQualifier;
import app.player.factory.PlayerViewModelFactory;
import player.tracks.PlayerTrackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final public class PlayerInitAction extends Lambda implements Function0 {
    /**
     * Shared instance; arity 0 matches Function0, which takes no arguments.
     */
    public final static PlayerInitAction instance = new PlayerInitAction(0);

    // Registers a factory definition for PlayerTrackState and passes the result to the dispatcher
    @Override
    public final Object invoke() {
        EventKey module = new EventKey(false);
        PlayerViewModelFactory factory = PlayerViewModelFactory.INSTANCE;
        ModuleFactory kind = ModuleFactory.Factory;
        ClassReference clazz = Reflection.getOrCreateKotlinClass(PlayerTrackState.class);
        Qualifier qualifier = StringQualifier.qualifier;
        ViewModelDefinition definition = new ViewModelDefinition(qualifier, clazz, factory, kind);
        // Registration must come before dispatch so the module already holds the PlayerTrackState
        // definition when the dispatcher receives it.
        module.register(new DefinitionWrapper(definition));
        ActionDispatcher.dispatch(module);
        // Unit is returned because Function0 must return an Object even though the action has no
        // result.
        return Unit.INSTANCE;
    }

    public PlayerInitAction(int arity) {
        super(arity);
    }
}
