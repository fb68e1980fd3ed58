package app.news.di;

import app.di.core.EventKey;

public abstract class AppModules {
    public static final EventKey modules;

    static {
        NewsModule newsModule = NewsModule.APP_MODULE;
        EventKey eventKey = new EventKey(false);
        // Built once, at class initialisation, with the full APP_MODULE definition set.
        newsModule.invoke(eventKey);
        modules = eventKey;
    }
}
