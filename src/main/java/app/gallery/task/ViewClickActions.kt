package app.gallery.task

import android.view.View

/** The receiver form of setOnClickAction (one click at a time, through DebouncedClickListener). */
fun View.setOnClickAction(onClick: (View) -> Unit) = setOnClickAction(this, onClick)
