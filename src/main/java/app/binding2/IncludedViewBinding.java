package app.binding2;

/**
 * The binding of a layout included in a screen's layout, as the screen's own binding holds it
 * (AdLayoutBinding's vault-media form keeps the included tool bar, an EditorToolbarBinding).
 */
public interface IncludedViewBinding {
}
