/*
 * A matcher that accepts no character: matches is always false, and indexIn checks the start
 * index, then reports no match with -1.
 */
package app.common;

import com.google.common.base.Preconditions;

public final class NoneMatcher extends NamedMatcher
{
    public static final NoneMatcher INSTANCE;

    static {
        INSTANCE = new NoneMatcher("CharMatcher.none()");
    }

    public NoneMatcher(String str) {
        super(str);
    }

    @Override
    public final int indexIn(CharSequence charSequence, int i) {
        // Throws when the index lies outside zero to the length.
        Preconditions.checkPositionIndex(i, charSequence.length());
        return -1;
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
