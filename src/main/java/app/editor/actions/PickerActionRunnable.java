/*
 * Runs one of two actions of the RemoveAIEditActivity editor when invoked with no arguments,
 * chosen by the actionType passed to the constructor. One path starts InternalSelectMediaActivity
 * for a single pick through the activity's firstLauncher. The other builds and shows a
 * ColorPickerDialog whose positive button hands the chosen color to a RemoveAIEditCallback. The
 * recyclerView is used only to reach resources for extra keys and colors.
 */
package app.editor.actions;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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
import app.picker.AlertParams;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

public final class PickerActionRunnable extends Lambda implements Function0 {
    public final int actionType;
    public final RemoveAIEditActivity activity;
    public final RecyclerView recyclerView;

    public PickerActionRunnable(RemoveAIEditActivity removeAIEditActivity, RecyclerView recyclerView, int i) {
        super(0);
        this.actionType = i;
        this.activity = removeAIEditActivity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke() {
        // 0 opens the image picker, any other value the color picker
        switch (this.actionType) {
            case 0:
                openImagePicker();
                return Unit.INSTANCE;
            default:
                showColorPicker();
                return Unit.INSTANCE;
        }
    }

    private final void openImagePicker() {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.getResources().getInteger(R.integer.IMAGE_PICK);
        int flags = RemoveAIEditActivity.DEFAULT_VALUE;
        this.activity.getClass();
        ActivityResultLauncher activityLauncher = this.activity.firstLauncher;
        // Extra keys come from string resources. The intent asks for a single item, with album
        // name and source both empty and type 3, and it is launched with no options.
        Intent putExtra = new Intent(this.activity, (Class<?>) InternalSelectMediaActivity.class).putExtra(recyclerView.getResources().getString(R.string.ALBUMNAME), "").putExtra(recyclerView.getResources().getString(R.string.FROM), "").putExtra(recyclerView.getResources().getString(R.string.IS_SINGLE), true).putExtra(recyclerView.getResources().getString(R.string.TYPE), 3);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        activityLauncher.launch(putExtra, null);
    }

    private final void showColorPicker() {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.getResources().getInteger(R.integer.COLOR_PICK);
        int flags = RemoveAIEditActivity.DEFAULT_VALUE;
        this.activity.getClass();
        Integer num = this.activity.selectedIndex;
        // Seed color: a null or -1 selectedIndex gives onlyWhite, and so does 0. Any other value
        // is used directly as the color int, so selectedIndex 5 gives 5 while 0 gives white.
        int intValue = (num == null || num.intValue() == -1) ? recyclerView.getResources().getColor(R.color.onlyWhite, null) : (this.activity.selectedIndex == null || this.activity.selectedIndex.intValue() != 0) ? this.activity.selectedIndex.intValue() : recyclerView.getResources().getColor(R.color.onlyWhite, null);
        ColorPickerDialog v = ColorPickerDialog.create(this.activity);
        v.getAlertBuilder().setTitle(this.activity.getResources().getString(R.string.choose_color));
        // Only slot 0 of the initial colors is set, so the picker opens on the seed color computed
        // above.
        v.getInitialColors()[0] = Integer.valueOf(intValue);
        v.getPickerView().setRenderer(DrawStylesKt.createDrawStyle(1));
        v.getPickerView().setDensity(12);
        AlertParams alertParams = v.getAlertBuilder().getParams();
        alertParams.setPositiveButtonText(this.activity.getResources().getString(R.string.ok));
        // A confirmed choice goes through ColorPickerClickListener to a RemoveAIEditCallback bound
        // to the same activity. Cancel is handled by ActivityDialogClickListener.
        alertParams.setPositiveButtonListener(new ColorPickerClickListener(v, new RemoveAIEditCallback(this.activity, 0)));
        v.getAlertBuilder().setNegativeButton(this.activity.getResources().getString(R.string.cancel), new ActivityDialogClickListener(3));
        v.buildDialog().show();
    }
}
