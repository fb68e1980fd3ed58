package app.util

import app.picker.WheelStyle

/** The colour wheel's drawing style of the given kind. */
fun createDrawStyle(type: Int): WheelStyle = WheelStyle(type)
