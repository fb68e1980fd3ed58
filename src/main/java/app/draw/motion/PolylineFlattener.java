/*
 * Resamples each straight segment into points spaced the tolerance apart and passes them to a
 * SmoothPath built around the given renderer. current is the position reached by resampling, not
 * the last input point, so a leftover shorter than the tolerance carries into the next call.
 * curveTo flattens the same way, then hands the renderer a curveTo with the SmoothPath's held-back
 * point, or its moveTo point if none is held.
 */
package app.draw.motion;

import app.brush.bitmap.StrokeRenderer;
import app.touch2.TouchEvent;
import kotlin.jvm.internal.Intrinsics;

/** Splits straight lines into points that are the tolerance apart */
public final class PolylineFlattener implements PathSink {
  /** Max number of pixels between line segments */
  public final float tolerance;

  public final SmoothPath smoothPath;
  public final TouchEvent current;
  public final TouchEvent scratch;

  public PolylineFlattener(float tolerance, StrokeRenderer downstream) {
    this.tolerance = tolerance;
    this.smoothPath = new SmoothPath(downstream);
    current = new TouchEvent();
    scratch = new TouchEvent();
  }

  @Override
  public void moveTo(TouchEvent event) {
    current.copyFrom(event);
    smoothPath.moveTo(event);
  }

  @Override
  public void lineTo(TouchEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    flatten(event);
  }

  @Override
  public void curveTo(TouchEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    flatten(event);
    TouchEvent next;
    SmoothPath path = smoothPath;
    if (path.next != null) {
      next = path.next;
    } else {
      next = path.lastPoint;
    }

    // This call goes to the renderer directly rather than through SmoothPath.curveTo.
    path.downstream.curveTo(next);
  }

  public void flatten(TouchEvent event) {
    float dx = event.x - current.x;
    float dy = event.y - current.y;
    float dp = event.pressure - current.pressure;
    float span = event.distanceTo(current);
    if (span < tolerance) {
      return;
    }
    // For a span of 10 and a tolerance of 3, tStep is 0.3. Points go out at t = 0, 0.3 and 0.6,
    // and current then moves 0.9 of the way, leaving 1 px for later. A span under the tolerance
    // sends nothing and leaves current unchanged.
    float tStep = tolerance / span;
    float t = 0;
    while (t <= 1 - tStep) {
      scratch.x = current.x + t * dx;
      scratch.y = current.y + t * dy;
      scratch.pressure = current.pressure + t * dp;
      smoothPath.lineTo(scratch);
      t += tStep;
    }

    current.x += t * dx;
    current.y += t * dy;
    current.pressure += t * dp;
  }
}
