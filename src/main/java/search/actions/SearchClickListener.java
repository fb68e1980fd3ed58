/*
 * Handles clicks on the search screen, and the kind given at construction picks the action. Kind 0
 * sends a back press through the activity's back dispatcher, and kind 1 opens a color picker
 * dialog that starts on the activity's accent color. Any other value clears the search field. Each
 * instance holds only the activity and the kind, so one class serves several views.
 */
package search.actions;

import app.album.dialog.ResultHandler;
import app.gallery.result.ActivityDialogClickListener;
import app.picker.AlertBuilder;
import app.picker.AlertParams;
import app.picker.ColorPickerClickListener;
import app.picker.ColorPickerDialog;
import app.picker.ColorWheelView;
import app.picker.WheelStyle;
import app.util.DrawStylesKt;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchBinding;
import app.gallery.util.MediaUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and every value other than 0 and 1 clears the search text.
     */
    public final int kind;
    public final SearchActivity activity;


    public SearchClickListener(SearchActivity activity, int kind) {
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
                // Throws a NullPointerException if the activity is null, before anything uses it.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int DEFAULT_INDEX1 = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ColorPickerDialog create = ColorPickerDialog.create(activity);
                String string = activity.getResources().getString(R.string.choose_color);

                AlertBuilder alertDialogBuilder = create.getAlertBuilder();

                alertDialogBuilder.setTitle(string);
                // Slot 0 of the initial colors is set to the activity's accent color, so the
                // picker opens on the current color.
                create.getInitialColors()[0] = activity.accentColor;
                WheelStyle drawStyle = DrawStylesKt.createDrawStyle(1);
                ColorWheelView colorView = create.getPickerView();
                colorView.setRenderer(drawStyle);
                colorView.setDensity(12);
                String string2 = activity.getResources().getString(R.string.ok);

                ResultHandler alertDialogClickListener1 = new ResultHandler(activity, 4);
                // The OK listener wraps both the dialog and a ResultHandler bound to the activity,
                // so confirming hands off to them.
                ColorPickerClickListener pickerConfirmListener = new ColorPickerClickListener(create, alertDialogClickListener1);
                AlertParams alertParams = create.getAlertBuilder().getParams();


                alertParams.setPositiveButtonText(string2);
                alertParams.setPositiveButtonListener(pickerConfirmListener);

                // The cancel button gets its own ActivityDialogClickListener and has no link to
                // the picker's result handling.
                alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel), new ActivityDialogClickListener(4));

                // The dialog is built only after the title, initial color, renderer and both
                // buttons are set, and then it is shown.
                create.buildDialog().show();
                break;
            default:
                int DEFAULT_INDEX2 = SearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySearchBinding activityAiToolBinding = activity.binding;
                // A null binding throws UninitializedPropertyAccessException naming binding
                // instead of clearing anything.
                if (activityAiToolBinding != null) {
                    activityAiToolBinding.toolBarLayout.searchEdt.setText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }


}
