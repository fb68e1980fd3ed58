/*
 * Holds one shared empty persistent map, which NodeApplier returns as default state.
 */
package app.compose.internal;

import app.encoder.compose.ImmutablePersistentMap;

public abstract class ComposeDefaults {
    public static final ImmutablePersistentMap DEFAULT_STATE = ImmutablePersistentMap.EMPTY;
}
