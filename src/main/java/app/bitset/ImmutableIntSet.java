/*
 * A persistent set of ints: every update returns either this or a new instance, and no instance is
 * changed after it is built. Values from base to base+127 are bits in two 64-bit words, and values
 * below base sit in a sorted overflow array. add, remove and contains compute offset = value -
 * base to choose the word or the array. An add at offset 128 or more slides the window upward and
 * spills the bits it passes into overflow. removeAll, addAll, iteration and toString are built on
 * those single-value operations.
 */
package app.bitset;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.collections.CollectionsKt;
import app.collections.CollectionSizes;
import app.collections.IntArrays;
import app.markers.PersistentIterable;
import app.sequences.SequenceIterator;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImmutableIntSet implements Iterable<Integer>, PersistentIterable {
    /**
     * This is a shared empty instance. removeAll and addAll test for it by identity, so a separate
     * empty set skips those shortcuts.
     */
    public static final ImmutableIntSet EMPTY = new ImmutableIntSet(0L, 0L, 0, null);

    /**
     * Only add ever changes it, and only upward. Values that fall below it are kept in overflow.
     */
    public final int base;
    public final long highBits;   // Covers base+64 .. base+127
    public final long lowBits;    // Covers base .. base+63
    public final int[] overflow;  // Sorted values below base

    public ImmutableIntSet(long highBits, long lowBits, int base, int[] overflow) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.base = base;
        this.overflow = overflow;
    }

    public ImmutableIntSet remove(int value) {
        int offset = value - base;

        // LOW RANGE: base .. base+63
        if (offset >= 0 && offset < 64) {
            // The literal is 1L because an int shift would wrap at 32 bits.
            long bit = 1L << offset;
            if ((lowBits & bit) != 0) {
                return new ImmutableIntSet(highBits, lowBits & ~bit, base, overflow);
            }
            return this;
        }

        // HIGH RANGE: base+64 .. base+127
        if (offset >= 64 && offset < 128) {
            long bit = 1L << (offset - 64);
            if ((highBits & bit) != 0) {
                return new ImmutableIntSet(highBits & ~bit, lowBits, base, overflow);
            }
            return this;
        }

        // OVERFLOW: value < base (or offset < 0)
        if (offset < 0 && overflow != null) {
            // binarySearch needs overflow sorted in ascending order, and add keeps that order.
            int idx = java.util.Arrays.binarySearch(overflow, value);
            if (idx >= 0) {
                int newSize = overflow.length - 1;
                // Removing the last overflow value yields null rather than an empty array, which
                // is the case add and contains test for.
                if (newSize == 0) {
                    // No values below base remain
                    return new ImmutableIntSet(highBits, lowBits, base, null);
                }

                int[] newOverflow = new int[newSize];

                // This copies the part before idx, then shifts the tail one slot left. For
                // example, removing 5 from [2,5,9] gives idx 1 and the result [2,9].
                if (idx > 0) {
                    ArraysKt.copyInto(overflow, newOverflow, 0, 0, idx);
                }
                if (idx < newSize) {
                    ArraysKt.copyInto(overflow, newOverflow, idx, idx + 1, overflow.length);
                }

                return new ImmutableIntSet(highBits, lowBits, base, newOverflow);
            }
        }

        return this;
    }

    public ImmutableIntSet removeAll(ImmutableIntSet other) {
        if (other == EMPTY) return this;
        if (this == EMPTY) return EMPTY;

        // With the same base and the very same overflow array (compared by reference), the words
        // can be combined directly, and the overflow array is carried over unchanged.
        if (other.base == base && other.overflow == overflow) {
            return new ImmutableIntSet(highBits & ~other.highBits,
                    lowBits & ~other.lowBits,
                    base,
                    overflow);
        }

        ImmutableIntSet result = this;
        // Otherwise each value of other is removed one at a time.
        for (Integer value : other) {
            result = result.remove(value);
        }
        return result;
    }

    public ImmutableIntSet add(int value) {
        int offset = value - base;

        // LOW RANGE: base .. base+63
        if (offset >= 0 && offset < 64) {
            long bit = 1L << offset;
            if ((lowBits & bit) == 0) {
                return new ImmutableIntSet(highBits, lowBits | bit, base, overflow);
            }
            return this;
        }

        // HIGH RANGE: base+64 .. base+127
        if (offset >= 64 && offset < 128) {
            long bit = 1L << (offset - 64);
            if ((highBits & bit) == 0) {
                return new ImmutableIntSet(highBits | bit, lowBits, base, overflow);
            }
            return this;
        }

        // NEGATIVE OFFSET: value < base
        if (offset < 0) {
            int[] newOverflow;
            if (overflow == null) {
                newOverflow = new int[]{value};
            } else {
                int idx = java.util.Arrays.binarySearch(overflow, value);
                if (idx < 0) {
                    // When the value is absent, binarySearch returns -(insertion point) - 1, so
                    // incrementing and then negating gives the insertion point. For [1,5] and
                    // value 3, -2 becomes 1.
                    idx++;
                    int insertPoint = -idx;
                    int oldSize = overflow.length;
                    int newSize = oldSize + 1;

                    newOverflow = new int[newSize];

                    ArraysKt.copyInto(overflow, newOverflow, 0, 0, insertPoint);

                    // This copies the tail one slot to the right, opening a gap at insertPoint for
                    // value.
                    ArraysKt.copyInto(overflow, newOverflow, insertPoint + 1, insertPoint, oldSize);
                    newOverflow[insertPoint] = value;
                } else {
                    return this;
                }
            }
            return new ImmutableIntSet(highBits, lowBits, base, newOverflow);
        }

        // offset >= 128, need to shift base
        if (contains(value)) {
            return this;
        }
        // This rounds value+1 down to a multiple of 64. With base 0 and value 200 it gives 192, so
        // after the shift 200 sits at offset 8 of the low word.
        int targetBase = (value + 1) / 64 * 64;
        int newBase = base;
        long newLow = lowBits;
        long newHigh = highBits;
        ArrayList<Integer> below = null;
        // Each pass retires the low word into overflow and moves the high word down. Once the high
        // word is empty, nothing is left to keep, so the loop jumps straight to targetBase.
        while (newBase < targetBase) {
            // Bits shifted out of the low word move into the overflow list
            if (newLow != 0L) {
                // below starts from the old overflow values, which all lie under the old base, and
                // then gets the retired bits in ascending order, so the list stays sorted.
                if (below == null) {
                    below = new ArrayList<>();
                    if (overflow != null) {
                        for (int existing : overflow) {
                            below.add(existing);
                        }
                    }
                }
                for (int bitIndex = 0; bitIndex < 64; bitIndex++) {
                    if ((1L << bitIndex & newLow) != 0L) {
                        below.add(bitIndex + newBase);
                    }
                }
            }
            if (newHigh == 0L) {
                newBase = targetBase;
                newLow = 0L;
                break;
            }
            newBase += 64;
            newLow = newHigh;
            newHigh = 0L;
        }
        // If no bit was spilled, the old overflow reference is reused. The recursive add then
        // places value inside the new window.
        ImmutableIntSet shifted = new ImmutableIntSet(newHigh, newLow, newBase, below != null ? IntArrays.toIntArray(below) : overflow);
        return shifted.add(value);
    }

    public ImmutableIntSet addAll(ImmutableIntSet other) {
        if (other == EMPTY) return this;
        if (this == EMPTY) return other;

        if (other.base == base && other.overflow == overflow) {
            return new ImmutableIntSet(highBits | other.highBits,
                    lowBits | other.lowBits,
                    base,
                    overflow);
        }

        // When this set has no overflow, its values are added into other; otherwise other's values
        // are added into this set.
        if (this.overflow == null) {
            ImmutableIntSet result = other;
            for (int value : this) {
                result = result.add(value);
            }
            return result;
        } else {
            ImmutableIntSet result = this;
            for (Integer value : other) {
                result = result.add(value);
            }
            return result;
        }
    }

    public boolean contains(int value) {
        int offset = value - base;

        if (offset >= 0 && offset < 64) {
            long bit = 1L << offset;
            return (lowBits & bit) != 0;
        }

        if (offset >= 64 && offset < 128) {
            long bit = 1L << (offset - 64);
            return (highBits & bit) != 0;
        }

        // Offsets from 0 to 127 were handled above, so only a negative offset can match an
        // overflow value.
        if (offset > 0 || overflow == null) {
            return false;
        }

        return java.util.Arrays.binarySearch(overflow, value) >= 0;
    }

    @Override
    public Iterator<Integer> iterator() {
        // Members are produced lazily by a suspending sequence block
        IterationBlock block = new IterationBlock(this, null);
        SequenceIterator iterator = new SequenceIterator();
        // The coroutine is created from the block with the iterator as both receiver and
        // completion. It is not started here; it is stored as the iterator's next step.
        iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator);
        return iterator;
    }

    @Override
    public String toString() {
        // super.toString() gives Object's class name and hash. The members follow in iteration
        // order, separated by commas.
        StringBuilder builder = new StringBuilder().append(super.toString()).append(" [");
        ArrayList<String> list = new ArrayList<>(CollectionSizes.sizeOrDefault(this, 10));
        for (int value : this) {
            list.add(String.valueOf(value));
        }
        StringBuilder joined = new StringBuilder();
        int count = 0;
        for (String item : list) {
            if (++count > 1) {
                joined.append(", ");
            }
            joined.append(item);
        }
        return builder.append(joined).append(']').toString();
    }
}
