/*
 * Empty marker interface; CursorAdapterBase implements it.
 */
package app.ui.cursor;

public interface CursorMarker {
}
