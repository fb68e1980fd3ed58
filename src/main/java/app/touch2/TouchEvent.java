/*
 * Mutable touch sample of position and pressure, with distance, in-place copy and value-based
 * equality.
 */
package app.touch2;

import app.callbacks2.AnalyticsSetup;
import kotlin.jvm.internal.Intrinsics;

public final class TouchEvent {
    public float x = 0.0f;
    public float y = 0.0f;
    public float pressure = 0.0f;

    /**
     * Straight-line distance in the x/y plane, with pressure ignored; from (0,0) to (3,4) it gives
     * 5.
     */
    public final float distanceTo(TouchEvent anotherEvent) {
        Intrinsics.checkNotNullParameter(anotherEvent, "anotherEvent");
        float f = this.x - anotherEvent.x;
        float f2 = this.y - anotherEvent.y;
        return (float) Math.sqrt((f2 * f2) + (f * f));
    }

    /**
     * Overwrites this instance in place, so one object can be reused for each new sample.
     */
    public final void copyFrom(TouchEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float f = event.x;
        float f2 = event.y;
        float f3 = event.pressure;
        this.x = f;
        this.y = f2;
        this.pressure = f3;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchEvent)) {
            return false;
        }
        TouchEvent touchEvent = (TouchEvent) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.x, touchEvent.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, touchEvent.y) != 0) {
            return false;
        }
        return Float.compare(this.pressure, touchEvent.pressure) == 0;
    }

    public final int hashCode() {
        // Mixes x, y and pressure, the same fields that equals compares.
        return Float.hashCode(this.pressure) + AnalyticsSetup.combine(this.y, Float.hashCode(this.x) * 31, 31);
    }

    public final String toString() {
        return "TouchEvent(x=" + this.x + ", y=" + this.y + ", p=" + this.pressure + ")";
    }
}
