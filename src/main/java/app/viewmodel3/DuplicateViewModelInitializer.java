/*
 * Koin view model factory that gets the GalleryDatabase from the current scope and builds a
 * GalleryViewModel around it. The shared INSTANCE has arity two and is called with the scope and
 * the parameters holder. The parameters are checked for null but not otherwise used.
 */
package app.viewmodel3;

import com.selvenor.database.GalleryDatabase;

import org.koin.core.scope.Scope;
import app.duplicates.GalleryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;

public final class DuplicateViewModelInitializer extends Lambda implements Function2 {

    public static final DuplicateViewModelInitializer INSTANCE = new DuplicateViewModelInitializer(2);

    public DuplicateViewModelInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scopeValue, Object parametersValue) {
        Scope viewModel = (Scope) scopeValue;
        ParametersHolder it = (ParametersHolder) parametersValue;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The database is looked up by class with no qualifier and no parameters, so the scope
        // must provide a single GalleryDatabase definition.
        Object galleryDatabase = viewModel.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null);

        return new GalleryViewModel((GalleryDatabase) galleryDatabase);
    }
}
