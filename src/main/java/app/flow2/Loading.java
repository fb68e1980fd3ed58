package app.flow2;

/**
 * Outcome of a load that is still in progress.
 *
 * @see Outcome
 * @see Success
 * @see Failure
 */
public final class Loading extends Outcome {

    /**
     * Single shared instance. Outcome.toString recognises Loading by comparing against it.
     */
    public static final Loading INSTANCE;

    static {
        Loading loading = new Loading();
        INSTANCE = loading;
    }
}
