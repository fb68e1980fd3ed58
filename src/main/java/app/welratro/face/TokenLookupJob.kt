/*
 * Invoking the job makes one suspend getAvatarPacks call on the holder's service with the map, a
 * decoded string and the name.
 */
package app.welratro.face

import app.codec.decode

class TokenLookupJob(
    private val holder: AvatarServiceHolder,
    private val map: HashMap<String, String>,
    private val name: String
) {
    suspend operator fun invoke(): Any? {
        // The result comes back as Any?, so callers must cast it.
        return holder.service.getAvatarPacks(map, decode("111111111110110011000101011111100001110100110000011110110110000111101001100001111001001011111100111110010111101001000001111011011000011110100110000111100101010000110000111000111101011"), name)
    }
}
