/*
 * A matcher base that stores a fixed description and returns it as its string form.
 */
package app.common;

public abstract class NamedMatcher extends AlbumClickHandler
{
    public final String description;

    public NamedMatcher(String str) {
        this.description = str;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
