/*
 * Builds "ClassName{name=value, ...}" from a linked list of ReflectiveHandler nodes, each with its
 * name in first, its value in second and the next node in third. head is a permanent empty
 * sentinel and tail is the last node, so appends take constant time. addNamed appends
 * AlbumActionDialogBuilder nodes holding strings; these print even when null values are omitted.
 */
package app.common;

import java.util.Arrays;

public final class ToStringHelper
{
    public final String className;
    public boolean omitNullValues;
    public final ReflectiveHandler head;
    public ReflectiveHandler tail;

    public ToStringHelper(String str) {
        ReflectiveHandler holder = new ReflectiveHandler();
        this.head = holder;
        this.tail = holder;
        this.omitNullValues = false;
        this.className = str;
    }

    /**
     * Links a fresh node after tail and makes it the new tail.
     */
    private ReflectiveHandler addHolder() {
        ReflectiveHandler holder = new ReflectiveHandler();
        this.tail.third = holder;
        this.tail = holder;
        return holder;
    }

    public final void addBoolean(String str, boolean z) {
        addNamed(String.valueOf(z), str);
    }

    public final void addLong(long j, String str) {
        addNamed(String.valueOf(j), str);
    }

    /**
     * Takes the value first and the name second, the reverse of what the parameter order might
     * suggest.
     */
    public final void addNamed(String str, String str2) {
        ReflectiveHandler addHolder = new AlbumActionDialogBuilder();
        this.tail.third = addHolder;
        this.tail = addHolder;
        addHolder.second = str;
        addHolder.first = str2;
    }

    /**
     * Unlike addNamed, the node holds any object, and a null value here can be dropped.
     */
    public final void addValue(Object obj, String str) {
        ReflectiveHandler addHolder = addHolder();
        addHolder.second = obj;
        addHolder.first = str;
    }

    /**
     * Starts after the sentinel and puts ", " only between printed entries. A null value is
     * skipped only when omitNullValues is set and the node is not an AlbumActionDialogBuilder. A
     * null name prints the value alone. Arrays go through deepToString with the outer brackets cut
     * off, so name "ids" with int array {1, 2} prints ids=[1, 2].
     */
    @Override
    public final String toString() {
        String deepToString;
        boolean omitNulls = this.omitNullValues;
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.className);
        sb.append('{');
        String str = "";
        for (ReflectiveHandler holder = (ReflectiveHandler) this.head.third; holder != null; holder = (ReflectiveHandler) holder.third) {
            Object obj = holder.second;
            if (holder instanceof AlbumActionDialogBuilder || obj != null || !omitNulls) {
                sb.append(str);
                String str2 = (String) holder.first;
                if (str2 != null) {
                    sb.append(str2);
                    sb.append('=');
                }
                if (obj == null || !obj.getClass().isArray()) {
                    sb.append(obj);
                } else {
                    deepToString = Arrays.deepToString(new Object[]{obj});
                    sb.append(deepToString, 1, deepToString.length() - 1);
                }
                str = ", ";
            }
        }
        sb.append('}');
        return sb.toString();
    }

}
