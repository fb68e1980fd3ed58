package beforeafter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Stand-in for the overlay style of an outside before/after comparison library that no registry
 * serves (see BeforeAfter.Layout): the divider's colour and width in dp, and the colour and
 * shape of the handle on it.
 */
class BeforeAfterOverlayStyle(
    val dividerColor: Color,
    val dividerWidth: Int,
    val thumbColor: Color,
    val thumbShape: Shape
)
