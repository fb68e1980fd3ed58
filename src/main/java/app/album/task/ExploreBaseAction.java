/*
 * Empty abstract base with only a no-argument constructor.
 */
package app.album.task;

public abstract class ExploreBaseAction {

    public ExploreBaseAction() {
    }
}
