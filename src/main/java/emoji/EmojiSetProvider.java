/*
 * Passes EmojiSetRegistry.getAll through unchanged as the emoji sets, each an int array.
 */
package emoji;

import androidx.annotation.NonNull;

import java.util.Set;

import app.registry.EmojiSetRegistry;

public abstract class EmojiSetProvider {
    @NonNull
    public static Set<int[]> getEmojiSets() {
        return EmojiSetRegistry.getAll();
    }
}
