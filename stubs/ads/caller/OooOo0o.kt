package ads.caller

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Stand-in for the overlay style of an outside before/after comparison library that no registry
 * serves (see oOOO0O0O.o0Oooo0o.OooO0oo): the divider's colour and width in dp, and the colour and
 * shape of the handle on it.
 */
class OooOo0o(
    val dividerColor: Color,
    val dividerWidth: Int,
    val thumbColor: Color,
    val thumbShape: Shape
)
