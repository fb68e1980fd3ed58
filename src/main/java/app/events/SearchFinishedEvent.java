package app.events;

/**
 * Posted on the event bus when the animated-media search of AnimatedFindService has finished.
 */
public final class SearchFinishedEvent {
}
