/*
 * Groups four parameterless callbacks as shared instances that differ only by id. Only id 0 does
 * any work: it builds a Koin module with a factory definition for VaultMediaScanner in the root
 * scope, produced by GalleryViewModelFactory, and loads it into the global Koin context. Ids 1 to
 * 3 return without doing anything.
 */
package app.vault.album;

import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.gallery.viewmodel3.GalleryViewModelFactory;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.vault.scan.VaultMediaScanner;

public final class UnhideTask extends Lambda implements Function0 {
    /**
     * Each invocation of this instance builds and loads a new module.
     */
    public static final UnhideTask LOAD_MODULE = new UnhideTask(0);
    public static final UnhideTask NO_OP_FIRST = new UnhideTask(1);
    public static final UnhideTask NO_OP_SECOND = new UnhideTask(2);
    public static final UnhideTask NO_OP_THIRD = new UnhideTask(3);

    public final int id;

    public UnhideTask(int id) {
        super(0);
        this.id = id;
    }

    /**
     * Every id goes to execute, and Unit is always returned.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public final void execute() {
        switch (id) {
            case 0: {
                // Builds a module holding the scanner view model definition and hands it over
                Module scannerEvent = new Module(false);
                GalleryViewModelFactory factory = GalleryViewModelFactory.INSTANCE;
                // A factory kind with FactoryInstanceFactory makes Koin create a new
                // VaultMediaScanner on every request instead of keeping one.
                Kind viewModelModule = Kind.Factory;
                KClass vmClass = Reflection.getOrCreateKotlinClass(VaultMediaScanner.class);
                Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // No name qualifier and an empty list of secondary types, so the definition is
                // found only by its class.
                BeanDefinition def = new BeanDefinition(qualifier, vmClass, null, factory, viewModelModule, kotlin.collections.CollectionsKt.emptyList());
                scannerEvent.indexPrimaryType(new FactoryInstanceFactory(def));
                // Loads into the global context, so Koin must already be started when this runs.
                DefaultContextExtKt.loadKoinModules(scannerEvent);
                return;
            }
            // Ids 1, 2, 3 and any other value do nothing.
            default:
                return;
        }
    }
}
