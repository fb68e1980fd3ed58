package app.image

/**
 * The listener of the reel search page's category list (TopicAdapter2 in its category form), made
 * by the page's builder (TaskRunnable 6) for its fragment. A category row's tap, which hands its
 * item on here (ClickDispatcher 9), waits in pending/ with TopicAdapter22.
 */
class TabTextListener(val fragment: SearchFragment)
