package di.module;

import app.checks.NullChecks;
import app.feedback.submit.SettingsViewModel;
import app.flow2.AvatarApi;
import app.functions.Function2;
import app.internal.ClassReferences;
import app.internal.LambdaBase;
import app.parameters.ParametersHolder;
import app.scoping.ViewModelScope;

public final class ViewModelFactory extends LambdaBase implements Function2 {

    public static final ViewModelFactory factory = new ViewModelFactory(2);

    public ViewModelFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        ViewModelScope viewModelScope = (ViewModelScope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        // Both arguments must be non-null, even though only the scope is used.
        NullChecks.checkNotNullParam(viewModelScope, "$this$viewModel");
        NullChecks.checkNotNullParam(parametersHolder, "it");
        // Builds a fresh SettingsViewModel on every call, resolving AvatarApi from the scope with
        // no qualifier and no parameters.
        return new SettingsViewModel((AvatarApi) viewModelScope.get(null, ClassReferences.getKClass(AvatarApi.class), null));
    }
}
