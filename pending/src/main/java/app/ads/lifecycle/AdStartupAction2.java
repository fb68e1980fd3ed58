package app.ads.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;

import java.io.File;
import java.util.Collection;

import app.camera.AlbumOptionCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.cursor.CursorUtil;
import app.definition.Definition;
import app.definition.DefinitionKind;
import app.factory.ContextFactory;
import app.gallery.task.GalleryUtils;
import app.instance.SingletonFactory;
import app.logging.Logger2;
import org.koin.core.qualifier.Qualifier;
import app.registry.BodyMetricType;
import app.utils.AppUtils;

/**
 * The kinds of AdStartupAction that the build does not use yet (0: CameraX extensions into the
 * text-edit dialog, 2 and 3: media-file filters, 4 and others: Koin context modules); kind 1 (the
 * caller card's transformer) is AdStartupAction.
 */
public final class AdStartupAction2 extends Lambda implements Function1 {
    public final int caseId;
    public final Context appContext;

    public AdStartupAction2(Context appContext, int caseId) {
        super(1);
        this.caseId = caseId;
        this.appContext = appContext;
    }

    /**
     * caseId 2 accepts only regular media files; any other caseId (3 in practice) also accepts
     * every directory, so a folder passes without any media check.
     */
    public final Boolean acceptFile(File file) {
        int i = this.caseId;
        Context applicationContext = this.appContext;
        boolean z = true;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullParameter(file, "it");
                return Boolean.valueOf(file.isFile() && GalleryUtils.isMediaFile(applicationContext, file));
            default:
                Intrinsics.checkNotNullParameter(file, "it");
                // Rejects when the entry is neither a directory nor a media file; a directory is
                // accepted whether or not it holds media.
                if (!file.isDirectory() && (!file.isFile() || !GalleryUtils.isMediaFile(applicationContext, file))) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }

    public final void installModule(org.koin.core.module.Module module) {
        Qualifier pro = BodyMetricType.rootQualifier;
        int i = this.caseId;
        Context context = this.appContext;
        switch (i) {
            // Registers the Application singleton and also exposes it under Context, so either
            // type resolves to this same factory.
            case 4:
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ContextFactory definitionParameters = new ContextFactory(context, 0);
                DefinitionKind kind = DefinitionKind.Singleton;
                Definition definition = new Definition(pro, Reflection.getOrCreateKotlinClass(Application.class), definitionParameters, kind);
                SingletonFactory factory = new SingletonFactory(definition);
                module.register(factory);
                // Eager modules also keep the factory in eagerFactories, so it is created when the
                // module loads rather than on first lookup.
                if (module.eager) {
                    module.eagerFactories.add(factory);
                }
                KClass clazz = Reflection.getOrCreateKotlinClass(Context.class);
                // Adding Context as a secondary type alone does not make it resolvable; the
                // mapping put below is what routes Context lookups here.
                definition.secondaryTypes = CollectionsKt.plus((Collection) definition.secondaryTypes, clazz);
                Qualifier scopeQualifier = definition.scopeQualifier;
                String mapping = CursorUtil.mappingKey(clazz, definition.qualifier, scopeQualifier);
                Intrinsics.checkNotNullParameter(mapping, "mapping");
                module.mappings.put(mapping, factory);
                break;
            // Every caseId other than 4 binds Context directly, with no Application alias.
            default:
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ContextFactory definitionParameters2 = new ContextFactory(context, 1);
                DefinitionKind kind2 = DefinitionKind.Singleton;
                Definition definition2 = new Definition(pro, Reflection.getOrCreateKotlinClass(Context.class), definitionParameters2, kind2);
                SingletonFactory factory2 = new SingletonFactory(definition2);
                module.register(factory2);
                if (module.eager) {
                    module.eagerFactories.add(factory2);
                    return;
                }
                return;
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Context context = this.appContext;
        // caseId selects which of the merged callbacks this instance runs.
        switch (i) {
            case 0:
                AlbumOptionCallback cameraXExtensionsController = (AlbumOptionCallback) obj;
                TextEditDialog textEditDialog = TextEditDialog.instance;
                Intrinsics.checkNotNullExpressionValue(cameraXExtensionsController, "cameraX");
                textEditDialog.cameraX = cameraXExtensionsController;
                Context applicationContext = Logger2.getApplicationContext(context);
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(context)");
                textEditDialog.context = applicationContext;
                return textEditDialog;
            case 2:
                return acceptFile((File) obj);
            // Shares acceptFile's default branch, so unlike case 2 it also accepts directories.
            case 3:
                return acceptFile((File) obj);
            case 4:
                installModule((org.koin.core.module.Module) obj);
                return Unit.INSTANCE;
            default:
                installModule((org.koin.core.module.Module) obj);
                return Unit.INSTANCE;
        }
    }
}
