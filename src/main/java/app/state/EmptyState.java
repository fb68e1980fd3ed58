package app.state;

import app.result.ResultState;

/** A state with nothing to show (the news tag lines' answer without headlines, StateProcessor). */
public final class EmptyState extends ResultState {
}
