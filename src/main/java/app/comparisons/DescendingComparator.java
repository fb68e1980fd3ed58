package app.comparisons;

import java.util.Comparator;

/** Orders comparable values from the largest down (adapter positions removed from the end first). */
public final class DescendingComparator implements Comparator<Object> {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    private DescendingComparator() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        return ((Comparable<Object>) b).compareTo(a);
    }
}
