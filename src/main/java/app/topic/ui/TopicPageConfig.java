package app.topic.ui;

import app.binding.HomeScreenBinding;

/**
 * The topics screen's page settings that TopicLayoutAction keeps: the news page's views (set by no
 * file of the build yet) and the page limit, the topics pager's height less its 55dp bar.
 */
public final class TopicPageConfig {
    public static HomeScreenBinding binding;
    public static int pageLimit;

    private TopicPageConfig() {
    }
}
