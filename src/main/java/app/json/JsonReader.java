/*
 * Abstract base for a pull-style JSON reader: subclasses implement the token methods, and this
 * class keeps the nesting state they share. stack, pathNames and pathIndices are parallel arrays
 * indexed by depth, and stackSize counts the slots in use. push grows all three together, and
 * getPath reads them to build "$"-style locations that syntaxError appends to its messages.
 * REPLACEMENT_CHARS is a shared escape table filled once when the class loads.
 */
package app.json;

import java.io.Closeable;
import java.util.Arrays;

import app.errors.NestingException;
import app.options.NameSelector;
import app.parsing.JsonParseException;

public abstract class JsonReader implements Closeable {
    public static final String[] REPLACEMENT_CHARS;
    public String[] pathNames;
    /**
     * Number of used slots in stack, pathNames and pathIndices. All three arrays must already
     * exist with the same length before push is first called.
     */
    public int stackSize;
    public int[] stack;
    public int[] pathIndices;

    public abstract void beginArray();

    public abstract void beginObject();

    public abstract void endArray();

    public abstract void endObject();

    public abstract boolean hasNext();

    public abstract boolean nextBoolean();

    public abstract double nextDouble() throws JsonParseException;

    public abstract int nextInt();

    public abstract void nextNull();

    public abstract String nextString();

    public abstract int peekToken();

    public abstract int selectName(NameSelector nameSelector);

    public abstract void skipValue();


    /**
     * When full, all three arrays double together (32 becomes 64), which keeps them parallel. At a
     * full capacity of 256, push throws NestingException with code 4 and the current path instead
     * of growing.
     */
    public final void push(int value) {
        if (stackSize == stack.length) {
            if (stackSize == 256) {
                throw new NestingException("Nesting too deep at " + getPath(), 4);
            }
            stack = Arrays.copyOf(stack, stack.length * 2);
            String[] newPathNames = pathNames;
            pathNames = Arrays.copyOf(newPathNames, newPathNames.length * 2);
            int[] newPathIndices = pathIndices;
            pathIndices = Arrays.copyOf(newPathIndices, newPathIndices.length * 2);
        }
        int i = stackSize;
        stackSize = i + 1;
        stack[i] = value;
    }

    /**
     * Never returns normally: it appends the current path and throws, so "Unexpected value"
     * becomes "Unexpected value at path $.items[3]".
     */
    public final void syntaxError(String message) throws JsonParseException {
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(" at path ");
        sb.append(getPath());
        throw new JsonParseException(sb.toString());
    }

    /**
     * Stack values 1–2 add [index], and 3–5 add .name, or just "." when the name is null; other
     * values add nothing. A stack of {1, 3} with pathIndices[0] = 2 and pathNames[1] = "id" gives
     * "$[2].id".
     */
    public final String getPath() {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        int size = stackSize;
        int[] stack = this.stack;
        String[] pathNames = this.pathNames;
        int[] pathIndices = this.pathIndices;
        for (int i = 0; i < size; i++) {
            switch (stack[i]) {
                case 1:
                case 2:
                    sb.append('[');
                    sb.append(pathIndices[i]);
                    sb.append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    sb.append('.');
                    if (pathNames[i] != null) {
                        sb.append(pathNames[i]);
                        break;
                    } else {
                        break;
                    }
            }
        }
        return sb.toString();
    }

    static {
        String[] strArr = new String[128];
        REPLACEMENT_CHARS = strArr;
        for (int i = 0; i <= 31; i++) {
            REPLACEMENT_CHARS[i] = String.format("\\u%04x", new Object[]{Integer.valueOf(i)});
        }
        String[] strArr2 = REPLACEMENT_CHARS;
        strArr2[34] = "\\\"";
        strArr2[92] = "\\\\";
        strArr2[9] = "\\t";
        strArr2[8] = "\\b";
        strArr2[10] = "\\n";
        strArr2[13] = "\\r";
        strArr2[12] = "\\f";
    }
}
