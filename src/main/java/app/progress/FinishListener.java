/*
 * Single-method callback, onFinished, with no arguments and no result.
 */
package app.progress;

public interface FinishListener {
    void onFinished();
}
