package app.feedback;

import app.beans.ModuleFactory;
import app.beans.ViewModelDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.definitions.DefinitionHolder;
import app.dispatch.ActionDispatcher;
import app.feedback.submit.SettingsViewModel;
import di.module.ViewModelFactory;
import app.modules.EventKey;
import app.qualifier.Qualifier;
import app.stringqualifier.StringQualifier;

public final class FeedbackModuleLambda extends Lambda implements Function0 {

    public static final FeedbackModuleLambda factory = new FeedbackModuleLambda(0);

    public FeedbackModuleLambda(int i) {
        super(i);
    }


    /**
     * Builds a module holding one SettingsViewModel definition, produced by
     * ViewModelFactory.factory, and hands it to ActionDispatcher.dispatch.
     */
    @Override
    public final Object invoke() {

        EventKey eventKey = new EventKey(false);
        ViewModelFactory homeScreenMod = ViewModelFactory.factory;
        ModuleFactory moduleFactory = ModuleFactory.Factory;
        KClass kClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        Qualifier qualifier = StringQualifier.qualifier;
        // Uses the same qualifier and class as ModuleLambda kind 0, but AvatarApi is resolved from
        // the scope instead of coming from a captured model.
        ViewModelDefinition definition = new ViewModelDefinition(qualifier, kClass, homeScreenMod, moduleFactory);
        eventKey.add(new DefinitionHolder(definition));
        ActionDispatcher.dispatch(eventKey);
        return Unit.INSTANCE;
    }



}
