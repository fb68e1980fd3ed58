/*
 * Builds one Koin Module when the class loads, by running ViewModelModule's body on a new Module,
 * and exposes it as module.
 */
package app.viewmodel;

import org.koin.core.module.Module;

public abstract class ViewModelModuleHolder {
    public static final Module module;

    static {
        ViewModelModule moduleConfig = ViewModelModule.INSTANCE;
        Module created = new Module(false);
        moduleConfig.invoke(created);
        module = created;
    }
}
