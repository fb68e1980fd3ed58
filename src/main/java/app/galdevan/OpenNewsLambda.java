package app.galdevan;

import app.dispatch.ActionDispatcher;
import app.events.EventKey;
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

    /**
     * Each call builds a new EventKey(false), lets VIEW_MODEL_MODULE fill it, then dispatches it.
     */
    @Override
    public final Object invoke() {
        EventKey modules = AppModules.modules;
        NewsModule module = NewsModule.VIEW_MODEL_MODULE;
        EventKey eventKey = new EventKey(false);
        module.invoke(eventKey);
        ActionDispatcher.dispatch(eventKey);
        return Unit.INSTANCE;
    }
}
