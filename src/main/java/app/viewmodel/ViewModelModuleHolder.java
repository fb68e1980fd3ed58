package app.viewmodel;

import app.di.EventKey;

public abstract class ViewModelModuleHolder {
    public static final EventKey module;

    static {
        // Built once when the class initializes; the module is filled before it is published.
        ViewModelModule moduleConfig = ViewModelModule.INSTANCE;
        EventKey created = new EventKey(false);
        moduleConfig.invoke(created);
        module = created;
    }
}
