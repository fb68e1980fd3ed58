package app.animation.update;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several adapters. The kind value picks the branch, and the adapter
 * must be the class that branch casts to, or onClick throws ClassCastException. The build keeps
 * kinds 2 (a PickerAdapter row) and 12 (a player track row); the other kinds wait in pending/ as
 * ItemClickListener2.
 */
public final class ItemClickListener implements View.OnClickListener {

  public final int kind;

  public final RecyclerView.Adapter adapter;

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
    switch (this.kind) {
      case 2: {
        PickerAdapter picker = (PickerAdapter) adapter;
        Intrinsics.checkNotNullParameter(picker, "this$0");
        int previous = picker.selectedIndex;
        // The selection is updated before both notifications so the old row redraws unselected and
        // the new one selected. When previous equals index, the same row is simply notified twice.
        picker.selectedIndex = index;
        picker.notifyItemChanged(previous);
        picker.notifyItemChanged(picker.selectedIndex);
        ((Function1) picker.callback).invoke(index);
        return;
      }
      case 12: {
        PickerAdapter picker = (PickerAdapter) adapter;
        Intrinsics.checkNotNullParameter(picker, "this$0");
        // The selection is set and every row redrawn before the callback runs, so the callback
        // sees the new selectedIndex.
        picker.selectedIndex = index;
        picker.notifyDataSetChanged();
        ((Function0) picker.callback).invoke();
        return;
      }
    }
  }
}
