/*
 * Declares one public static array of twenty fixed integers, colorIds, shared by any code that
 * reads it.
 */
package app.caller.colors;

public abstract class ColorResIds {
    public static final int[] colorIds = {2130970413, 2130970414, 2130970415, 2130970416, 2130970417, 2130970418,
            2130970419, 2130970420, 2130970421, 2130970422, 2130970423, 2130970424, 2130970425, 2130970426, 2130970427,
            2130970428, 2130970429, 2130970430, 2130970431, 2130970432};
}
