/*
 * Turns each incoming point into a quadratic bezier piece and feeds the sampled points to a
 * PolylineFlattener. control1 holds the last emitted midpoint and control2 the last raw point, and
 * moveTo must come first to seed both. lineTo then draws from control1, bending toward control2,
 * to the midpoint between control2 and the new point. curveTo samples a curve up to the given
 * point itself.
 */
package app.draw.motion;

import app.touch2.TouchEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Smooths pen movements into quadratic bezier curves that run through the midpoints of successive
 * points, using each point as the control point.
 */
public final class BezierCurve implements PathSink {
  /** Max number of pixels between line segments */
  public final float tolerance;

  public final PathSink downstream;
  public final TouchEvent control1;
  public final TouchEvent control2;
  public final TouchEvent mid;
  public final TouchEvent scratch;

  public BezierCurve(float tolerance, PolylineFlattener downstream) {
    this.tolerance = tolerance;
    this.downstream = downstream;
    control1 = new TouchEvent();
    control2 = new TouchEvent();
    mid = new TouchEvent();
    scratch = new TouchEvent();
  }

  @Override
  public void moveTo(TouchEvent event) {
    control1.copyFrom(event);
    control2.copyFrom(event);
    downstream.moveTo(event);
  }

  @Override
  public void lineTo(TouchEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    mid.x = (control2.x + event.x) / 2.0f;
    mid.y = (control2.y + event.y) / 2.0f;
    mid.pressure = (control2.pressure + event.pressure) / 2.0f;

    // The step count is five times the number of tolerance-sized chunks in the chord. A chord of
    // 10 with tolerance 2 gives 5 * 5 = 25 steps, so 24 inner points are sent plus mid; a zero
    // chord gives 0 steps and only mid is sent.
    int segments = 5 * (int) Math.ceil(control1.distanceTo(mid) / tolerance);
    for (int i = 1; i < segments; ++i) {
      float t = (float) i / segments;
      // These are the quadratic bezier weights: c4 = (1-t)^2 for the start control1, c2 = 2t(1-t)
      // for control2 and c3 = t^2 for the end.
      float c1 = 1 - t;
      float c2 = 2 * t * c1;
      float c3 = t * t;
      float c4 = c1 * c1;
      scratch.x = c3 * mid.x + c2 * control2.x + c4 * control1.x;
      scratch.y = c3 * mid.y + c2 * control2.y + c4 * control1.y;
      scratch.pressure = c3 * mid.pressure + c2 * control2.pressure + c4 * control1.pressure;
      downstream.lineTo(scratch);
    }

    downstream.lineTo(mid);
    // The midpoint becomes the next start and the raw point the next control, so the next piece
    // joins this one at mid.
    control1.copyFrom(mid);
    control2.copyFrom(event);
  }

  @Override
  public void curveTo(TouchEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    int segments = (int) Math.ceil(control1.distanceTo(event) / tolerance);
    /** Skip the end point */
    for (int i = 1; i < segments; ++i) {
      float t = (float) i / segments;
      float c1 = 1 - t;
      float c2 = 2 * t * c1;
      float c3 = t * t;
      float c4 = c1 * c1;
      scratch.x = c3 * event.x + c2 * control2.x + c4 * control1.x;
      scratch.y = c3 * event.y + c2 * control2.y + c4 * control1.y;
      scratch.pressure = c3 * event.pressure + c2 * control2.pressure + c4 * control1.pressure;
      downstream.lineTo(scratch);
    }

    downstream.curveTo(event);
  }
}
