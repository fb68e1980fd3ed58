/*
 * Builds the Koin module that provides GalleryDatabase, once, when the class is initialized. The
 * singleton definition sits in the root scope, is keyed by the GalleryDatabase class with no
 * qualifier and no secondary types, and uses Holder to create the instance. A
 * SingleInstanceFactory wraps that definition, so the first lookup creates the database and later
 * lookups get the same object.
 */
package app.gallery.dao;

import com.selvenor.database.GalleryDatabase;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public abstract class AppModules {

    public static final Module appModule;

    // Registers the gallery database as a single shared instance
    static {
        Module module = new Module(false);

        Holder definition = Holder.instance;
        Kind kind = Kind.Singleton;
        KClass databaseClass = Reflection.getOrCreateKotlinClass(GalleryDatabase.class);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, databaseClass, null, definition, kind, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
        // Indexing under the primary type is what lets a request for GalleryDatabase find this
        // factory.
        module.indexPrimaryType(factory);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory);
        }

        appModule = module;
    }


}
