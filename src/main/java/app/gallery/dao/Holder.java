package app.gallery.dao;

import android.content.Context;

import com.selvenor.database.GalleryDatabase;

import app.billing.GalleryDatabaseProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class Holder extends Lambda implements Function2 {
    /**
     * Shared stateless instance; arity 2 matches the receiver and parameters taken by invoke.
     */
    public static final Holder instance = new Holder(2);

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        oOOO0O0O.oO00ooo.HISPj7KHQ7 module = (oOOO0O0O.oO00ooo.HISPj7KHQ7) receiver;
        oOOO0O0O.oO00ooOo.HISPj7KHQ7 params = (oOOO0O0O.oO00ooOo.HISPj7KHQ7) parameters;
        Intrinsics.checkNotNullParameter(module, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");

        GalleryDatabase gg = GalleryDatabase.Companion;
        // The Context is looked up through the receiver, so a Context definition must be available
        // in that same container.
        Object app = module.HISPj7KHQ7(null, Reflection.getOrCreateKotlinClass(Context.class), null);
        GalleryDatabase gallery = GalleryDatabaseProvider.provide((Context)app);
        return gallery;
    }

    public Holder(int arity) {
        super(arity);
    }
}
