/*
 * Interface declaring no methods or constants; it only supplies a type.
 */
package app.patternview;

public interface PatternMarker {
}
