/*
 * Handles the two option clicks of ImageSourceDialogFragment, chosen by the case number fixed at
 * construction. invoke receives the clicked View as a Kotlin one-argument function, forwards it to
 * onClick in every case and returns Unit. onClick reads and writes the fragment's fields directly:
 * editLauncher, galleryLauncher, picker, callback and pendingFlag. The camera branch needs picker
 * to be set before a click, or it throws.
 */
package app.gallery.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import app.callbacks.ClickListener;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Click handler of {@link ImageSourceDialogFragment}: case 0 opens the internal media picker,
 * the other case uses the camera, asking for the camera permission first when needed.
 */
public final class MediaPickClickHandler extends Lambda implements Function1 {
    /**
     * 0 selects the internal picker; any other value selects the camera path.
     */
    public final int caseIndex;
    public final ImageSourceDialogFragment owner;

    public MediaPickClickHandler(ImageSourceDialogFragment imageSourceDialogFragment, int i) {
        // Arity 1 matches Function1, whose single argument is the clicked View.
        super(1);
        this.caseIndex = i;
        this.owner = imageSourceDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches forward the same way, and onClick makes the real distinction.
        switch (this.caseIndex) {
            case 0:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }

    public final void onClick(View view) {
        Boolean bool;
        boolean booleanValue;
        int i = this.caseIndex;
        ImageSourceDialogFragment imageSourceDialogFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context requireContext = imageSourceDialogFragment.requireContext();
                // The picker is set up with an empty album name, single selection, TYPE 3 and not
                // opened from the edit icon; every extra key comes from a string resource.
                Intent intent = new Intent(requireContext, (Class<?>) InternalSelectMediaActivity.class);
                Resources resources = imageSourceDialogFragment.getResources();
                Intent putExtra = intent.putExtra(resources.getString(R.string.ALBUMNAME), "");
                Resources resources2 = imageSourceDialogFragment.getResources();
                Intent putExtra2 = putExtra.putExtra(resources2.getString(R.string.IS_SINGLE), true);
                Resources resources3 = imageSourceDialogFragment.getResources();
                Intent putExtra3 = putExtra2.putExtra(resources3.getString(R.string.TYPE), 3);
                Resources resources4 = imageSourceDialogFragment.getResources();
                Intent putExtra4 = putExtra3.putExtra(resources4.getString(R.string.OPEN_FROM_EDIT_ICON), false);
                // The picked result goes to whatever callback the fragment registered for
                // editLauncher.
                imageSourceDialogFragment.editLauncher.launch(putExtra4, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // pendingFlag is set on every camera click, before the permission outcome is known
                // and whether or not the camera is then used.
                imageSourceDialogFragment.pendingFlag = true;
                SourcePicker multiTypeHolder = imageSourceDialogFragment.picker;
                if (multiTypeHolder != null) {
                    // The permission check runs against picker.value cast to Activity, so a value
                    // that is not an Activity throws ClassCastException.
                    bool = Boolean.valueOf(ContextCompat.checkSelfPermission((Activity) multiTypeHolder.value, "android.permission.CAMERA") == 0);
                } else {
                    bool = null;
                }
                // A null picker leaves bool null, so this check throws a NullPointerException
                // instead of asking for the permission.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    booleanValue = true;
                } else {
                    booleanValue = false;
                }
                if (booleanValue) {
                    ClickListener clickListener = imageSourceDialogFragment.callback;
                    if (clickListener != null) {
                        // With the camera permission granted, the callback receives two empty
                        // strings and TRUE; with no callback set, the click does nothing further.
                        clickListener.invoke("", "", Boolean.TRUE);
                        return;
                    }
                    return;
                }
                Intrinsics.checkNotNull(imageSourceDialogFragment.picker);
                String[] strArr = {"android.permission.CAMERA"};
                ActivityResultLauncher permissionLauncher = imageSourceDialogFragment.galleryLauncher;
                Intrinsics.checkNotNullParameter(permissionLauncher, "requestCode");
                // Without the permission, only the camera permission is requested through
                // galleryLauncher. The camera is not opened here, so any follow-up depends on that
                // launcher's result callback.
                permissionLauncher.launch(strArr, null);
                return;
        }
    }
}
