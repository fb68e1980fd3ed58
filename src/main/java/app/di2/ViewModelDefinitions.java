/*
 * Two Koin definition lambdas that build a view model from a Scope and ParametersHolder.
 * VIEW_MODEL, variant 0, builds FilterEditorViewModel. VIEW_MODEL_ALT, any other variant, builds
 * AdManager. Each resolves an AvatarApi from the scope and passes it to the constructor. The
 * parameters holder is checked non-null but otherwise unused. AppModuleDefinition pairs each of
 * these with its factory registration.
 */
package app.di2;

import app.ads.AdManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.flow2.AvatarApi;
import app.fenrotec.FilterEditorViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ViewModelDefinitions extends Lambda implements Function2 {
    public static final ViewModelDefinitions VIEW_MODEL;
    public static final ViewModelDefinitions VIEW_MODEL_ALT;
    /**
     * 0 selects FilterEditorViewModel. Every other value selects AdManager.
     */
    public final int variant;

    public ViewModelDefinitions(int variant) {
        super(2);
        this.variant = variant;
    }

    static {
        ViewModelDefinitions viewModelDefinitions;
        ViewModelDefinitions viewModelDefinitions2;
        viewModelDefinitions = new ViewModelDefinitions(0);
        VIEW_MODEL = viewModelDefinitions;
        viewModelDefinitions2 = new ViewModelDefinitions(1);
        VIEW_MODEL_ALT = viewModelDefinitions2;
    }

    @Override
    public final Object invoke(Object payload0, Object payload1) {
        // Both stay null, so Scope.get resolves AvatarApi by class alone, with no qualifier and no
        // parameters.
        Object v0 = null;
        Object obj = null;
        switch (this.variant) {
            case 0: {
                Scope $this$viewModel = (Scope) payload0;
                ParametersHolder it = (ParametersHolder) payload1;
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Koin throws when no AvatarApi definition can be found, so the view model is
                // never built in that case.
                return new FilterEditorViewModel((AvatarApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), (Qualifier) obj, (Function0) v0));
            }
            default: {
                Scope $this$viewModel2 = (Scope) payload0;
                ParametersHolder it2 = (ParametersHolder) payload1;
                Intrinsics.checkNotNullParameter($this$viewModel2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it2, "it");
                return new AdManager((AvatarApi) $this$viewModel2.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), (Qualifier) obj, (Function0) v0));
            }
        }
    }
}
