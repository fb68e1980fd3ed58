package listener;

/** Stand-in for androidx.core's Consumer as ML Kit's camera analyser hands on its results. */
public interface OutputListener {
    void accept(Object value);
}
