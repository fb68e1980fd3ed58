package app.draw.motion;

import app.touch2.TouchEvent;

/** A consumer of stylus events that are converted into smooth lines */
public interface PathSink {
  /** Move the pen to a new position (without drawing a line) */
  void moveTo(TouchEvent event);

  /** Draw a straight line to this position */
  void lineTo(TouchEvent event);

  /** Draw a curve to this position */
  void curveTo(TouchEvent event);
}
