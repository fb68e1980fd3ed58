/*
 * Walks one container with a single cursor; each method branches on the type code to cast the held
 * object, then reads, bounds-checks or removes at the cursor. hasNext compares the cursor with the
 * current size, and next reads and then advances. remove steps back one first, so it needs a
 * preceding next call. Fixed-width numbers come back unsigned, so a byte of -1 yields 255.
 */
package app.list

import android.view.ViewGroup
import java.util.NoSuchElementException

/**
 * Iterates over one of several containers, chosen by [type]:
 * 0 an identity set, 1 the children of a view group, 2-5 byte, int, long and short arrays
 * read as unsigned values, 6 a read-only list, anything else an object array.
 */
internal open class ElementIterator(val array: Any, val type: Int) : Iterator<Any?> {
    /**
     * Position of the next element to return, shared by all three methods.
     */
    private var index = 0

    /**
     * Object arrays get code 7, which falls into the else branches.
     */
    constructor(arr: Array<Any?>) : this(arr as Any,7)
    constructor(arr: ByteArray) : this(arr as Any,2)
    constructor(arr: IntArray) : this(arr as Any,3)
    constructor(arr: LongArray) : this(arr as Any,4)
    constructor(arr: ShortArray) : this(arr as Any,5)

    override fun hasNext(): Boolean {
        return when (type) {
            0 -> index < (array as IdentityArraySet<*>).size
            // The child count is read on every call, so adding or removing children during
            // iteration moves the stopping point.
            1 -> index < (array as ViewGroup).getChildCount()
            2 -> index < (array as ByteArray).size
            3 -> index < (array as IntArray).size
            4 -> index < (array as LongArray).size
            5 -> index < (array as ShortArray).size
            6 -> return index < (array as AbstractList<*>).size
            else -> return index < (array as Array<*>).size
        }
    }

    override fun next(): Any? {
        when (type) {
            0 -> return (array as IdentityArraySet<*>).values.get(index++)
            // No size check comes first, so a missing child throws IndexOutOfBoundsException after
            // the cursor has already advanced.
            1 -> return (array as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
            2 -> {
                if (index >= (array as ByteArray).size) throw NoSuchElementException(index.toString())
                return array.get(index++).toUByte()
            }
            3 -> {
                if (index >= (array as IntArray).size) throw NoSuchElementException(index.toString())
                return array.get(index++).toUInt()
            }
            4 -> {
                if (index >= (array as LongArray).size) throw NoSuchElementException(index.toString())
                return array.get(index++).toULong()
            }
            5 -> {
                if (index >= (array as ShortArray).size) throw NoSuchElementException(index.toString())
                return array.get(index++).toUShort()
            }
            6 -> {
                if (!hasNext()) throw NoSuchElementException()
                return (array as AbstractList<*>).get(index++)
            }
            else -> try {
                return (array as kotlin.Array<*>).get(index++)
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the post-increment, so a failed read leaves the cursor at the array size.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }

    fun remove() {
        when (type) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> {
                array as ViewGroup
                // After reading child 0 the cursor is 1, so child 0 is removed and the cursor goes
                // back to 0, where the following child now sits.
                array.removeViewAt(--index)
            }
            2 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            3 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            4 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            5 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            6 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
