package app.ads.view;

/**
 * Wraps a ChatSession; TypedHolder2.initialize stores it in first.
 */
public final class SourceWrapper {
    public final ChatSession source;

    public SourceWrapper(ChatSession source)
    {
        this.source = source;
    }
}
