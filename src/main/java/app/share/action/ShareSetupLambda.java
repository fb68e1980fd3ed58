/*
 * Function0 whose call builds a new Koin module, fills it with Callback.INSTANCE and loads it into
 * the global Koin context, returning Unit.
 */
package app.share.action;

import app.modules.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.context.DefaultContextExtKt;

public final class ShareSetupLambda extends Lambda implements Function0 {
    public ShareSetupLambda(int i) {
        super(i);
    }

    /**
     * A shared arity-0 instance; it holds no state, so reuse is fine.
     */
    public static final ShareSetupLambda DEFAULT = new ShareSetupLambda(0);

    @Override
    public final Object invoke() {
        Callback declaration = Callback.INSTANCE;
        // Fills a fresh module with the share declarations and hands it over.
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        declaration.invoke(module);
        // Each call loads a separate module instance.
        DefaultContextExtKt.loadKoinModules(module);
        return Unit.INSTANCE;
    }
}
