package app.recycle.bin;

import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of a restore from the recycle bin: items holds what is still in the bin (each restored
 * item was taken out of it as it moved), and the screen shows that list (restore mode).
 */
public final class RecycleRestoreCallback implements Function0<Unit> {
    public final ArrayList items;
    public final RecycleActivity activity;
    public final int mode;

    public RecycleRestoreCallback(ArrayList items, RecycleActivity activity, int mode) {
        this.items = items;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        new RecycleBinUpdateAction(new ArrayList(items), activity, mode).invoke();
        return Unit.INSTANCE;
    }
}
