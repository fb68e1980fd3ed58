/*
 * Exposes two model strings as a fixed-size raw List, which rejects add and remove; the class
 * declares no Rule members.
 */
package app.compat;

import java.util.Arrays;
import java.util.List;

import app.core.Rule;

public class SamsungDeviceList implements Rule {

    public static final List models =
            Arrays.asList("SM-N9208", "SM-G920V");
}
