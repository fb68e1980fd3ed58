/*
 * A DrawOp that stores an int into the view's param field. snapshot records the current value in a
 * new ParamSetter, so applying that op restores the old value.
 */
package app.draw.ops;

import app.brush.BrushView;
import kotlin.jvm.internal.Intrinsics;

/** Sets a parameter */
public final class ParamSetter implements DrawOp {
  public final int value;

  public ParamSetter(int value) {
    this.value = value;
  }

  @Override
  public int getSize() {
    return 0;
  }

  @Override
  public void apply(BrushView context) {
    Intrinsics.checkNotNullParameter(context, "context");
    context.param = value;
  }

  @Override
  public DrawOp snapshot(BrushView context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new ParamSetter(context.param);
  }
}
