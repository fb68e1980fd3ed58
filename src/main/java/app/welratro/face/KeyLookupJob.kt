/*
 * Runs one suspend category lookup through the holder's api when the job is invoked like a
 * function.
 */
package app.welratro.face

import app.codec.decode

class KeyLookupJob(
    private val holder: ApiHolder,
    private val key: String
) {
    suspend operator fun invoke(): Any? {
        // The first argument is decoded again on every invocation.
        return holder.api.getWelraTroCategories(decode("1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111001111100101111010010000011110110110000111101001100001111001010000111100001111010011001011100111110111111100101111001"), key)
    }
}
