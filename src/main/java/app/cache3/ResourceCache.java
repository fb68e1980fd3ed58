/*
 * Records each draw op as a snapshot, keeps the stored snapshots under the shared memory budget,
 * applies the op to the brush view, then notifies listeners. The snapshot is taken before the op
 * is applied to the view.
 */
package app.cache3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.brush.BrushView;
import app.function.Callback;
import kotlin.jvm.internal.Intrinsics;
import app.draw.ops.DrawOp;
import kotlin.collections.CollectionsKt;

public final class ResourceCache {
    public final BrushView context;
    public final LinkedHashSet listeners;
    public final Buckets buckets;

    public ResourceCache(BrushView context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listeners = new LinkedHashSet();
        this.buckets = new Buckets();
    }

    public final void put(DrawOp command) {
        BrushView context = this.context;
        DrawOp cmd2 = command.snapshot(context);
        Buckets buckets = this.buckets;
        // Secondary is emptied at the start of each call, so the eviction below only ever drops
        // from primary, where index 0 holds the oldest snapshot.
        buckets.secondary.clear();
        // Drop the oldest entries from the fuller bucket until the snapshot fits the memory budget
        while (true) {
            ArrayList arrayList = buckets.primary;
            Iterator it = arrayList.iterator();
            long j = 0;
            while (it.hasNext()) {
                j += ((DrawOp) it.next()).getSize();
            }
            ArrayList arrayList2 = buckets.secondary;
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                j += ((DrawOp) it2.next()).getSize();
            }
            // Example: with a budget of 100, primary sizes 40, 30 and 20, and a new size of 25,
            // the total is 115, so 40 is dropped; 75 then fits and the snapshot is appended.
            if (j + cmd2.getSize() <= MemoryBudget.MAX_SIZE) {
                arrayList.add(cmd2);
                break;
            } else if (arrayList.size() == 0 && arrayList2.size() == 0) {
                break;
            } else if (arrayList.size() >= arrayList2.size()) {
                arrayList.remove(0);
            } else {
                arrayList2.remove(0);
            }
        }
        command.apply(context);
        // Listeners are copied first, so a callback can add or remove listeners without breaking
        // this loop.
        for (Callback callback : (List<Callback>) CollectionsKt.toList(this.listeners)) {
            callback.invoke(this);
        }
    }
}
