/*
 * A no-argument action whose mode chooses between two pickers for the background-removal screen.
 * Mode 0 launches InternalSelectMediaActivity through the activity's galleryLauncher. It passes
 * empty ALBUMNAME and FROM extras, IS_SINGLE set to true and TYPE set to 3. Any other mode builds
 * a ColorPickerDialog seeded from the activity's counter field. The dialog's positive button gets
 * a ColorPickerClickListener that wraps the dialog and a RemoveBgCallbacks created with 3. invoke
 * calls invoke_2 in both branches and returns Unit.
 */
package app.removebackground.task;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.picker.ColorPickerDialog;
import app.picker.ColorPickerClickListener;
import app.gallery.result.ActivityDialogClickListener;
import androidx.activity.result.ActivityResultLauncher;
import app.gallery.util.MediaUtilsKt;
import app.util.DrawStylesKt;

public final class PickerAction extends Lambda implements Function0 {
    /**
     * 0 selects the media picker, and every other value selects the colour picker.
     */
    public final int mode;
    public final RemoveBgActivity activity;
    public final RecyclerView recyclerView;

    public PickerAction(RemoveBgActivity removeBgActivity, RecyclerView recyclerView, int i) {
        super(0);
        this.mode = i;
        this.activity = removeBgActivity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                invoke_2();
                return unit;
            }
            default: {
                invoke_2();
                return unit;
            }
        }
    }

    public final void invoke_2() {
        switch (this.mode) {
            case 0: {
                RemoveBgActivity removeBgActivity = this.activity;
                this.recyclerView.getResources().getInteger(R.integer.IMAGE_PICK);
                int templateId = RemoveBgActivity.DEFAULT_TYPE;
                removeBgActivity.getClass();
                ActivityResultLauncher activityLauncher = removeBgActivity.galleryLauncher;
                // Extra keys are looked up from string resources at call time, so sender and
                // receiver must rely on the same resource entries.
                Intent putExtra = new Intent(removeBgActivity, InternalSelectMediaActivity.class).putExtra(this.recyclerView.getResources().getString(R.string.ALBUMNAME), "").putExtra(this.recyclerView.getResources().getString(R.string.FROM), "").putExtra(this.recyclerView.getResources().getString(R.string.IS_SINGLE), true).putExtra(this.recyclerView.getResources().getString(R.string.TYPE), 3);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                // Launching through the registered launcher delivers the picked media to that
                // launcher's result callback. No launch options are passed.
                activityLauncher.launch(putExtra, null);
                return;
            }
            default: {
                this.recyclerView.getResources().getInteger(R.integer.COLOR_PICK);
                int colorCode = RemoveBgActivity.DEFAULT_TYPE;
                this.activity.getClass();
                Integer counter2 = this.activity.counter;
                // Starting colour rule: a null counter, -1 or 0 all fall back to the onlyWhite
                // colour resource, and any other value is used as the colour itself. For example,
                // counter 0 gives onlyWhite, while counter 42 gives 42.
                int i = counter2 != null && counter2.intValue() != -1 ? (counter2 == null || counter2.intValue() != 0) ? this.activity.counter.intValue() : this.recyclerView.getResources().getColor(R.color.onlyWhite, null) : this.recyclerView.getResources().getColor(R.color.onlyWhite, null);
                // The dialog is built against the activity rather than the RecyclerView, though
                // resources are read from both.
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.create(this.activity);
                colorPickerDialog.getAlertBuilder().setTitle(this.activity.getResources().getString(R.string.choose_color));
                colorPickerDialog.getInitialColors()[0] = i;
                colorPickerDialog.getPickerView().setRenderer(DrawStylesKt.createDrawStyle(1));
                colorPickerDialog.getPickerView().setDensity(12);
                String resources = this.activity.getResources().getString(R.string.ok);
                ColorPickerClickListener ok = new ColorPickerClickListener(colorPickerDialog, new RemoveBgCallbacks(this.activity, 3));
                colorPickerDialog.getAlertBuilder().getParams().setPositiveButtonText(resources);
                // Button text and listener are written into the builder's params. They take effect
                // when buildDialog creates the dialog from those params.
                colorPickerDialog.getAlertBuilder().getParams().setPositiveButtonListener(ok);
                colorPickerDialog.getAlertBuilder().setNegativeButton(this.activity.getResources().getString(R.string.cancel), new ActivityDialogClickListener(1));
                // All configuration above has to happen before buildDialog, since show() displays
                // the dialog built from it.
                colorPickerDialog.buildDialog().show();
                return;
            }
        }
    }
}
