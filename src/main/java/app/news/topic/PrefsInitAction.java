package app.news.topic;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.event.EventKey;
import kotlin.jvm.functions.Function0;
import app.loader.ModuleLoader;
import app.news.di.AppModules;
import app.news.di.NewsModule;

/**
 * A shared instance is kept, but every invoke builds a fresh EventKey and loads the repository
 * module again.
 */
public final class PrefsInitAction extends Lambda implements Function0 {

    public static final PrefsInitAction instance =  new PrefsInitAction(0);
    public PrefsInitAction(int i){
        super(i);
    }

    @Override
    public final Object invoke() {

        EventKey dependencyConfig = AppModules.modules;
        EventKey moduleConfig = new EventKey(false);

        NewsModule module2 = NewsModule.REPOSITORY_MODULE;
        module2.invoke(moduleConfig);
        ModuleLoader.load(moduleConfig);

        return Unit.INSTANCE;
    }
}
