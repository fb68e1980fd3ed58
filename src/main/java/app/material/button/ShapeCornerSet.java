/*
 * Immutable holder for four corner size specs, one per corner, plus a shared zero-size corner
 * constant.
 */
package app.material.button;

import app.shape.CornerSizeSpec;
import app.shape.FloatCornerSize;

public final class ShapeCornerSet {
  public final CornerSizeSpec topLeft;
  public final CornerSizeSpec bottomLeft;
  public final CornerSizeSpec bottomRight;
  public final CornerSizeSpec topRight;

  /**
   * Parameters arrive as top-left, top-right, bottom-left, bottom-right, which differs from the
   * field declaration order.
   */
  public ShapeCornerSet(CornerSizeSpec topLeft, CornerSizeSpec topRight, CornerSizeSpec bottomLeft, CornerSizeSpec bottomRight) {
    this.topLeft = topLeft;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.topRight = topRight;
  }

  public static final FloatCornerSize ZERO_CORNER = new FloatCornerSize(0.0F);

}
