/*
 * Works as a transition function whose kind picks both the input and the result. Kinds 0 and 2
 * take a segment and give an AnimationSpec; kind 1 and every other kind take a TransitionState and
 * give a Float scale. The enter object answers the PreEnter state and the PreEnter-to-Visible
 * segment, and the exit object answers the last state and the Visible-to-PostExit segment. Only
 * kinds 0 and 1 read the objects' entries; the rest return the shared spec or 1.
 */
package app.callbacks2;

import java.util.Objects;

import app.ai.editor.AnimationSpec;
import app.ai.editor.FloatSpec;
import app.ai.editor.TransitionSegment;
import app.exceptions.UnmatchedBranchException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitionSpecFunction extends Lambda implements Function1 {
    public final int kind;
    /**
     * Read for state ordinal 0 and the PreEnter-to-Visible segment.
     */
    public final AlbumMoveCallback enterSpec;
    /**
     * Read for state ordinal 2 and the Visible-to-PostExit segment.
     */
    public final AlbumMoveAction exitSpec;

    public TransitionSpecFunction(AlbumMoveCallback albumMoveCallback, AlbumMoveAction albumMoveAction, int i) {
        super(1);
        this.kind = i;
        this.enterSpec = albumMoveCallback;
        this.exitSpec = albumMoveAction;
    }

    // Kind 1 takes the scale of the matching entry; the other kinds always give 1.
    public final Float scaleFor(TransitionState state) {
        // The result stays 1 for ordinal 1 and when the matching entry is null.
        float scale = 1.0f;
        AlbumMoveCallback albumMoveCallback = this.enterSpec;
        AlbumMoveAction albumMoveAction = this.exitSpec;
        switch (this.kind) {
            case 1: {
                // Only ordinals 0, 1 and 2 are handled; any other throws UnmatchedBranchException.
                int ordinal = state.ordinal();
                // Ordinal 1 reads neither object; ordinal 2 with an exit entry of scale 0.8
                // returns 0.8.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnmatchedBranchException(13, 0);
                        }
                        SpecEntry specEntry = albumMoveAction.spec.entry;
                        if (specEntry != null) {
                            scale = specEntry.scale;
                        }
                    }
                } else {
                    SpecEntry specEntry = albumMoveCallback.spec.entry;
                    if (specEntry != null) {
                        scale = specEntry.scale;
                    }
                }
                // The float is autoboxed to the Float return type.
                return scale;
            }
            default: {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnmatchedBranchException(13, 0);
                        }
                        // The result is 1 regardless, but a null spec here still throws
                        // NullPointerException.
                        Objects.requireNonNull(albumMoveAction.spec);
                    }
                } else {
                    Objects.requireNonNull(albumMoveCallback.spec);
                }
                return 1.0f;
            }
        }
    }

    // Kind 0 prefers the entry's animation; the other kinds use the shared default spec.
    public final AnimationSpec specFor(TransitionSegment segment) {
        // Segments are matched by their from and to states, so each pair is checked in order
        // below.
        TransitionState transitionState = TransitionState.PostExit;
        TransitionState transitionState3 = TransitionState.Visible;
        TransitionState transitionState2 = TransitionState.PreEnter;
        AlbumMoveCallback albumMoveCallback = this.enterSpec;
        AlbumMoveAction albumMoveAction = this.exitSpec;
        switch (this.kind) {
            case 0: {
                AnimationSpec animationSpec;
                // Uses the enter entry's animation when both the entry and its animation are
                // non-null.
                if (segment.isTransition(transitionState2, transitionState3)) {
                    SpecEntry specEntry = albumMoveCallback.spec.entry;
                    if (specEntry != null) {
                        animationSpec = specEntry.animation;
                        if (animationSpec != null) {
                            return animationSpec;
                        }
                    }
                    // A missing enter entry or animation falls back to the shared spec.
                    animationSpec = androidx.compose.animation.HISPj7KHQ7.HISPj7KHQ7_2;
                } else if (segment.isTransition(transitionState3, transitionState)) {
                    // Same lookup as the enter case, on the exit object's entry.
                    SpecEntry specEntry2 = albumMoveAction.spec.entry;
                    if (specEntry2 != null) {
                        animationSpec = specEntry2.animation;
                        if (animationSpec != null) {
                            return animationSpec;
                        }
                    }
                    animationSpec = androidx.compose.animation.HISPj7KHQ7.HISPj7KHQ7_2;
                } else {
                    // Any other pair, such as PreEnter to PostExit, gets the shared spec.
                    animationSpec = androidx.compose.animation.HISPj7KHQ7.HISPj7KHQ7_2;
                }
                return animationSpec;
            }
            default: {
                // Every branch returns the same shared spec; the branches differ only in which
                // spec must be non-null.
                FloatSpec floatSpec;
                if (segment.isTransition(transitionState2, transitionState3)) {
                    Objects.requireNonNull(albumMoveCallback.spec);
                    floatSpec = androidx.compose.animation.HISPj7KHQ7.HISPj7KHQ7_2;
                } else if (segment.isTransition(transitionState3, transitionState)) {
                    Objects.requireNonNull(albumMoveAction.spec);
                    floatSpec = androidx.compose.animation.HISPj7KHQ7.HISPj7KHQ7_2;
                } else {
                    floatSpec = androidx.compose.animation.HISPj7KHQ7.HISPj7KHQ7_2;
                }
                return floatSpec;
            }
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The argument must match the kind's expected type, a segment for 0 and 2 and a state
        // otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return specFor((TransitionSegment) obj);
            case 1:
                return scaleFor((TransitionState) obj);
            case 2:
                return specFor((TransitionSegment) obj);
            default:
                return scaleFor((TransitionState) obj);
        }
    }
}
