package app.stories;

import java.util.ArrayList;

/**
 * The memories the stories screen shows: the memories tab puts its story list here (and into the
 * screen's intent extras) before it opens the screen.
 */
public final class StoryCache {
    public static ArrayList storyList;

    private StoryCache() {
    }
}
