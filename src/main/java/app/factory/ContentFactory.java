/*
 * Zero-arity Kotlin lambda that builds a fresh CallerViewState on each invoke; its shared INSTANCE
 * feeds CallerViewState's lazy default.
 */
package app.factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentFactory extends Lambda<Object> implements Function0<Object> {
    public static final ContentFactory INSTANCE = new ContentFactory(0);

    public ContentFactory(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return new CallerViewState();
    }
}
