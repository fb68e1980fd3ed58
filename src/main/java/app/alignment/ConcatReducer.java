/*
 * Stateless two-argument reducer for folding chain elements into one string, starting from an
 * empty string.
 */
package app.alignment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Joins the string forms of chain elements with ", ".
public final class ConcatReducer extends Lambda implements Function2 {
    public static final ConcatReducer INSTANCE = new ConcatReducer(2);

    public ConcatReducer(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        String text = (String) accumulated;
        ChainElement chainElement = (ChainElement) element;
        // An empty accumulator takes the element alone, so the first element gets no leading
        // separator.
        return text.length() == 0 ? chainElement.toString() : text + ", " + chainElement;
    }
}
