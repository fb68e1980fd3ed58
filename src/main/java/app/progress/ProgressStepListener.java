/*
 * Single-method callback that receives a step index as an int.
 */
package app.progress;

public interface ProgressStepListener {
    void onStep(int stepIndex);
}
