/*
 * Holder pairing a date with a list of items, both kept as given without copying.
 */
package app.snapshot;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class Snapshot {
	public final Date date;
	public final List items;

	public Snapshot(Date date, List items, HashMap extra) {
		this.date = date;
		this.items = items;
		Collections.unmodifiableMap(extra);
	}
}
