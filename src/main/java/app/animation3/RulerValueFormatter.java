package app.animation3;

/**
 * Formats a ruler value for display; the ruler view takes one and redraws.
 */
public interface RulerValueFormatter {
}
