/*
 * Function that, when invoked, builds a new Koin module holding one factory definition for
 * SettingsViewModel, built by ViewModelFactory.factory in the root scope, and loads it into the
 * global Koin context.
 */
package app.feedback;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.definitions.DefinitionHolder;
import app.dispatch.ActionDispatcher;
import app.feedback.submit.SettingsViewModel;
import di.module.ViewModelFactory;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class FeedbackModuleLambda extends Lambda implements Function0 {

    /**
     * Shared instance; arity 0 because invoke takes no arguments.
     */
    public static final FeedbackModuleLambda factory = new FeedbackModuleLambda(0);

    public FeedbackModuleLambda(int i) {
        super(i);
    }


    @Override
    public final Object invoke() {

        Module eventKey = new Module(false);
        ViewModelFactory homeScreenMod = ViewModelFactory.factory;
        Kind moduleFactory = Kind.Factory;
        KClass kClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind means Koin builds a new SettingsViewModel on each request; with no
        // qualifier and an empty list of secondary types, it resolves only by its own class.
        BeanDefinition definition = new BeanDefinition(qualifier, kClass, null, homeScreenMod, moduleFactory, kotlin.collections.CollectionsKt.emptyList());
        eventKey.add(new DefinitionHolder(definition));
        // Koin must already be started; each call loads one more module.
        DefaultContextExtKt.loadKoinModules(eventKey);
        return Unit.INSTANCE;
    }



}
