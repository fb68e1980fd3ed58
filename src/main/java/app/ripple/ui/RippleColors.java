/*
 * Holds twelve consecutive attribute resource ids in one public static array. The class is
 * abstract and has no other members, so it serves only as a holder for this array.
 */
package app.ripple.ui;

public abstract class RippleColors {
    // Attribute resource ids
    public static final int[] rippleAttributes = {
            2130969753,
            2130969754,
            2130969755,
            2130969756,
            2130969757,
            2130969758,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969764
    };
}
