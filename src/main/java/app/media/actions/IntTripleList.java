/*
 * Holds int records packed end to end in one growable array, with size marking the first free
 * slot. Triples or quads are appended, and the array doubles when a write would reach its end.
 * sortRange reorders triples in place through swap, so any array index passed to either must be
 * the start of a triple.
 */
package app.media.actions;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class IntTripleList {

    public int size;
    public final int kind;
    public int[] data;

    /**
     * Kind 0 reads the slot at index directly; any other kind reads index slots past size.
     */
    public final int get(int index) {
        switch (this.kind) {
            case 0:
                return this.data[index];
            default:
                return this.data[this.size + index];
        }
    }

    /**
     * Stores first and second shifted by offset, then offset itself: first 2, second 5, offset 10
     * give slots 12, 15, 10.
     */
    public final void addTriple(int first, int second, int offset) {
        int start = this.size;
        int end = start + 3;
        int[] values = this.data;
        // Growth also happens when end equals the length, so one slot stays spare: size 6 in a
        // 9-slot array doubles it to 18.
        if (end >= values.length) {
            int[] copyOf = Arrays.copyOf(values, values.length * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.data = copyOf;
        }
        int[] grown = this.data;
        int next = start + 1;
        grown[start] = first + offset;
        int last = next + 1;
        grown[next] = second + offset;
        grown[last] = offset;
        this.size = last + 1;
    }

    public final void addQuad(int first, int second, int third, int fourth) {
        int start = this.size;
        int end = start + 4;
        int[] values = this.data;
        if (end >= values.length) {
            int[] copyOf = Arrays.copyOf(values, values.length * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.data = copyOf;
        }
        int[] grown = this.data;
        int second1 = start + 1;
        grown[start] = first;
        grown[second1] = second;
        int third1 = second1 + 1;
        grown[third1] = third;
        int fourth1 = third1 + 1;
        grown[fourth1] = fourth;
        this.size = fourth1 + 1;
    }

    public IntTripleList(int capacity) {
        this.kind = 0;
        this.data = new int[capacity];
    }

    /**
     * Exchanges the three consecutive slots starting at first with those starting at second.
     */
    public final void swap(int first, int second) {
        int[] values = this.data;
        int temp = values[first];
        values[first] = values[second];
        values[second] = temp;
        int firstMiddle = first + 1;
        int secondMiddle = second + 1;
        int middleTemp = values[firstMiddle];
        values[firstMiddle] = values[secondMiddle];
        values[secondMiddle] = middleTemp;
        int firstLast = first + 2;
        int secondLast = second + 2;
        int lastTemp = values[firstLast];
        values[firstLast] = values[secondLast];
        values[secondLast] = lastTemp;
    }

    // Quicksorts the triples from the one at 'from' to the one at 'to', by first value, then second.
    public final void sortRange(int from, int to) {
        // The pivot is the triple at to, and from and to are both inclusive triple starts.
        if (from < to) {
            int start = from - 3;
            int boundary = start;
            for (int current = from; current < to; current += 3) {
                int[] values = this.data;
                int value = values[current];
                int pivot = values[to];
                // Triples not greater than the pivot, with the second values deciding ties, are
                // moved to just after boundary.
                if (value < pivot || (value == pivot && values[current + 1] <= values[to + 1])) {
                    boundary += 3;
                    swap(boundary, current);
                }
            }
            // Puts the pivot right after the last smaller triple, so boundary + 3 is its final
            // place and neither recursive call includes it.
            swap(boundary + 3, to);
            sortRange(from, boundary);
            sortRange(boundary + 6, to);
        }
    }
}
