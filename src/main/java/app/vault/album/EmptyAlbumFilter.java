/*
 * Predicate over an AlbumModel that returns a boxed Boolean, true when the model's data collection
 * is empty; the shared INSTANCE is created with arity 1.
 */
package app.vault.album;

import com.selvenor.model.AlbumModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyAlbumFilter extends Lambda implements Function1 {
    public static final EmptyAlbumFilter INSTANCE = new EmptyAlbumFilter(1);

    public EmptyAlbumFilter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        AlbumModel albumModel = (AlbumModel) obj;
        // Throws at once when called with null rather than failing later on getData.
        Intrinsics.checkNotNullParameter(albumModel, "it");
        return Boolean.valueOf(albumModel.getData().isEmpty());
    }
}
