package app.event;

/**
 * Posted on the event bus when the places search of PlaceFindService has ended with at least one
 * image placed (its places album can be shown).
 */
public final class PlacesFoundEvent {
}
