/*
 * Exposes four model strings as a fixed-size raw List, which rejects add and remove; the class
 * adds no Rule members of its own.
 */
package app.compat;

import java.util.Arrays;
import java.util.List;

import app.core.Rule;

public class OppoDeviceList implements Rule {

    public static final List models =
            Arrays.asList("cph1920", "cph1923", "cph2015", "cph2083");
}
