package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.util.ArrayList;

import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.ui.FullMediaAdapter;
import oOOO0O0O.o0OOOoO0.OooO0o;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOO.HISPj7KHQ7;
import oOOO0O0O.oO00OOOo.OyIbF7L6XB;
import oOOO0O0O.oO00Ooo0.OooOOOo;

/**
 * Task that proves the current item's file can be decoded into a bitmap and only then starts
 * ScreenshotCheckTask.
 */
public final class BitmapValidityTask extends OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final MediaFullScreenActivity activity;

    public BitmapValidityTask(MediaFullScreenActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object obj, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
        return new BitmapValidityTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapValidityTask) create((OooOOOo) obj, (oOOO0O0O.oO00OO.BsUTWEAMAI) obj2)).invokeSuspend(OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaFullScreenActivity activity = this.activity;
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        HISPj7KHQ7 coroutineSingletons = HISPj7KHQ7.COROUTINE_SUSPENDED;
        OooO0o.o00000oo(obj);
        try {
            FullMediaAdapter fullMediaAdapter = activity.galleryData;
            ArrayList arrayList;
            GalleryModel galleryModel;
            Long l = (fullMediaAdapter == null || (arrayList = fullMediaAdapter.mediaList) == null || (galleryModel = (GalleryModel) arrayList.get(activity.getViewModel().pendingCount)) == null) ? null : Long.valueOf(galleryModel.getId());
            // With an id the thumbnail comes from ImageUtils.getMediaThumbnail; otherwise the file
            // is decoded directly from its path.
            if (l != null) {
                FullMediaAdapter fullMediaAdapter2 = activity.galleryData;
                ArrayList arrayList2;
                GalleryModel galleryModel2;
                Bitmap mediaThumbnail = ImageUtils.getMediaThumbnail(activity, (fullMediaAdapter2 == null || (arrayList2 = fullMediaAdapter2.mediaList) == null || (galleryModel2 = (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount)) == null) ? null : galleryModel2.getFilePath());
                // A null thumbnail means the file could not be read, and the screenshot check is
                // not started.
                if (mediaThumbnail == null) {
                    return unit;
                }
                // The bitmap only proves the file is readable, so it is recycled at once to free
                // its pixel memory.
                mediaThumbnail.recycle();
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outHeight = 10;
                options.outWidth = 10;
                FullMediaAdapter fullMediaAdapter3 = activity.galleryData;
                ArrayList arrayList3;
                GalleryModel galleryModel3;
                Bitmap decodeFile = BitmapFactory.decodeFile((fullMediaAdapter3 == null || (arrayList3 = fullMediaAdapter3.mediaList) == null || (galleryModel3 = (GalleryModel) arrayList3.get(activity.getViewModel().pendingCount)) == null) ? null : galleryModel3.getFilePath(), options);
                if (decodeFile == null) {
                    return unit;
                }
                decodeFile.recycle();
            }
        } catch (OutOfMemoryError e) {
            System.out.println((Object) e.getMessage());
            return unit;
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
            return unit;
        }
        // The file decodes, so go on with the screenshot check
        oOOO0O0O.o0OOo000.BsUTWEAMAI.OooOOO0(GalleryUtils.mediaScope, null, null, new ScreenshotCheckTask(activity, null), 3);
        return unit;
    }
}
