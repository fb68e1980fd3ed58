package app.edit

/** How an editor render is made: with a transparent background (true) or an opaque one. */
class EditScope(val transparent: Boolean)
