/*
 * Empty callback type that TextArtView holds as editListener, set through setOnEditListener.
 */
package app.photo.widget;

public interface OnEditListener {
}
