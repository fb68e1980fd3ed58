package app.news.di;

import org.koin.core.module.Module;

public abstract class AppModules {
    public static final Module modules;

    static {
        NewsModule newsModule = NewsModule.APP_MODULE;
        Module eventKey = new Module(false);
        // Built once, at class initialisation, with the full APP_MODULE definition set.
        newsModule.invoke(eventKey);
        modules = eventKey;
    }
}
