package app.options;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's text recognizer options (ML Kit is not served): the executor the
 * recognizer runs on; null means the caller's default.
 */
public final class ScannerOptions {
    private final Executor executor;

    public ScannerOptions(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
