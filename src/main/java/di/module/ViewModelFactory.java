/*
 * Koin definition lambda that builds a new SettingsViewModel on each call, resolving its AvatarApi
 * from the given scope.
 */
package di.module;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.feedback.submit.SettingsViewModel;
import app.flow2.AvatarApi;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelFactory extends Lambda implements Function2 {

    /**
     * Shared instance with arity 2, matching invoke(scope, params).
     */
    public static final ViewModelFactory factory = new ViewModelFactory(2);

    public ViewModelFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope viewModelScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(viewModelScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // AvatarApi is looked up with no qualifier and no parameters. The passed parameters are
        // only null-checked, and the lookup fails if no AvatarApi definition is registered.
        return new SettingsViewModel((AvatarApi) viewModelScope.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
    }
}
