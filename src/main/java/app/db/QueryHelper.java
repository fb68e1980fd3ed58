/*
 * Abstract lookup that returns a Row for an index and type string.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

public abstract class QueryHelper {

    public volatile SQLiteStatement statement;

    public abstract Row query(int index, String type);
}
