package app.news.topic;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function0;
import app.news.di.AppModules;
import app.news.di.NewsModule;

/**
 * A shared instance is kept, but every invoke builds a fresh Module and loads the repository
 * module again.
 */
public final class PrefsInitAction extends Lambda implements Function0 {

    public static final PrefsInitAction instance =  new PrefsInitAction(0);
    public PrefsInitAction(int i){
        super(i);
    }

    @Override
    public final Object invoke() {

        Module dependencyConfig = AppModules.modules;
        Module moduleConfig = new Module(false);

        NewsModule module2 = NewsModule.REPOSITORY_MODULE;
        module2.invoke(moduleConfig);
        org.koin.core.context.DefaultContextExtKt.loadKoinModules(moduleConfig);

        return Unit.INSTANCE;
    }
}
