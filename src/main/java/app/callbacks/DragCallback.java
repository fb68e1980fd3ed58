package app.callbacks;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.syvitec.gallery.photoeditor.photo.album.custom.dragviewgroup.GoogleBottomSheet;

/**
 * The places sheet's drag rules (GoogleBottomSheet builds it with kind 1): only the header is
 * dragged, up and down between the top and the sheet's scroll range; where it stops becomes the
 * sheet's top offset and slide offset (0 open, 1 collapsed).
 */
public final class DragCallback extends ViewDragHelper.Callback {
    public final GoogleBottomSheet sheet;
    public final int kind;

    public DragCallback(GoogleBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == sheet.headerView;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return sheet.scrollRange;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int min = sheet.getPaddingTop();
        return Math.min(Math.max(top, min), min + sheet.scrollRange);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        sheet.topOffset = top;
        sheet.slideOffset = sheet.scrollRange == 0 ? 0f : (float) (top - sheet.getPaddingTop()) / sheet.scrollRange;
        sheet.requestLayout();
    }
}
