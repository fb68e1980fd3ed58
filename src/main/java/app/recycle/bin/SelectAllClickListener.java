/*
 * Handles two recycle bin clicks in one listener, and which constructor built it decides the mode.
 * Mode 0 sets the auto-delete switch in the given binding to the opposite of the activity's
 * current switch state. Mode 1 toggles select-all by comparing the view model's item count with
 * the adapter's selected count. It then either clears the selection and restores the plain
 * toolbar, or selects every item and shows the count. Both paths repaint every row with the
 * SELECT_CHANGE payload and relabel the select-all text for the next click.
 */
package app.recycle.bin;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.album.adapters.RecycleBinAdapter;
import app.analytics.AnalyticsLogger;
import app.binding.CompositeBinding;
import app.binding2.EditorToolbarBinding;
import app.loading.DragSelectTouchListener;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class SelectAllClickListener implements View.OnClickListener {
    /**
     * 0 means the switch toggle and any other value means select-all, and the constructors only
     * ever set 0 or 1.
     */
    public final int mode;
    public final CompositeBinding viewBinding;
    public final RecycleActivity recycleActivity;

    /**
     * Argument order alone picks the mode: passing the binding first gives mode 0.
     */
    public SelectAllClickListener(CompositeBinding binding, RecycleActivity activity) {
        this.mode = 0;
        this.viewBinding = binding;
        this.recycleActivity = activity;
    }

    /**
     * Passing the activity first gives mode 1, the select-all handler.
     */
    public SelectAllClickListener(RecycleActivity activity, CompositeBinding binding) {
        this.mode = 1;
        this.recycleActivity = activity;
        this.viewBinding = binding;
    }

    @Override
    public final void onClick(View view) {
        CompositeBinding binding;
        RecycleActivity activity;
        
        switch (mode) {
            case 0:
                binding = this.viewBinding;
                activity = this.recycleActivity;
                
                SwitchCompat switchCompat = (SwitchCompat) binding.imageView;
                CompositeBinding activityBinding = activity.binding;
                // When the activity binding or its switch is null, the state counts as unchecked,
                // so the click turns the switch on.
                boolean isChecked = false;
                if (activityBinding != null) {
                    SwitchCompat compoundTintList = (SwitchCompat) activityBinding.imageView;
                    if (compoundTintList != null) {
                        isChecked = compoundTintList.isChecked();
                    }
                }
                // setChecked notifies any OnCheckedChangeListener on this switch when the state
                // actually changes, so that listener runs as if the user had tapped the switch.
                switchCompat.setChecked(!isChecked);
                break;

            default:
                activity = this.recycleActivity;
                binding = this.viewBinding;
                
                // Any drag selection is ended before the selection changes.
                DragSelectTouchListener dragSelectListener = activity.dragSelectListener;
                if (dragSelectListener != null) {
                    dragSelectListener.hide();
                }
                
                // requireNonNull throws if the view model has no item list yet, so this click only
                // works after the result has been set.
                Object value = activity.getViewModel().result.getValue();
                Objects.requireNonNull(value);
                int totalItems = ((ArrayList) value).size();
                
                RecycleBinAdapter adapter = activity.adapter;
                int selectedItems = 0;
                if (adapter != null) {
                    ArrayList selectedItemsList = adapter.selectedItems;
                    selectedItems = selectedItemsList != null ? selectedItemsList.size() : 0;
                }

                // Equal counts mean everything is already selected. With 5 items and 5 selected
                // the click deselects, and with 5 items and 3 selected it selects all. An empty
                // list with a null adapter gives 0 == 0 and also takes the deselect path.
                if (totalItems == selectedItems) {
                    // Deselect all logic
                    String deselectEvent = activity.getResources().getString(R.string.REC_BIN_TOP_UNSELECT_ALL_EVENT);
                    AnalyticsLogger.logEvent(null, deselectEvent);
                    
                    if (adapter != null) {
                        // Select mode is switched off together with clearing the list, so the
                        // adapter leaves its selecting state entirely.
                        adapter.selectMode = false;
                    }
                    
                    if (adapter != null) {
                        ArrayList selectedItemsList = adapter.selectedItems;
                        if (selectedItemsList != null) {
                            selectedItemsList.clear();
                        }
                    }
                    
                    if (adapter != null) {
                        ArrayList items = adapter.items;
                        // SELECT_CHANGE is passed as the bind payload, so a bind can tell a
                        // selection change apart from a full rebind.
                        adapter.notifyItemRangeChanged(0, items != null ? items.size() : 0, 
                            Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                    }
                    
                    ((EditorToolbarBinding) binding.contentView).titleText.setText(activity.getResources().getString(R.string.recycle_bin));
                    
                    ViewStub stubView = (ViewStub) binding.layoutView;
                    // 8 is View.GONE, so the stub and the select-all text are hidden, while the
                    // delete button comes back with 0, View.VISIBLE.
                    stubView.setVisibility(8);

                    TextView selectAllView = ((EditorToolbarBinding) binding.contentView).selectAllText;
                    selectAllView.setVisibility(8);

                    View deleteButton = ((EditorToolbarBinding) binding.contentView).deleteButton;
                    deleteButton.setVisibility(0);

                    ((EditorToolbarBinding) binding.contentView).selectAllText.setText(activity.getResources().getString(R.string.select_all));
                } else {
                    // Select all logic
                    String selectEvent = activity.getResources().getString(R.string.REC_BIN_TOP_SELECT_ALL_EVENT);
                    AnalyticsLogger.logEvent(null, selectEvent);
                    
                    // Clearing first keeps an earlier partial selection from being added twice.
                    // Without it, 3 selected items plus addAll of 5 would leave 8 entries.
                    if (adapter != null) {
                        ArrayList selectedItemsList = adapter.selectedItems;
                        if (selectedItemsList != null) {
                            selectedItemsList.clear();
                        }
                    }
                    
                    if (adapter != null) {
                        ArrayList selectedItemsList = adapter.selectedItems;
                        if (selectedItemsList != null) {
                            // The value is read and checked again here rather than reused, so it
                            // must still be non-null at this point.
                            Object allItems = activity.getViewModel().result.getValue();
                            Objects.requireNonNull(allItems);
                            selectedItemsList.addAll((Collection) allItems);
                        }
                    }

                    // The count comes from the adapter's list after addAll. With 5 items the title
                    // is the items_selected text formatted with 5, and with no adapter it shows 0.
                    ArrayList selectedList = adapter != null ? adapter.selectedItems : null;
                    String selectedText = activity.getResources().getString(
                        R.string.items_selected, 
                        Integer.valueOf(selectedList != null ? selectedList.size() : 0)
                    );
                    ((EditorToolbarBinding) binding.contentView).titleText.setText(selectedText);
                    
                    View deleteButton = ((EditorToolbarBinding) binding.contentView).deleteButton;
                    // The delete button is hidden while everything is selected, which is the
                    // reverse of the deselect path.
                    deleteButton.setVisibility(8);

                    // Rows are repainted only after the list is filled, so each bind sees the full
                    // selection.
                    if (adapter != null) {
                        ArrayList items = adapter.items;
                        adapter.notifyItemRangeChanged(0, items != null ? items.size() : 0, 
                            Integer.valueOf(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                    }
                    
                    ((EditorToolbarBinding) binding.contentView).selectAllText.setText(activity.getResources().getString(R.string.unselect_all));
                }
                break;
        }
    }
}
