/*
 * Callback taking no arguments and giving no result, run for its effects.
 */
package app.callback;

public interface Task2 {
    void run();
}
