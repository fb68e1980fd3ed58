/*
 * Holds one shared CompositionLocalKey whose default factory is NoOpFunction, which returns null.
 */
package app.quote.util;

import app.compose.internal.CompositionLocalKey;

public abstract class ComposeLocals {
    public static final CompositionLocalKey LOCAL_KEY;

    static {
        NoOpFunction i = NoOpFunction.INSTANCE;
        LOCAL_KEY = new CompositionLocalKey(i);
    }

}
