/*
 * Abstract base joining Contract and AlbumsHelper; it adds no members.
 */
package app.coroutine2;

import app.contracts.Contract;

public abstract class CoroutineMarker implements Contract, AlbumsHelper {
}
