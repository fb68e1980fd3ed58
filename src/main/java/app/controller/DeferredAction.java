package app.controller;

/** A deferred step the viewer runs later (a gesture end, a dialog action). */
public interface DeferredAction {
    void execute();
}
