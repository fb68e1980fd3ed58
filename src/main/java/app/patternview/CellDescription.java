/*
 * Mutable holder for one piece of text, stored as a CharSequence.
 */
package app.patternview;

public final class CellDescription {

    public CharSequence description;
}
