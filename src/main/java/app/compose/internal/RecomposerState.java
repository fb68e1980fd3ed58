/*
 * Lists recomposer lifecycle states, from shut down through inactive and idle to pending work.
 */
package app.compose.internal;

public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
