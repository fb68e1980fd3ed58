/*
 * Supplies the two factory lambdas Koin calls when it builds the network singletons. Each instance
 * fixes a selector at construction, and invoke takes the resolving Scope and its parameters, then
 * delegates to NetworkModule. Selector 0 resolves a Context from the scope and builds the
 * OkHttpClient. Any other selector resolves that OkHttpClient and builds AvatarApi, so a Context
 * definition has to be reachable from the same scope.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceDefinitions extends Lambda implements Function2 {
    public static final ServiceDefinitions contextDefinition = new ServiceDefinitions(0);
    public static final ServiceDefinitions apiDefinition = new ServiceDefinitions(1);
    /**
     * Chooses which object invoke builds; the Lambda arity passed to super is always 2.
     */
    public final int arity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 builds the HTTP client, any other value the API service.
        switch (this.arity) {
            case 0: {
                Scope viewModelScope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModelScope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Context is looked up with no qualifier and no parameters, and the parameters
                // holder is not used.
                return NetworkModule.createHttpClient((Context) viewModelScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            default: {
                Scope viewModelScope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(viewModelScope2, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // The API service needs an OkHttpClient from the same scope, so the client
                // definition has to be registered too.
                return NetworkModule.createApiService((OkHttpClient) viewModelScope2.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            }
        }
    }

    public ServiceDefinitions(int i) {
        // 2 matches Function2's two arguments, the scope and the parameters holder.
        super(2);
        this.arity = i;
    }
}
