/*
 * Supplies a two-argument function that takes a Koin Scope as its first argument and builds a
 * PlayerTrackState from that scope's ItemLists; the second argument is ignored.
 */
package app.player.factory;

import app.viewmodel2.ItemLists;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import player.tracks.PlayerTrackState;

public final class PlayerViewModelFactory extends Lambda implements Function2 {
    /**
     * Shared instance, created with arity 2 to match Function2.
     */
    public static final PlayerViewModelFactory INSTANCE = new PlayerViewModelFactory(2);

    public PlayerViewModelFactory(int i) {
        super(i);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Scope fails here with ClassCastException.
        Scope scope = (Scope) obj;
        // Each call resolves ItemLists from the scope and builds a fresh
        // PlayerTrackState.
        return new PlayerTrackState((ItemLists) scope.get(Reflection.getOrCreateKotlinClass(ItemLists.class), null, null));
    }
}
