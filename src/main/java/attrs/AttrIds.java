/*
 * Holds two static attribute id arrays; the subset omits the full array's middle id.
 */
package attrs;

public abstract class AttrIds {

    public static final int[] styleableFull = new int[] {16842755, 16842960, 16842961};

    public static final int[] styleableSubset = new int[] {16842755, 16842961};
}
