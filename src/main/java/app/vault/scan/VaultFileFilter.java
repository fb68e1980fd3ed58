package app.vault.scan;

import android.content.Context;

import java.io.File;

import app.gallery.task.GalleryUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The file filters of the vault scan's directory walks (they were cases 2 and 3 of the merged
 * app.ads.lifecycle.AdStartupAction). Mode 2 accepts only media files; any other mode also
 * accepts every directory, so the walk can go on into it.
 */
public final class VaultFileFilter extends Lambda implements Function1 {
    public final Context context;
    public final int mode;

    public VaultFileFilter(Context context, int mode) {
        super(1);
        this.context = context;
        this.mode = mode;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "it");
        boolean media = file.isFile() && GalleryUtils.isMediaFile(this.context, file);
        if (this.mode == 2) {
            return Boolean.valueOf(media);
        }
        return Boolean.valueOf(file.isDirectory() || media);
    }
}
