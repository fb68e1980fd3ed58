/*
 * A singleton Koin module body. When invoked with a Module, it registers two factory definitions
 * in the root scope, one for GenerateState and one for FaceSwapServiceHolder. Each builds its
 * object by resolving an AvatarApi from the scope at creation time. INSTANCE and instance hold the
 * same object.
 */
package app.callback;

import app.callbacks2.AnalyticsSetup;
import app.flow2.AvatarApi;
import app.like.GenerateState;
import app.welratro.face.FaceSwapServiceHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * The view-model module that the caption screen (CallbackEventAction, as the screen starts; it names it
 * {@code instance}) and the avatar processing screen (ChoiceAction.FOURTH; {@code INSTANCE}) load:
 * factories of GenerateState and FaceSwapServiceHolder over the server's client.
 */
public final class Callback extends Lambda implements Function1 {
    public static final Callback INSTANCE = new Callback();
    public static final Callback instance = INSTANCE;

    private Callback() {
        // The arity is 1, matching Function1, whose single argument is the module.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind.Factory builds a new GenerateState on each request and looks up AvatarApi each
        // time, so AvatarApi must be declared in a loaded module before the first request, or
        // resolution fails.
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GenerateState.class), null,
                        (scope, params) -> new GenerateState((AvatarApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null)),
                        Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                (Module) obj);
        // The empty list binds no secondary types, so this definition is found only under
        // FaceSwapServiceHolder itself.
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaceSwapServiceHolder.class), null,
                        (scope, params) -> new FaceSwapServiceHolder((AvatarApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null)),
                        Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                (Module) obj);
        return Unit.INSTANCE;
    }
}
