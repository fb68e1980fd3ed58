package app.album.adapter2;

import android.app.Dialog;

import com.selvenor.utility.PreferenceStore;

import app.ads.launch.ActivityProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy values of dialogs, selected by kind. Kind 7 is the rate-us dialog's preference store (the
 * store of the dialog's context), read when the rating is submitted to remember that the user
 * has rated.
 */
public final class AlbumEntryCollector extends Lambda<Object> implements Function0<Object> {
    public final Dialog dialog;
    public final int kind;

    public AlbumEntryCollector(Dialog dialog, int kind) {
        super(0);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            return ActivityProvider.getPreferenceStore(dialog.getContext());
        }
        return null;
    }
}
