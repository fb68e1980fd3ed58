/*
 * Builds the five avatar service holders for Koin, with one shared instance per kind. Koin calls
 * invoke with the resolving Scope and the definition parameters, and kind chooses which holder to
 * construct. Every branch first fetches an AvatarApi from that same scope and passes it to the
 * holder's constructor. ViewModelModule pairs each shared instance with the holder class it builds
 * when it registers the factories.
 */
package app.viewmodel;

import app.welratro.face.ApiHolder;
import app.welratro.face.AvatarServiceHolder;
import app.welratro.face.AvatarSubmitServiceHolder;
import app.welratro.face.FaceSwapServiceHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.flow2.AvatarApi;
import kotlin.jvm.functions.Function2;
import app.params.InjectionParameters;
import org.koin.core.scope.Scope;
import app.avatar.upload.BitmapFaceScanner;

public final class ViewModelInitializer extends Lambda implements Function2 {
    public static final ViewModelInitializer VIEW_MODEL_0;
    public static final ViewModelInitializer VIEW_MODEL_1;
    public static final ViewModelInitializer VIEW_MODEL_2;
    public static final ViewModelInitializer VIEW_MODEL_3;
    public static final ViewModelInitializer VIEW_MODEL_4;
    /**
     * Fixed at construction; 0 to 3 each select a branch in invoke, and any other value, including
     * 4, falls to default.
     */
    public final int kind;

    static {
        // Created once when the class loads, so each kind has a single instance that the module
        // reuses.
        ViewModelInitializer viewModel0 = new ViewModelInitializer(0);
        VIEW_MODEL_0 = viewModel0;
        ViewModelInitializer viewModel1 = new ViewModelInitializer(1);
        VIEW_MODEL_1 = viewModel1;
        ViewModelInitializer viewModel2 = new ViewModelInitializer(2);
        VIEW_MODEL_2 = viewModel2;
        ViewModelInitializer viewModel3 = new ViewModelInitializer(3);
        VIEW_MODEL_3 = viewModel3;
        ViewModelInitializer viewModel4 = new ViewModelInitializer(4);
        VIEW_MODEL_4 = viewModel4;
    }

    public ViewModelInitializer(int i) {
        // 2 is the lambda's arity, matching invoke's receiver and parameters arguments.
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object receiver, Object paramsObj) {
        // These casts throw ClassCastException if invoke is called with anything other than a
        // Scope and InjectionParameters.
        Scope $this$viewModel = (Scope) receiver;
        InjectionParameters it = (InjectionParameters) paramsObj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolves AvatarApi from the calling scope with no qualifier and no parameters;
                // if no AvatarApi definition is reachable, Koin raises an error and no holder is
                // built.
                return new ApiHolder((AvatarApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
            case 1:
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AvatarServiceHolder((AvatarApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
            case 2:
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FaceSwapServiceHolder((AvatarApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
            case 3:
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new BitmapFaceScanner((AvatarApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
            default:
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AvatarSubmitServiceHolder((AvatarApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null));
        }
    }
}
