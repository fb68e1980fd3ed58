package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;

/**
 * Same work as [SaveImageFile]: hands [file] to
 * [SdCardUtils.openDocumentTreePicker] with a [SaveFileLambda], or shows an
 * error toast when there is no file.
 *
 *  - [file] — the file to save.
 *  - [activity] — owning activity.
 *  - [completion] — coroutine continuation.
 */
public final class SaveImageFileCopy extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    /**
     * The body matches SaveImageFile line for line. A change to one save path should be made to
     * both so they stay alike.
     */
    public final File file;
    public final WelraTroResultSaveActivity activity;
    @Override
    public final Object invoke(Object $this$launch, Object completion) {
        return ((SaveImageFileCopy) create($this$launch, (oOOO0O0O.oO00OO.BsUTWEAMAI) completion)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }
    public SaveImageFileCopy(WelraTroResultSaveActivity $activity, File $file, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.file = $file;
        this.activity = $activity;
    }
    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        return new SaveImageFileCopy(this.activity, this.file, completion);
    }
    /**
     * A null file clears hasResult and shows the error toast. Otherwise the picker opens with a
     * SaveFileLambda, and ai_image_save is shown regardless of the lambda's outcome.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 coroutineSuspended;
        coroutineSuspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        WelraTroResultSaveActivity it = this.activity;
        File resultFile = this.file;
        if (resultFile != null) {
            int requestCode = WelraTroResultSaveActivity.saveRequestCode;
            SdCardUtils.openDocumentTreePicker(it, new SaveFileLambda(resultFile, it, 0));
            GalleryUtils.showToastRes(it, R.string.ai_image_save);
        } else {
            it.hasResult = false;
            GalleryUtils.showToast(it, it.getResources().getString(R.string.something_went_wrong_try_again_later));
        }
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
