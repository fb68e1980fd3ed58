/*
 * Function whose behaviour, chosen by kind, uses a shared SettingsViewModel. Kind 0 is a Koin
 * module body that registers a SettingsViewModel factory definition. Any other kind takes a string
 * and posts an empty string to the view model's statusLiveData.
 */
package di.module;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.feedback.submit.SettingsViewModel;
import app.gallery.viewmodel.UiActionHandler;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class ModuleLambda extends Lambda implements Function1 {

    public final SettingsViewModel model;
    /**
     * 0 selects the module body; any other value selects the string handler.
     */
    public final int kind;

    public ModuleLambda(SettingsViewModel settingsViewModel, int i) {
        super(1);
        this.kind = i;
        this.model = settingsViewModel;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = kind;
        SettingsViewModel settingsViewModel = model;

        switch (i) {
            case 0:
                Module eventKey = (Module) obj;
                Intrinsics.checkNotNullParameter(eventKey, "$this$module");
                // The definition lambda is a UiActionHandler holding the captured view model, with
                // kind 2.
                UiActionHandler homeScreenVm = new UiActionHandler(settingsViewModel, 2);
                Kind moduleFactory = Kind.Factory;
                KClass kClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                AnalyticsSetup.indexDefinition(
                        new BeanDefinition(qualifier, kClass, null, homeScreenVm, moduleFactory, kotlin.collections.CollectionsKt.emptyList()),
                        eventKey
                );
                return unit;
            default:
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                // The incoming string only goes through a null check; the posted value is always
                // empty.
                settingsViewModel.statusLiveData.postValue("");
                return unit;
        }
    }

}
