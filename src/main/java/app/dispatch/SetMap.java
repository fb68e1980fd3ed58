/*
 * Declares a raw HashMap subclass that adds no members.
 */
package app.dispatch;

import java.util.HashMap;

public final class SetMap extends HashMap {
}
