package app.refs;

/** A size shared with a coroutine (a Kotlin Ref for one int): the remover's mask width or height. */
public final class SharedInt {
    public int value;
}
