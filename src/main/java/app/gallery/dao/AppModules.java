package app.gallery.dao;

import com.selvenor.database.GalleryDatabase;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class AppModules {

    public static final oOOO0O0O.oO00ooOO.HISPj7KHQ7 appModule;

    // Registers the gallery database as a single shared instance
    static {
        oOOO0O0O.oO00ooOO.HISPj7KHQ7 module = new oOOO0O0O.oO00ooOO.HISPj7KHQ7(false);

        // Holder.instance is the factory that builds the GalleryDatabase from a Context resolved
        // at lookup time.
        Holder definition = Holder.instance;
        oOOO0O0O.ooOOOOoO.DxDJysLV5r kind = oOOO0O0O.ooOOOOoO.DxDJysLV5r.Singleton;
        KClass databaseClass = Reflection.getOrCreateKotlinClass(GalleryDatabase.class);
        oOOO0O0O.oOo0000O.HISPj7KHQ7 scopeQualifier = oOOO0O0O.oO00ooo0.HISPj7KHQ7.eyd3OXAZgV_2;

        // Kind Singleton means the factory runs once, and every request for GalleryDatabase gets
        // that instance.
        oOOO0O0O.ooOOOOoO.Wja3o2vx62 beanDefinition = new oOOO0O0O.ooOOOOoO.Wja3o2vx62(scopeQualifier, databaseClass, definition, kind);
        oOOO0O0O.oO00ooO.eyd3OXAZgV factory = new oOOO0O0O.oO00ooO.eyd3OXAZgV(beanDefinition);
        module.HISPj7KHQ7(factory);
        if (module.HISPj7KHQ7) {
            module.Wja3o2vx62(factory);
        }

        appModule = module;
    }


}
