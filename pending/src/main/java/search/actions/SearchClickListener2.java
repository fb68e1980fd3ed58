package search.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;

import app.album.dialog.ResultHandler2;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchBinding;
import app.colorpicker.ColorPickerView;
import app.colorpicker.dialog.ColorPickerDialog;
import app.colorpicker.dialog.PickerConfirmListener;
import app.gallery.result.ActivityDialogClickListener;
import app.gallery.util.MediaUtilsKt;
import app.gallery.util.MediaUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import media.track.AlertDialogBuilder;
import media.track.AlertParams;
import media.track.ColorRenderer;

/**
 * One listener class serves several views of the search screen. kind picks the action: 0 goes
 * back, 1 opens the color picker, and any other value clears the search text.
 */
public final class SearchClickListener2 implements View.OnClickListener {

    public final int kind;
    public final SearchActivity activity;


    public SearchClickListener2(SearchActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SearchActivity activity = this.activity;
        switch (kind) {
            case 0:
                int DEFAULT_INDEX = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int DEFAULT_INDEX1 = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ColorPickerDialog create = ColorPickerDialog.create(activity);
                String string = activity.getResources().getString(R.string.choose_color);

                AlertDialogBuilder alertDialogBuilder = create.builder;

                alertDialogBuilder.setTitle(string);
                // The picker opens with the activity's current accent color as its first selected
                // color.
                create.selectedColors[0] = activity.accentColor;
                ColorRenderer drawStyle = MediaUtilsKt2.createDrawStyle(1);
                ColorPickerView colorView = create.colorPicker;
                colorView.setRenderer(drawStyle);
                colorView.setDensity(12);
                String string2 = activity.getResources().getString(R.string.ok);

                ResultHandler2 alertDialogClickListener1 = new ResultHandler2(activity, 4);
                PickerConfirmListener pickerConfirmListener = new PickerConfirmListener(create, alertDialogClickListener1);
                AlertParams alertParams = create.builder.params;


                // The OK button is set through the builder params directly. Its listener holds
                // both the dialog and ResultHandler2(activity, 4).
                alertParams.positiveText = string2;
                alertParams.positiveListener = pickerConfirmListener;

                alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel), new ActivityDialogClickListener(4));

                create.build().show();
                break;
            default:
                int DEFAULT_INDEX2 = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySearchBinding activityAiToolBinding = activity.binding;
                if (activityAiToolBinding != null) {
                    activityAiToolBinding.toolBarLayout.searchEdt.setText("");
                    break;
                } else {
                    // Reached only when binding has not been assigned yet. This call always
                    // throws, so throw null never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }


}
