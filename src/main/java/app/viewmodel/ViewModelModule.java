package app.viewmodel;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import app.runtime.ClassRef;
import app.di.EventKey;
import app.registry.QualifierRegistry;
import app.qualifier.ScopeQualifier;
import app.definition.ModuleFactory;
import app.definition.ViewModelDefinition;
import app.welratro.face.ApiHolder;
import app.welratro.face.AvatarServiceHolder;
import app.welratro.face.FaceSwapServiceHolder;
import app.avatar.upload.BitmapFaceScanner;
import app.welratro.face.AvatarSubmitServiceHolder;

/**
 * Module body that registers one factory definition per avatar holder into the EventKey it
 * receives.
 */
public final class ViewModelModule extends Lambda implements Function1 {
    public static final ViewModelModule INSTANCE;

    static {
        ViewModelModule module = new ViewModelModule(1);
        INSTANCE = module;
    }

    public ViewModelModule(int i) {
        // 1 matches the single receiver argument invoke takes.
        super(i);
    }

    @Override
    public final Object invoke(Object receiver) {
        EventKey $this$module = (EventKey) receiver;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Each initializer must pair with the class it builds: VIEW_MODEL_0 builds ApiHolder, 1
        // AvatarServiceHolder, 2 FaceSwapServiceHolder, 3 BitmapFaceScanner, 4
        // AvatarSubmitServiceHolder. A mismatch registers a type whose factory returns another
        // class.
        ViewModelInitializer initializer = ViewModelInitializer.VIEW_MODEL_0;
        // The same Factory kind is reused for all five definitions.
        ModuleFactory kind = ModuleFactory.Factory;
        ClassRef primaryType = Reflection.getOrCreateKotlinClass(ApiHolder.class);
        // All five share this qualifier, so the definitions differ only by primary type.
        ScopeQualifier kClass = QualifierRegistry.onItemClick;
        ViewModelDefinition definition = new ViewModelDefinition(kClass, primaryType, initializer, kind);
        AnalyticsSetup.register(definition, $this$module);
        ViewModelInitializer initializer2 = ViewModelInitializer.VIEW_MODEL_1;
        ScopeQualifier kClass2 = QualifierRegistry.onItemClick;
        ClassRef primaryType2 = Reflection.getOrCreateKotlinClass(AvatarServiceHolder.class);
        ViewModelDefinition definition2 = new ViewModelDefinition(kClass2, primaryType2, initializer2, kind);
        AnalyticsSetup.register(definition2, $this$module);
        ViewModelInitializer initializer3 = ViewModelInitializer.VIEW_MODEL_2;
        ScopeQualifier kClass3 = QualifierRegistry.onItemClick;
        ClassRef primaryType3 = Reflection.getOrCreateKotlinClass(FaceSwapServiceHolder.class);
        ViewModelDefinition definition3 = new ViewModelDefinition(kClass3, primaryType3, initializer3, kind);
        AnalyticsSetup.register(definition3, $this$module);
        ViewModelInitializer initializer4 = ViewModelInitializer.VIEW_MODEL_3;
        ScopeQualifier kClass4 = QualifierRegistry.onItemClick;
        ClassRef primaryType4 = Reflection.getOrCreateKotlinClass(BitmapFaceScanner.class);
        ViewModelDefinition definition4 = new ViewModelDefinition(kClass4, primaryType4, initializer4, kind);
        AnalyticsSetup.register(definition4, $this$module);
        ViewModelInitializer initializer5 = ViewModelInitializer.VIEW_MODEL_4;
        ScopeQualifier kClass5 = QualifierRegistry.onItemClick;
        ClassRef primaryType5 = Reflection.getOrCreateKotlinClass(AvatarSubmitServiceHolder.class);
        ViewModelDefinition definition5 = new ViewModelDefinition(kClass5, primaryType5, initializer5, kind);
        AnalyticsSetup.register(definition5, $this$module);
        return Unit.INSTANCE;
    }
}
