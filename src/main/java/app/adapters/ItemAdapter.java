package app.adapters;

/**
 * The editor's optional item list adapter; the editor keeps it only to drop its listener when it
 * closes.
 */
public final class ItemAdapter {
    public Object listener;
}
