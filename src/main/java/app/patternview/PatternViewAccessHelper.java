/*
 * Exposes each cell of a PatternView grid to accessibility services as a virtual view through
 * ExploreByTouchHelper. Cells get ids from 1 to rowCount * columnCount, computed as row *
 * columnCount + column + 1 and split back by division and remainder by columnCount. Virtual views
 * are listed only while patternInProgress is set. Spoken text comes from describeCell: events use
 * a copy cached per id in cellInfos, while node info recomputes it each time. Node bounds come
 * from the view's cell centres and square size scaled by hitFactor, written into one reused Rect.
 */
package app.patternview;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.custom.patternview.PatternView;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PatternViewAccessHelper extends ExploreByTouchHelper {
    public final PatternView patternView;
    /**
     * Scratch rectangle reused for each node's bounds.
     */
    public final Rect hitRect = new Rect();
    /**
     * Maps virtual view id to CellDescription; getVisibleVirtualViews adds entries and nothing in
     * this class removes them, so cached text reflects the settings in force when it was first
     * built.
     */
    public final HashMap cellInfos = new HashMap();

    public PatternViewAccessHelper(PatternView patternView, View host) {
        super(host);
        this.patternView = patternView;
        Intrinsics.checkNotNull(host);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(event, "event");
        super.onPopulateAccessibilityEvent(host, event);
        // The whole view announces the generic pattern-area text only outside an active pattern.
        if (!this.patternView.patternInProgress) {
            Context context = this.patternView.getContext();
            CharSequence text = context.getText(R.string.pl_access_pattern_area);
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            event.setContentDescription(text);
        }

    }

    @Override
    protected final int getVirtualViewAt(float x, float y) {
        PatternView patternView = this.patternView;
        // Returns INVALID_ID (Integer.MIN_VALUE) for a point outside any row or column, or over a
        // cell whose cellLookup entry is false. Example with 3 columns: row 1, column 2 gives id
        // 6.
        int row = patternView.findRow(y);
        if (row >= 0) {
            int column = patternView.findColumn(x);
            if (column < 0) {
                return Integer.MIN_VALUE;
            }
            boolean isCellEnabled = patternView.cellLookup[row][column];
            if (isCellEnabled) {
                // virtual view ids are 1-based: row * columns + column + 1
                return row * patternView.columnCount + column + 1;
            }
        }
        return Integer.MIN_VALUE;
    }

    @Override
    protected final void getVisibleVirtualViews(java.util.List<Integer> virtualViewIds) {
        // Nothing is exposed while no pattern is being drawn.
        if (!this.patternView.patternInProgress) {
            return;
        }
        // Exclusive bound, so ids run from 1 through rowCount * columnCount; a 3 by 3 grid yields
        // 1 to 9.
        int i = this.patternView.rowCount * this.patternView.columnCount + 1;
        for (int i2 = 1; i2 < i; i2++) {
            // Each description is built once per id; later calls reuse the cached text.
            if (!this.cellInfos.containsKey(i2)) {
                String the_description = this.describeCell(i2);
                CellDescription cell_info = new CellDescription();
                cell_info.description = the_description;
                this.cellInfos.put(i2, cell_info);
            }
            virtualViewIds.add(i2);
        }
    }

    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle args) {
        // Only clicks are handled: the node is invalidated with an undefined change type and a
        // TYPE_VIEW_CLICKED event (1) is sent; every other action reports false.
        switch (action) {
            case AccessibilityNodeInfo.ACTION_CLICK:
                this.invalidateVirtualView(virtualViewId, 0);
                this.sendEventForVirtualView(virtualViewId, 1);
                return true;
        }
        return false;
    }

    @Override
    protected final void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        // Ids that getVisibleVirtualViews has not cached yet add no text to the event.
        if (this.cellInfos.containsKey(virtualViewId)) {
            Object object = this.cellInfos.get(virtualViewId);
            Intrinsics.checkNotNull(object);
            CellDescription cell_info =
                    (CellDescription) object;
            event.getText().add(cell_info.description);
        }
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        node.setText(this.describeCell(virtualViewId));
        node.setContentDescription(this.describeCell(virtualViewId));
        // Focusable only while a pattern is in progress; the click action and clickable flag are
        // set only for cells whose cellLookup entry is false.
        if (this.patternView.patternInProgress) {
            node.unwrap().setFocusable(true);
            if (virtualViewId != Integer.MIN_VALUE && !this.patternView.cellLookup[(virtualViewId - 1) / this.patternView.columnCount][(virtualViewId - 1) % this.patternView.columnCount]) {
                node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                boolean clickable = false;
                if (virtualViewId != Integer.MIN_VALUE && !this.patternView.cellLookup[(virtualViewId - 1) / this.patternView.columnCount][(virtualViewId - 1) % this.patternView.columnCount]) {
                    clickable = true;
                }
                node.unwrap().setClickable(clickable);
            }
        }
        // Example: 3 columns, id 6 gives row 1 and column 2; with centreX 100, squareWidth 40 and
        // hitFactor 0.6 the width is 24, so left is 88 and right 112, truncated toward zero when
        // stored.
        int row = (virtualViewId - 1) / this.patternView.columnCount;
        int col = (virtualViewId - 1) % this.patternView.columnCount;
        float centerX = this.patternView.centerXForColumn(col);
        float centerY = this.patternView.centerYForRow(row);
        float cellSize = this.patternView.squareHeight * this.patternView.hitFactor;
        float cellWidth = this.patternView.squareWidth * this.patternView.hitFactor;
        float left = centerX - (cellWidth * 0.5F);
        float right = centerX + (cellWidth * 0.5F);
        float top = centerY - (cellSize * 0.5F);
        float bottom = centerY + (cellSize * 0.5F);
        this.hitRect.left = (int) left;
        this.hitRect.right = (int) right;
        this.hitRect.top = (int) top;
        this.hitRect.bottom = (int) bottom;
        node.setBoundsInParent(this.hitRect);
    }

    /**
     * Returns the verbose string formatted with the cell id when the secure speak-password setting
     * is non-zero or a wired headset or Bluetooth A2DP output is on; otherwise returns the generic
     * string without the id. A null audioManager counts as neither output being on.
     */
    public final String describeCell(int cellId) {
        Resources resources = this.patternView.getResources();
        ContentResolver contentResolver = this.patternView.getContext().getContentResolver();
        boolean isSpeakingPassword = Settings.Secure.getInt(contentResolver, Settings.Secure.ACCESSIBILITY_SPEAK_PASSWORD, 0) != 0;
        AudioManager audioManager = this.patternView.audioManager;
        boolean isPhoneInUse = audioManager != null && (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn());
        if (isSpeakingPassword || isPhoneInUse) {
            String verbose_description = resources.getString(R.string.pl_access_pattern_cell_added_verbose, cellId);
            Intrinsics.checkNotNullExpressionValue(verbose_description, "getString(...)");
            return verbose_description;
        } else {
            String simple_description = resources.getString(R.string.pl_access_pattern_cell_added);
            Intrinsics.checkNotNullExpressionValue(simple_description, "getString(...)");
            return simple_description;
        }
    }

}
