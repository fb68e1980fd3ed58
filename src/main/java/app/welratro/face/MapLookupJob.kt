/*
 * Invoking the job makes one suspend getAvatarSuggestions call on the store's service, passing the
 * map, a decoded string and the name.
 */
package app.welratro.face

import app.codec.decode

class MapLookupJob(
    private val store: AvatarSubmitServiceHolder,
    private val map: HashMap<String, String>,
    private val name: String
) {
    suspend operator fun invoke(): Any? {
        // The map is held by reference, so edits made to it elsewhere reach later calls.
        return store.service.getAvatarSuggestions(map, decode("111111111110110011000101011111100001110100110000011110110110000111101001100001111001001011111100111110010111101001000001111011011000011110100110000111100101010011111010111001111100111110010111100111110100110100111011111101110"), name)
    }
}
