package app.callbacks2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Registration of the app's dependency definitions into a Koin module, as Koin's own
 * single { } and factory { } do: a Factory definition makes a new instance on each lookup, a
 * Singleton one makes it once (at start when the module is created "at start").
 */
public final class AnalyticsSetup {
    private AnalyticsSetup() {
    }

    public static void register(BeanDefinition<?> definition, Module module) {
        if (definition.getKind() == Kind.Singleton) {
            SingleInstanceFactory<?> single = new SingleInstanceFactory<>(definition);
            module.indexPrimaryType(single);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(single);
            }
            return;
        }
        InstanceFactory<?> factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
    }

    public static void declareDefinition(BeanDefinition<?> definition, Module module) {
        register(definition, module);
    }

    public static void indexDefinition(BeanDefinition<?> definition, Module module) {
        register(definition, module);
    }
}
