/*
 * Koin definition function that builds a GalleryViewModel from the GalleryDatabase held in the
 * scope it runs in; the parameters holder is checked for null but otherwise not read.
 */
package app.viewmodel7;

import com.selvenor.database.GalleryDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.loader.GalleryViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GalleryViewModelInitializer extends Lambda implements Function2 {
    public static final GalleryViewModelInitializer instance = new GalleryViewModelInitializer(2);

    public GalleryViewModelInitializer(int arity) {
        super(arity);
    }

    @Override // Function2
    public final Object invoke(Object o, Object o1) {
        Scope single = (Scope) o;
        ParametersHolder it = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(single, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves the unqualified GalleryDatabase with no parameters; resolution fails with an
        // exception if none is registered.
        return new GalleryViewModel((GalleryDatabase) single.get(Reflection.getOrCreateKotlinClass(GalleryDatabase.class), null, null));
    }
}
