package app.callbacks3;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.imaging.TypedHolder;
import app.screenshot.ScreenshotScanAction;
import java.lang.ref.WeakReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One ContentObserver type whose behavior depends on kind; target must be the type that kind
 * expects. Kind 3 (a new screenshot) is here; kinds 0, 1, 2 and 4 are VolumeContentObserver2.
 */
public final class VolumeContentObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public VolumeContentObserver(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z, Uri uri) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                super.onChange(z, uri);
                TypedHolder typedHolder = (TypedHolder) obj;
                // The context is weakly held; once collected, or without storage access, the
                // change is ignored.
                Context context = (Context) ((WeakReference) typedHolder.value).get();
                if (context != null && SdCardUtils.hasStorageAccess(context)) {
                    Ref.BooleanRef valueRef = new Ref.BooleanRef();
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenshotScanAction(typedHolder, context, uri, valueRef, null));
                    return;
                }
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }
}
