package app.dialog;

/**
 * An entry that the search's SortComparator orders by its value (the comparator's kinds other
 * than 0 to 8 and 10). It holds only that value.
 */
public final class SortableValue {
    public final Comparable value;

    public SortableValue(Comparable value) {
        this.value = value;
    }
}
