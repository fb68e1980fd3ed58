package app.callback;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import app.callbacks2.AnalyticsSetup;
import app.flow2.AvatarApi;
import app.welratro.face.FaceSwapServiceHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The avatar processing screen's view-model module (ChoiceAction.FOURTH loads it when the screen
 * is set up): a factory of FaceSwapServiceHolder over the avatar server's client.
 */
public final class Callback extends Lambda implements Function1 {
    public static final Callback INSTANCE = new Callback();

    private Callback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsSetup.declareDefinition(
                new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaceSwapServiceHolder.class), null,
                        (scope, params) -> new FaceSwapServiceHolder((AvatarApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(AvatarApi.class), null, null)),
                        Kind.Factory, kotlin.collections.CollectionsKt.emptyList()),
                (Module) obj);
        return Unit.INSTANCE;
    }
}
