package app.gallery.dao;

import android.content.Context;

import com.selvenor.database.GalleryDatabase;

import app.billing.GalleryDatabaseProvider;

import miretix.util2.eyd3OXAZgV;
import oOOO0O0O.oO00Oo00.OooO0O0;
import oOOO0O0O.oO00Oo00.OooOOOo;

public final class Holder extends OooO0O0 implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    /**
     * Shared stateless instance; arity 2 matches the receiver and parameters taken by invoke.
     */
    public static final Holder instance = new Holder(2);

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        oOOO0O0O.oO00ooo.HISPj7KHQ7 module = (oOOO0O0O.oO00ooo.HISPj7KHQ7) receiver;
        oOOO0O0O.oO00ooOo.HISPj7KHQ7 params = (oOOO0O0O.oO00ooOo.HISPj7KHQ7) parameters;
        eyd3OXAZgV.o0OoOo0(module, "$this$single");
        eyd3OXAZgV.o0OoOo0(params, "it");

        GalleryDatabase gg = GalleryDatabase.instance;
        // The Context is looked up through the receiver, so a Context definition must be available
        // in that same container.
        Object app = module.HISPj7KHQ7(null, OooOOOo.HISPj7KHQ7(Context.class), null);
        GalleryDatabase gallery = GalleryDatabaseProvider.getDatabase((Context)app);
        return gallery;
    }

    public Holder(int arity) {
        super(arity);
    }
}
