/*
 * Coalesces sheet offset changes into at most one pending animation-frame post per sheet view.
 * scheduleUpdate stores the newest offset and posts updateRunnable with postOnAnimation only when
 * nothing is scheduled yet, then sets scheduled. Later calls only overwrite offset. The sheet kind
 * and the runnable type are both fixed by the constructor used.
 */
package app.billing;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import app.coordinator.ViewBehavior;
import app.runnables.SwitchRunnable;
import app.ui.view.ViewRegistry;
import app.ui2.TaskRunnable2;

public final class SheetOffsetUpdater {
    /**
     * Latest requested offset; each accepted call overwrites it, so the posted runnable sees only
     * the last value.
     */
    public int offset;
    public boolean scheduled;
    public int type;
    public final ViewBehavior sheet;
    public final Runnable updateRunnable;

    /**
     * The int argument is unused; this behaves exactly like the bottom-sheet constructor.
     */
    public SheetOffsetUpdater(BottomSheetBehavior sheet, int ignored) {
        this(sheet);
    }

    // type 1 drives a bottom sheet, any other value a side sheet
    public final void scheduleUpdate(int offset) {
        switch (type) {
            case 1: {
                Reference reference = ((BottomSheetBehavior) sheet).Oooo0o0;
                // The whole call is skipped, offset included, when the sheet's view reference is
                // null or cleared.
                if (reference != null && reference.get() != null) {
                    this.offset = offset;
                    // While scheduled is true no further post happens, however many offsets
                    // arrive.
                    if (!scheduled) {
                        View view = (View) ((BottomSheetBehavior) sheet).Oooo0o0.get();
                        Runnable runnable = updateRunnable;
                        WeakHashMap map = ViewRegistry.viewMap;
                        view.postOnAnimation(runnable);
                        scheduled = true;
                    }
                }
                return;
            }
            default: {
                Reference reference = ((SideSheetBehavior) sheet).OooO0oO;
                if (reference != null && reference.get() != null) {
                    this.offset = offset;
                    if (!scheduled) {
                        View view = (View) ((SideSheetBehavior) sheet).OooO0oO.get();
                        Runnable runnable = updateRunnable;
                        WeakHashMap map = ViewRegistry.viewMap;
                        view.postOnAnimation(runnable);
                        scheduled = true;
                    }
                }
                return;
            }
        }
    }

    public SheetOffsetUpdater(SideSheetBehavior sheet) {
        this.type = 2;
        this.sheet = sheet;
        // Side sheets get a SwitchRunnable and bottom sheets a TaskRunnable2; each holds this
        // updater.
        this.updateRunnable = new SwitchRunnable(this, 13);
    }

    public SheetOffsetUpdater(BottomSheetBehavior sheet) {
        this.type = 1;
        this.sheet = sheet;
        this.updateRunnable = new TaskRunnable2(this, 0);
    }
}
