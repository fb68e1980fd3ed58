package com.lanrofen.presentation.photoedit.view.activity

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// The editor's panel bindings keep some views under a general type (View, ViewGroup or Object,
// since one binding class serves several layouts). These read them as the view they are in the
// editor's layout: a tint goes to an image, a text colour to a text, an adapter to a list.

fun View.setColorFilter(color: Int) {
    (this as? ImageView)?.setColorFilter(color)
}

fun View.setColorFilter(color: Int, mode: PorterDuff.Mode) {
    (this as? ImageView)?.setColorFilter(color, mode)
}

fun View.setTextColor(color: Int) {
    (this as? TextView)?.setTextColor(color)
}

var Any.adapter: RecyclerView.Adapter<*>?
    get() = (this as? RecyclerView)?.adapter
    set(value) {
        (this as? RecyclerView)?.adapter = value
    }

var Any.visibility: Int
    get() = (this as? View)?.visibility ?: View.GONE
    set(value) {
        (this as? View)?.visibility = value
    }
