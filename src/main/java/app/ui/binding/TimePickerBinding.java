/*
 * Holds direct references to the views of a time picker dialog: wheels for date, hour and minutes,
 * a search input and two lists. The constructor stores each argument in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

public final class TimePickerBinding {

    public final ConstraintLayout rootLayout;
    public final WheelPicker datePicker;
    public final EditText searchInput;
    public final WheelPicker hourPicker;
    /**
     * addCaller, cancelText and confirmText are all TextViews, and an EditText also fits those
     * slots, so searchInput could land there without a compile error.
     */
    public final TextView addCaller;
    public final ConstraintLayout pickerLayout;
    public final RecyclerView listView;
    public final TextView cancelText;
    public final TextView confirmText;
    /**
     * Three ConstraintLayouts come in as rootView, pickerLayout and dialogLayout, at positions
     * one, six and ten, so mixing them up compiles.
     */
    public final ConstraintLayout dialogLayout;
    public final WheelPicker minutesPicker;
    public final RecyclerView resultList;
    public final View separator;

    /**
     * The three WheelPicker parameters are not adjacent: date is second, hour fourth and minutes
     * eleventh. The two RecyclerViews, listView and resultList, can also be swapped without a
     * compile error.
     */
    public TimePickerBinding(
            ConstraintLayout rootView,
            WheelPicker datePicker,
            EditText searchInput,
            WheelPicker hourPicker,
            TextView addCaller,
            ConstraintLayout pickerLayout,
            RecyclerView listView,
            TextView cancelText,
            TextView confirmText,
            ConstraintLayout dialogLayout,
            WheelPicker minutesPicker,
            RecyclerView resultList,
            View separator
    ) {
        // The rootView parameter is stored under the name rootLayout; the other fields keep their
        // parameter names.
        this.rootLayout = rootView;
        this.datePicker = datePicker;
        this.searchInput = searchInput;
        this.hourPicker = hourPicker;
        this.addCaller = addCaller;
        this.pickerLayout = pickerLayout;
        this.listView = listView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.dialogLayout = dialogLayout;
        this.minutesPicker = minutesPicker;
        this.resultList = resultList;
        this.separator = separator;
    }

}
