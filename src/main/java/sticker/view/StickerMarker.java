/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package sticker.view;

public interface StickerMarker {
}
