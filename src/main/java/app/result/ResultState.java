/*
 * Abstract base that the result variants extend, adding nothing to Result.
 */
package app.result;

public abstract class ResultState implements Result {
}
