/*
 * Handles a row click by reading the stored adapter and position, casting the adapter for the
 * chosen kind, and updating that adapter's selection field, redraw requests and callbacks. The
 * adapter's selection field is shared state: each branch reads or overwrites it, and the order of
 * selection change, redraw and callback differs per branch.
 */
package app.animation.update;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reels.ChoiceAdapter;
import colorpicker.adapter.ColorPickerAdapter;
import colorpicker.adapter.ColorViewHolder;
import app.reels.TopicViewHolder;
import app.topics.TopicListener;
import ui.adapter.ItemHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.topics.TopicAdapter;

/**
 * One click handler shared by several adapters. The kind value picks the branch, and the adapter
 * must be the class that branch casts to, or onClick throws ClassCastException. The build keeps
 * kinds 1 (a colour of the remove-background colour list, ColorPickerAdapter), 2 (a PickerAdapter row), 6 and 8 (a ChoiceAdapter topic or feedback-category row), 5 (a topic row of the news reel) and 12
 * (a player track row); the other kinds wait in pending/ as
 * ItemClickListener2.
 */
public final class ItemClickListener implements View.OnClickListener {

  public final int kind;

  public final RecyclerView.Adapter adapter;

  /**
   * Adapter position of the clicked row, fixed when the listener is built and passed to the
   * callbacks as the chosen index.
   */
  public final int position;

  public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.position = position;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int index = this.position;
    final RecyclerView.Adapter adapter = this.adapter;
    // Only kind 8 reads this; it becomes false when the same row is clicked again.
    boolean changed = true;
    switch (this.kind) {
      case 1: {
        ColorPickerAdapter colorPicker = (ColorPickerAdapter) adapter;
        int ignored = ColorViewHolder.TYPE_GALLERY;
        Intrinsics.checkNotNullParameter(colorPicker, "this$0");
        int previous = colorPicker.selectedIndex;
        Function1 onColor = colorPicker.itemListener;
        Function0 onCustom = colorPicker.colorListener;
        // When the previous selection is 0, 2 or 4, the callback fires first and runs even on a
        // repeat click, and only the new row is redrawn. Example: previous 2, click 2 runs
        // onCustom with no redraw.
        if (previous == 0 || previous == 2 || previous == 4) {
          if (index == 2) {
            onCustom.invoke();
          } else {
            onColor.invoke(index);
          }
          if (colorPicker.selectedIndex != index) {
            colorPicker.selectedIndex = index;
            colorPicker.notifyItemChanged(index);
            return;
          }
          return;
        }
        // From any other previous selection a repeat click does nothing. Example: previous 3,
        // click 5 sets selection 5, redraws rows 3 and 5, then calls onColor(5).
        if (previous != index) {
          colorPicker.selectedIndex = index;
          colorPicker.notifyItemChanged(previous);
          colorPicker.notifyItemChanged(colorPicker.selectedIndex);
          if (index == 2) {
            onCustom.invoke();
            return;
          } else {
            onColor.invoke(index);
            return;
          }
        }
        return;
      }
      case 2: {
        PickerAdapter picker = (PickerAdapter) adapter;
        Intrinsics.checkNotNullParameter(picker, "this$0");
        int previous = picker.selectedIndex;
        // There is no same-row check, so a repeat click redraws the row again and invokes the
        // callback again.
        picker.selectedIndex = index;
        picker.notifyItemChanged(previous);
        picker.notifyItemChanged(picker.selectedIndex);
        ((Function1) picker.callback).invoke(index);
        return;
      }
      case 5: {
        TopicAdapter topicAdapter = (TopicAdapter) adapter;
        Intrinsics.checkNotNullParameter(topicAdapter, "this$0");
        // The selection is not changed here; the click is only forwarded to the listener.
        topicAdapter.listener.onItemClick(index);
        return;
      }
      case 6: {
        ChoiceAdapter choiceAdapter = (ChoiceAdapter) adapter;
        int ignored = TopicViewHolder.TYPE_TOPIC;
        Intrinsics.checkNotNullParameter(choiceAdapter, "this$0");
        // The selection is stored before the listener runs, and the whole list is then redrawn
        // rather than the two affected rows.
        choiceAdapter.selectedPosition = index;
        ((TopicListener) choiceAdapter.listener).onItemClick(index);
        choiceAdapter.notifyDataSetChanged();
        return;
      }
      case 8: {
        ChoiceAdapter choiceAdapter = (ChoiceAdapter) adapter;
        int ignored = ItemHolder.TYPE_ITEM;
        Intrinsics.checkNotNullParameter(choiceAdapter, "this$0");
        int previous = choiceAdapter.selectedPosition;
        choiceAdapter.selectedPosition = index;
        Function1 onChange = (Function1) choiceAdapter.listener;
        // Example: previous 3, click 3 passes false; previous 3, click 4 passes true and redraws
        // rows 3 and 4.
        if (previous == index) {
          changed = false;
        }
        onChange.invoke(Boolean.valueOf(changed));
        choiceAdapter.notifyItemChanged(previous);
        choiceAdapter.notifyItemChanged(choiceAdapter.selectedPosition);
        return;
      }
      case 12: {
        PickerAdapter picker = (PickerAdapter) adapter;
        Intrinsics.checkNotNullParameter(picker, "this$0");
        // The whole list is redrawn, and the callback takes no argument, so the listener must read
        // the new selection from the adapter.
        picker.selectedIndex = index;
        picker.notifyDataSetChanged();
        ((Function0) picker.callback).invoke();
        return;
      }
    }
  }
}
