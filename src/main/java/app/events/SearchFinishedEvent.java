package app.events;

/**
 * Posted on the event bus when the animated-media search of AnimatedFindService has finished, and
 * when the moments search has (NotifyCoroutine): the open lists load their rows again.
 */
public final class SearchFinishedEvent {
}
