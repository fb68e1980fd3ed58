/*
 * Each invocation builds a new Koin module, lets AppModuleDefinition.SECOND_MODULE add its
 * definitions to it, and loads it into the global Koin context.
 */
package app.editor2;

import app.di2.AppModuleDefinition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;

public final class StickerSetupAction extends Lambda implements Function0 {
        /**
         * This shared instance has arity 0, matching the no-argument invoke of Function0.
         */
        public static final app.editor2.StickerSetupAction INSTANCE = new app.editor2.StickerSetupAction(0);

        public StickerSetupAction(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke() {
            Module item = new Module(false);
            AppModuleDefinition.SECOND_MODULE.invoke(item);
            // This needs Koin to be started already. Calling invoke again loads another new module
            // with the same definitions.
            DefaultContextExtKt.loadKoinModules(item);
            return Unit.INSTANCE;
        }
    }
