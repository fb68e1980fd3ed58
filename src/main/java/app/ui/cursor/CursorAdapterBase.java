/*
 * Shows the rows of a database Cursor in list and drop-down views. changeCursor installs a cursor,
 * moves the content and data-set observers onto it and records its _id column. The count, item, id
 * and view methods each move that one shared cursor to the requested position. While dataValid is
 * false, each read returns an empty result or throws. Subclasses build rows in newView, fill them
 * in bindView and supply convertToString for the CursorFilter, which is created on first use.
 */
package app.ui.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import app.animation.CaptureSessionEntry;
import app.animation.DataSetListener;
import app.callbacks3.VolumeContentObserver2;
import app.pathutils.EventNameBuilder;

public abstract class CursorAdapterBase extends BaseAdapter implements Filterable, CursorMarker {
    public boolean autoRequery;

    /**
     * Moved from the old cursor to the new one by changeCursor; while null, nothing is registered.
     */
    public VolumeContentObserver2 changeObserver;

    public Context context;

    public Cursor cursor;

    /**
     * changeCursor sets this true when it installs a non-null cursor and false when it installs
     * null.
     */
    public boolean dataValid;

    public DataSetListener dataSetObserver;

    public CursorFilter filter;

    /**
     * Column index of _id in the current cursor, or -1 after a null cursor; getItemId reads ids
     * from this column.
     */
    public int rowIdColumn;

    public abstract void bindView(View view, Cursor cursor);

    public abstract String convertToString(Cursor cursor);

    public abstract View newView(ViewGroup viewGroup);

    // Swaps in the new cursor, moves the observers over to it and closes the old one.
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = this.cursor;
        // Passing in the current cursor does nothing: oldCursor is cleared so the cursor stays
        // open, and no observers move and no listener is notified.
        if (newCursor == oldCursor) {
            oldCursor = null;
        } else {
            if (oldCursor != null) {
                VolumeContentObserver2 oldObserver = this.changeObserver;
                if (oldObserver != null) {
                    oldCursor.unregisterContentObserver(oldObserver);
                }
                DataSetListener oldListener = this.dataSetObserver;
                if (oldListener != null) {
                    oldCursor.unregisterDataSetObserver(oldListener);
                }
            }
            this.cursor = newCursor;
            if (newCursor != null) {
                VolumeContentObserver2 newObserver = this.changeObserver;
                if (newObserver != null) {
                    newCursor.registerContentObserver(newObserver);
                }
                DataSetListener newListener = this.dataSetObserver;
                if (newListener != null) {
                    newCursor.registerDataSetObserver(newListener);
                }
                // Throws if the new cursor has no _id column; by then the cursor and its observers
                // are already swapped in.
                this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                // With a null cursor, listeners are told the data is invalidated rather than
                // changed, and getCount then returns 0.
                this.rowIdColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The old cursor is closed only after the new one is installed and listeners have been
        // notified.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @Override
    public final int getCount() {
        Cursor current;
        if (!this.dataValid || (current = this.cursor) == null) {
            return 0;
        }
        return current.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (!this.dataValid) {
            return null;
        }
        this.cursor.moveToPosition(position);
        View inflater2;
        if (convertView == null) {
            // Drop-down rows are inflated from CaptureSessionEntry's inflater and layoutResource
            // rather than from newView, so this path needs the adapter to be a
            // CaptureSessionEntry.
            CaptureSessionEntry entry = (CaptureSessionEntry) this;
            inflater2 = entry.inflater.inflate(entry.layoutResource, parent, false);
        } else {
            inflater2 = convertView;
        }
        bindView(inflater2, this.cursor);
        return inflater2;
    }

    @Override
    public final Filter getFilter() {
        // Built on the first request and bound to this adapter as its client; later calls return
        // the same filter.
        if (this.filter == null) {
            CursorFilter cursorFilter = new CursorFilter();
            cursorFilter.client = this;
            this.filter = cursorFilter;
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        if (!this.dataValid) {
            return null;
        }
        Cursor current = this.cursor;
        if (current == null) {
            return null;
        }
        current.moveToPosition(position);
        // Returns the shared cursor itself, placed at the row, so a later move by any caller
        // changes what this result reads.
        return this.cursor;
    }

    @Override
    public final long getItemId(int position) {
        if (!this.dataValid) {
            return 0;
        }
        // For example, with rowIdColumn 0 and position 3, this moves to row 3 and returns that
        // row's _id; a position that cannot be reached gives 0.
        return this.cursor != null && this.cursor.moveToPosition(position) ? this.cursor.getLong(this.rowIdColumn) : 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflater;
        if (!this.dataValid) {
            // Unlike getCount and getItem, an invalid state or a position that cannot be reached
            // throws here instead of returning an empty result.
            throw new IllegalStateException("this should only be called when the cursor is valid");
        } else if (this.cursor.moveToPosition(position)) {
            // A recycled convertView is bound again instead of building a new row with newView.
            if (convertView == null) {
                inflater = newView(parent);
            } else {
                inflater = convertView;
            }

            bindView(inflater, this.cursor);
            return inflater;
        } else {
            throw new IllegalStateException(EventNameBuilder.concat("couldn't move cursor to position ", position));
        }
    }
}
