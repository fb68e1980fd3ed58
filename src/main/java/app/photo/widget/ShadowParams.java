/*
 * Immutable holder of shadow offsets, radius and colour, read by OutlineEditText for its shadow
 * and outline passes.
 */
package app.photo.widget;

public final class ShadowParams {
   public final float dx;
   public final float dy;
   public final float radius;
   public final int color;

   public ShadowParams(float dx, float dy, float radius, int color) {
      this.dx = dx;
      this.dy = dy;
      this.radius = radius;
      this.color = color;
   }
}
