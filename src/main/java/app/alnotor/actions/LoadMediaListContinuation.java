package app.alnotor.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;

import java.util.ArrayList;

import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOO.HISPj7KHQ7;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;
import oOOO0O0O.o0OOOoO0.OooO0o;
import app.gallery.viewmodel2.AnimatedGalleryViewModel;
import app.gallery.dao.GalleryDao;

/**
 * A two-argument coroutine block that loads every gallery row and hands the result to the view
 * model for grouping by date.
 */
public final class LoadMediaListContinuation extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final AlnoTorListActivity activity;

    /**
     * The arity passed to the superclass is 2, matching invoke's receiver and continuation.
     */
    public LoadMediaListContinuation(AlnoTorListActivity alnoTorListActivity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = alnoTorListActivity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new LoadMediaListContinuation(this.activity, continuation);
    }

    /**
     * Builds a fresh instance and runs its body to completion, returning the unit value. The body
     * has no suspension point.
     */
    @Override // oOOO0O0O.oO00OOoo.BsUTWEAMAI
    public final Object invoke(Object obj, Object obj2) {
        LoadMediaListContinuation loadMediaListContinuation = (LoadMediaListContinuation) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        loadMediaListContinuation.invokeSuspend(unit);
        return unit;
    }

    /**
     * Always posts a list, which is empty when the DAO is null or the query throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        HISPj7KHQ7 coroutineSingletons = HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        AnimatedGalleryViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        // Starts out empty, so a null DAO still posts an empty list rather than skipping the
        // update.
        ArrayList arrayList = new ArrayList();
        try {
            GalleryDao dao = viewModel.database.galleryDao();
            if (dao != null) {
                arrayList = dao.getAll();
            }
        } catch (Exception unused) {
            // Any exception from the query is dropped and replaced with an empty list.
            arrayList = new ArrayList();
        }
        viewModel.postGroupedByDate(arrayList);
        return OooOOOO.HISPj7KHQ7;
    }
}
