/*
 * Runs five identical steps on the Module it receives, one per avatar holder class. Each step
 * pairs a shared ViewModelInitializer with the class its kind builds, wraps them in a
 * BeanDefinition under the root scope qualifier, and passes it with the module to
 * AnalyticsSetup.register. ViewModelModuleHolder runs this body once on a new Module.
 */
package app.viewmodel;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import app.runtime.ClassRef;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinition;
import app.welratro.face.ApiHolder;
import app.welratro.face.AvatarServiceHolder;
import app.welratro.face.FaceSwapServiceHolder;
import app.avatar.upload.BitmapFaceScanner;
import app.welratro.face.AvatarSubmitServiceHolder;

/**
 * Module body that registers one factory definition per avatar holder into the Module it
 * receives.
 */
public final class ViewModelModule extends Lambda implements Function1 {
    public static final ViewModelModule INSTANCE;

    static {
        // Arity 1: invoke takes only the Module receiver.
        ViewModelModule module = new ViewModelModule(1);
        INSTANCE = module;
    }

    public ViewModelModule(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module $this$module = (Module) receiver;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        ViewModelInitializer initializer = ViewModelInitializer.VIEW_MODEL_0;
        // Factory means Koin builds a new holder on every request instead of caching one; this one
        // kind is reused for all five definitions.
        Kind kind = Kind.Factory;
        // The initializer's kind must match the class given as primary type: VIEW_MODEL_0 builds
        // an ApiHolder, so swapping either side would register a definition whose instance has a
        // different class.
        ClassRef primaryType = Reflection.getOrCreateKotlinClass(ApiHolder.class);
        Qualifier kClass = ScopeRegistry.Companion.getRootScopeQualifier();
        // Arguments in order: scope qualifier, the type callers ask for, no qualifier of its own,
        // the creating lambda, the kind, and an empty list of secondary types, so the holder is
        // found only under its own class.
        BeanDefinition definition = new BeanDefinition(kClass, primaryType, null, initializer, kind, kotlin.collections.CollectionsKt.emptyList());
        AnalyticsSetup.register(definition, $this$module);
        ViewModelInitializer initializer2 = ViewModelInitializer.VIEW_MODEL_1;
        Qualifier kClass2 = ScopeRegistry.Companion.getRootScopeQualifier();
        ClassRef primaryType2 = Reflection.getOrCreateKotlinClass(AvatarServiceHolder.class);
        BeanDefinition definition2 = new BeanDefinition(kClass2, primaryType2, null, initializer2, kind, kotlin.collections.CollectionsKt.emptyList());
        AnalyticsSetup.register(definition2, $this$module);
        ViewModelInitializer initializer3 = ViewModelInitializer.VIEW_MODEL_2;
        Qualifier kClass3 = ScopeRegistry.Companion.getRootScopeQualifier();
        ClassRef primaryType3 = Reflection.getOrCreateKotlinClass(FaceSwapServiceHolder.class);
        BeanDefinition definition3 = new BeanDefinition(kClass3, primaryType3, null, initializer3, kind, kotlin.collections.CollectionsKt.emptyList());
        AnalyticsSetup.register(definition3, $this$module);
        ViewModelInitializer initializer4 = ViewModelInitializer.VIEW_MODEL_3;
        Qualifier kClass4 = ScopeRegistry.Companion.getRootScopeQualifier();
        ClassRef primaryType4 = Reflection.getOrCreateKotlinClass(BitmapFaceScanner.class);
        BeanDefinition definition4 = new BeanDefinition(kClass4, primaryType4, null, initializer4, kind, kotlin.collections.CollectionsKt.emptyList());
        AnalyticsSetup.register(definition4, $this$module);
        ViewModelInitializer initializer5 = ViewModelInitializer.VIEW_MODEL_4;
        Qualifier kClass5 = ScopeRegistry.Companion.getRootScopeQualifier();
        ClassRef primaryType5 = Reflection.getOrCreateKotlinClass(AvatarSubmitServiceHolder.class);
        BeanDefinition definition5 = new BeanDefinition(kClass5, primaryType5, null, initializer5, kind, kotlin.collections.CollectionsKt.emptyList());
        AnalyticsSetup.register(definition5, $this$module);
        // Unit is the Kotlin lambda's empty result.
        return Unit.INSTANCE;
    }
}
