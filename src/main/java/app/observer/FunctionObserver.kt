package app.observer

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a function. kind is the caller's variant number. */
class FunctionObserver(val kind: Int, val block: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (block as (Any?) -> Any?).invoke(value)
    }
}
