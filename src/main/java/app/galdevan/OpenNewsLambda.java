package app.galdevan;

import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.news.di.AppModules;
import app.news.di.NewsModule;

public final class OpenNewsLambda extends Lambda implements Function0 {
    public static final OpenNewsLambda INSTANCE = new OpenNewsLambda(0);

    public OpenNewsLambda(int i) {
        super(i);
    }

    /** The news reel's form (NewsActivity's topicsLoaded): a lambda of no arguments. */
    public OpenNewsLambda() {
        this(0);
    }

    /**
     * Each call builds a new Module(false), lets VIEW_MODEL_MODULE fill it, then dispatches it.
     */
    @Override
    public final Object invoke() {
        Module modules = AppModules.modules;
        NewsModule module = NewsModule.VIEW_MODEL_MODULE;
        Module eventKey = new Module(false);
        module.invoke(eventKey);
        DefaultContextExtKt.loadKoinModules(eventKey);
        return Unit.INSTANCE;
    }
}
