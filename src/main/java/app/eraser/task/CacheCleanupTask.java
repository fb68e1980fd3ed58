package app.eraser.task;

import app.gallery.task.GalleryUtils;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Drops the redo steps that follow the current one, then saves the current image.
 */
public final class CacheCleanupTask extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final MagicEraserActivity activity;

    public CacheCleanupTask(MagicEraserActivity magicEraserActivity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = magicEraserActivity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new CacheCleanupTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body straight away with unit as the result.
        CacheCleanupTask cacheCleanupTask = (CacheCleanupTask) create((OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation);
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        cacheCleanupTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oOOO0O0O.oO00OOO.HISPj7KHQ7 suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(result);
        MagicEraserActivity magicEraserActivity = this.activity;
        int step = magicEraserActivity.currentStep;
        // This only happens after an undo. lastStep shrinks to the current step, so the steps
        // above it can no longer be redone.
        if (step < magicEraserActivity.lastStep) {
            magicEraserActivity.lastStep = step;
            boolean exists;
            // Delete the cached steps that follow the current one
            do {
                step++;
                String folderName = magicEraserActivity.getString(R.string.key_folder_magic_eraser);
                File cacheDir = magicEraserActivity.getCacheDir();
                File folder = new File(cacheDir, folderName);
                String fileName = magicEraserActivity.fileNamePrefix + "_" + step + ".webp";
                File file = new File(folder, fileName);
                exists = file.exists();
                if (file.exists()) {
                    file.delete();
                }
            } while (exists);
        }
        try {
            MagicEraserActivity.saveCurrentImage(magicEraserActivity, new EraserResultHandler(magicEraserActivity, 0));
        } catch (Exception e) {
            // If the save throws, the only recovery is hiding the progress cover.
            oOOO0O0O.o0OOo000.BsUTWEAMAI.OooOOO0(GalleryUtils.mediaScope, null, null, new HideProgressTask(magicEraserActivity, null), 3);
        }
        return OooOOOO.HISPj7KHQ7;
    }
}
