package app.draw.ops;

import app.brush.BrushView;

/** Base interface of a draw operation */
public interface DrawOp {
  int getSize();

  void apply(BrushView context);

  /**
   * Captures the current state that apply overwrites, as an op that restores it.
   */
  DrawOp snapshot(BrushView context);
}
