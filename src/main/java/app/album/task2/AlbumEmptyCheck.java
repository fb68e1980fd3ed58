/*
 * A one-argument function that reports whether an album model's data collection is empty, returned
 * as a boxed Boolean. Two shared instances differ only in kind, and both kinds run the same
 * emptiness test.
 */
package app.album.task2;

import com.selvenor.model.AlbumModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumEmptyCheck extends Lambda implements Function1 {
    public static final AlbumEmptyCheck DEFAULT_INSTANCE;
    public static final AlbumEmptyCheck ALT_INSTANCE;
    public final int kind;

    static {
        DEFAULT_INSTANCE = new AlbumEmptyCheck(0);
        ALT_INSTANCE = new AlbumEmptyCheck(1);
    }

    public AlbumEmptyCheck(int i) {
        super(1);
        this.kind = i;
    }

    public final Boolean isAlbumEmpty(AlbumModel albumModel) {
        switch (this.kind) {
            case 0:
                // A null model fails here, naming the parameter "it", before getData is reached.
                Intrinsics.checkNotNullParameter(albumModel, "it");
                return Boolean.valueOf(albumModel.getData().isEmpty());
            default:
                Intrinsics.checkNotNullParameter(albumModel, "it");
                return Boolean.valueOf(albumModel.getData().isEmpty());
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // invoke casts its argument to AlbumModel, so an argument of any other type throws
                // ClassCastException before the check runs.
                return isAlbumEmpty((AlbumModel) obj);
            default:
                return isAlbumEmpty((AlbumModel) obj);
        }
    }
}
