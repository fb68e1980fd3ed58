/*
 * Keeps one shared map that plays two roles. As a result listener it treats each key as a
 * RotationKey and each value as an OutputEntry, and posts a RotationTask with the entry's relative
 * rotation. As a cursor loader it fills the same map with sets of TableRow values grouped by each
 * row's long id. A caller should use one role per instance, because the two roles read and write
 * the map with different key and value types.
 */
package app.dispatch;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oOOO0O0O.o0OOo000.CursorLoader;
import oOOO0O0O.o0OOo000.Defaults;
import oOOO0O0O.o0OOo000.TableRow;
import app.diagnostics.Diagnostics;
import app.resource.close.OutputRequest;
import app.resource.close.ResultListener;
import app.tracking.AnalyticsTracker;
import app.util.TransformUtil;

public final class CursorRowCollector implements ResultListener, CursorLoader {

    public final Map entries;

    public CursorRowCollector(final HashMap rowMap) {
        this.entries = rowMap;
    }

    @Override
    public final void onResult(OutputRequest outputRequest) {
        for (Map.Entry outputEntry : (Set<Map.Entry>) this.entries.entrySet()) {
            // The request rotation minus the key's offset; for example, a rotation of 90 with an
            // offset of 270 gives -180, and a mirrored key flips the sign to 180 before
            // normalizing.
            int output_position = (outputRequest.rotation - ((RotationKey) outputEntry.getKey()).rotationOffset);
            if (((RotationKey) outputEntry.getKey()).mirrored) {
                output_position = -output_position;
            }
            int rotation = TransformUtil.normalizeDegrees(output_position);
            // One task is posted per map entry, and each task gets -1 as its third argument.
            AnalyticsTracker.post(new RotationTask((OutputEntry) outputEntry.getValue(), rotation, -1));
        }
    }

    @Override
    public final Object apply(Object cursor) {
        Cursor rowCursor = (Cursor) cursor;
        Diagnostics metricTracker = Defaults.diagnostics;
        // Reads from the cursor's current position to the end and leaves the cursor open; the
        // caller owns closing it.
        while (rowCursor.moveToNext()) {
            // Column 0 becomes the grouping key and is boxed to a Long, so lookups must also use
            // Long keys.
            long rowId = rowCursor.getLong(0);
            Map outputGroup = this.entries;
            Set boneSet = (Set) outputGroup.get(rowId);
            // The first row for an id creates its set; later rows with the same id reuse that set.
            if (boneSet == null) {
                boneSet = new HashSet<>();
                outputGroup.put(rowId, boneSet);
            }
            TableRow bone = new TableRow(rowCursor.getString(1), rowCursor.getString(2));
            // The group is a set, so a row equal to one already present, by TableRow's equals,
            // adds nothing.
            boneSet.add(bone);
        }
        return null;
    }
}
