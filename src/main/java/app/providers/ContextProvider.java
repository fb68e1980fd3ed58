/*
 * Wraps a Context as a two-argument function over a definition scope and its parameters, for use
 * as a definition body. The kind fixed at construction picks the declared return type. In every
 * branch, both arguments are null-checked before the stored context is returned.
 */
package app.providers;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.scope.DefinitionScope;
import app.parameters.DefinitionParameters;

public final class ContextProvider extends Lambda implements Function2{

    public final int kind;
    public final Context context;

    public ContextProvider(Context context, int kind) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2);
        this.kind = kind;
        this.context = context;
    }

    // Kind 0 supplies the context as Application, any other kind as plain Context
    @Override
    public final Object invoke(Object scope, Object params) {

        switch (this.kind){
            case 0:
                DefinitionScope _this = (DefinitionScope) scope;
                DefinitionParameters it = (DefinitionParameters) params;
                Intrinsics.checkNotNullParameter(_this, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The cast throws ClassCastException if the stored context is not an Application.
                return (Application) context;
            case 1:
            // Kind 1 and any unlisted kind share this branch, which returns the context without a
            // cast.
            default:
                 scope = (DefinitionScope) scope;
                 params = (DefinitionParameters) params;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return context;
        }
    }
}
