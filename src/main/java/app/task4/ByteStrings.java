/*
 * Shared empty ByteString constant, built over a zero-length byte array.
 */
package app.task4;

public abstract class ByteStrings {
   
    public static final ByteString EMPTY = new ByteString(new byte[0], 0, 0);
}
