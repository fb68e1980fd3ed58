package app.binding

import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The album grid's corner rounding: material's ShapeAppearanceModel.Builder, started from a view's
 * current shape, with the corner-size setters under the names the grid calls (setXxxRadius).
 */
class ShapeModelBuilder(model: ShapeAppearanceModel) {
    private val builder = ShapeAppearanceModel.Builder(model)

    fun setTopLeftRadius(size: Float) = apply { builder.setTopLeftCornerSize(size) }

    fun setTopRightRadius(size: Float) = apply { builder.setTopRightCornerSize(size) }

    fun setBottomLeftRadius(size: Float) = apply { builder.setBottomLeftCornerSize(size) }

    fun setBottomRightRadius(size: Float) = apply { builder.setBottomRightCornerSize(size) }

    fun build(): ShapeAppearanceModel = builder.build()
}
