package app.news.di;

import org.koin.core.module.Module;

public abstract class AppModules {
    public static final Module modules;
    /** The same module, under the name the news reel reads when it closes (NewsActivity.onCleanup). */
    public static final Module baseModule;

    static {
        NewsModule newsModule = NewsModule.APP_MODULE;
        Module eventKey = new Module(false);
        // Built once, at class initialisation, with the full APP_MODULE definition set.
        newsModule.invoke(eventKey);
        modules = eventKey;
        baseModule = eventKey;
    }
}
