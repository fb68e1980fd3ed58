package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;

/**
 * Generic friendly-error toast, same as [ShowSaveError].
 */
public final class ShowGenericError extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final WelraTroResultSaveActivity activity;
    @Override
    public final Object invoke(Object $this$launch, Object completion) {
        return ((ShowGenericError) create($this$launch, (oOOO0O0O.oO00OO.BsUTWEAMAI) completion)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }
    public ShowGenericError(WelraTroResultSaveActivity $activity, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.activity = $activity;
    }
    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        return new ShowGenericError(this.activity, completion);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSuspended;
        coroutineSuspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        WelraTroResultSaveActivity it = this.activity;
        GalleryUtils.showToast(it, it.getResources().getString(R.string.something_went_wrong_try_again_later));
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
