package app.album.task;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CreateAlbumDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog callback for AllMediaFragment. invoke delegates to handle for every mode and always
 * returns Unit.
 */
public final class AlbumDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final AllMediaFragment fragment;

    public AlbumDialogAction(AllMediaFragment fragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handle();
                return unit;
            case 1:
                handle();
                return unit;
            case 2:
                handle();
                return unit;
            case 3:
                handle();
                return unit;
            case 4:
                handle();
                return unit;
            default:
                handle();
                return unit;
        }
    }

    public final void handle() {
        int i = this.mode;
        AllMediaFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Modes 0, 1, 3 and 4 only clear isProcessing (the delete, hide, copy or move was cancelled).
                fragment.isProcessing = false;
                return;
            case 1:
                fragment.isProcessing = false;
                return;
            case 2:
                FragmentActivity requireActivity = fragment.requireActivity();
                // Mode 2 opens the create-album dialog whose result goes to AlbumNameHandler mode 4.
                // requireActivity throws if the fragment is detached when this runs.
                new CreateAlbumDialog(requireActivity, new AlbumNameHandler(fragment, 4), ConstantLambda.THREE, 2).show();
                return;
            case 3:
                fragment.isProcessing = false;
                return;
            case 4:
                fragment.isProcessing = false;
                return;
            default:
                // Any mode other than 0 to 4 clears the selection instead of touching
                // isProcessing.
                int zeroValue = AllMediaFragment.ZERO_VALUE;
                fragment.clearSelection();
                return;
        }
    }
}
