package app.draw.motion;

import app.brush.bitmap.StrokeRenderer;
import app.touch2.TouchEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds each line point back by one, so that the latest point is only passed on as a line once a
 * newer one arrives.
 */
public final class SmoothPath implements PathSink {
  /** The latest line point, not yet passed downstream */
  public TouchEvent next;

  public final PathSink downstream;
  /**
   * Start of the stroke; PolylineFlattener falls back to it when no line point is held.
   */
  public final TouchEvent lastPoint;

  public SmoothPath(StrokeRenderer downstream) {
    this.downstream = downstream;
    lastPoint = new TouchEvent();
  }

  @Override
  public void moveTo(TouchEvent event) {
    downstream.moveTo(event);
    lastPoint.copyFrom(event);
    next = null;
  }

  @Override
  public void lineTo(TouchEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // The first line point has nothing held back, so only the holder is allocated.
    if (next != null) {
      downstream.lineTo(next);
    } else {
      next = new TouchEvent();
    }

    TouchEvent next = this.next;
    Intrinsics.checkNotNull(next);
    // Copied because callers reuse their event objects.
    next.copyFrom(event);
  }

  @Override
  public void curveTo(TouchEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Flushes the held point first so it is not lost before the final curve.
    if (next != null) {
      downstream.lineTo(next);
    }

    downstream.curveTo(event);
  }
}
