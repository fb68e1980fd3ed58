/*
 * Holds a zero default flag and a null-or-empty string check; loading the class also obtains a
 * logger.
 */
package app.common;

import java.util.logging.Logger;

public abstract class StringUtils
{
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(StringUtils.class.getName());
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
