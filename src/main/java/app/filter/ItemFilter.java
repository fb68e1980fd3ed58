package app.filter;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** A list filter over a yes/no function (kind 1: the AI tools a device cannot run). */
public final class ItemFilter implements Predicate<Object> {
    public final Function1 test;
    public final int kind;

    public ItemFilter(Function1 test, int kind) {
        this.test = test;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return Boolean.TRUE.equals(test.invoke(item));
    }
}
