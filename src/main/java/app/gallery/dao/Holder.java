/*
 * Koin definition lambda that creates the GalleryDatabase singleton registered in AppModules. It
 * receives the resolving Scope and the call's parameters, which it only null-checks. It then looks
 * up a Context in that scope and passes it to GalleryDatabaseProvider.getDatabase.
 */
package app.gallery.dao;

import android.content.Context;

import com.selvenor.database.GalleryDatabase;

import app.billing.GalleryDatabaseProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class Holder extends Lambda implements Function2 {
    public static final Holder instance = new Holder(2);

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope module = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(module, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");

        // Needs a Context definition in the Koin graph; Koin's get throws if none is found.
        Object app = module.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        GalleryDatabase gallery = GalleryDatabaseProvider.getDatabase((Context)app);
        return gallery;
    }

    public Holder(int arity) {
        super(arity);
    }
}
