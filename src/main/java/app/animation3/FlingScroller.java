/*
 * Holds the fields of one scroll and two shared 101-entry spline tables that the class initializer
 * fills once, on first use of the class. For each step alpha from 0 to 0.99, the initializer
 * bisects for the point where one cubic reaches alpha and stores a second cubic evaluated at that
 * point. The position and velocity tables swap which cubic is solved and which is stored. The
 * constructor launches a DensityCalculator on the default dispatcher, so that work runs off the
 * calling thread and the constructor returns at once.
 */
package app.animation3;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FlingScroller {
    public static final float[] splinePosition;
    public static final float[] splineVelocity;


    // Precomputes the spline lookup tables by bisection
    static {
        Math.log(0.78);
        Math.log(0.9);
        splinePosition = new float[101];
        splineVelocity = new float[101];

        // xMin and yMin are not reset between steps: alpha only grows, so the root found for the
        // previous step is reused as the lower bound of the next search.
        float xMin = 0.0F;
        float yMin = 0.0F;

        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;

            float xMax = 1.0F;
            float x;
            float oneMinusX;
            float coef;
            float cube;
            while (true) {
                x = (xMax - xMin) / 2.0F + xMin;
                oneMinusX = 1.0F - x;
                coef = x * 3.0F * oneMinusX;
                cube = x * x * x;
                float tx = (x * 0.35000002F + oneMinusX * 0.175F) * coef + cube;
                // Bisection ends once the curve is within 1e-05 of alpha; for i = 0, alpha is 0,
                // xMin stays 0 and xMax halves until the value drops below that, leaving x near 0.
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            splinePosition[i] = (oneMinusX * 0.5F + x) * coef + cube;


            float yMax = 1.0F;
            float y;
            float oneMinusY;
            float coefY;
            float cubeY;
            while (true) {
                y = (yMax - yMin) / 2.0F + yMin;
                oneMinusY = 1.0F - y;
                coefY = y * 3.0F * oneMinusY;
                cubeY = y * y * y;
                float dy = (oneMinusY * 0.5F + y) * coefY + cubeY;
                if (Math.abs(dy - alpha) < 1e-05) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            splineVelocity[i] = (y * 0.35000002F + oneMinusY * 0.175F) * coefY + cubeY;
        }

        // The loop fills only indices 0 to 99, so the last entry of each table is set to 1.0 here.
        splineVelocity[100] = 1.0F;
        splinePosition[100] = 1.0F;
    }

    public int startValue;
    public int velocity;
    public int endValue;
    public long startTime;
    /**
     * Starts true, so getFinished returns true until setFinished(false) is called.
     */
    public boolean isFinished = true;
    public int state;
    /** Length in ms of the scroll that the ruler view animates (its startTime to startTime + duration). */
    public int duration;

    /** isFinished as the ruler view reads and sets it. */
    public boolean getFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public FlingScroller(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        ViewConfiguration.getScrollFriction();

        DensityCalculator task = new DensityCalculator(context, this, null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);




    }
}
