/*
 * Ties release handling to one capture session: under the session's lock it either closes the
 * session with its active config when its state is 5, or stores the completer that signals
 * release.
 */
package app.callbacks;

/** Cleans up the session. */
public final class SessionReleaser implements app.futures.FutureResolver {
    public final languageViewModel session;

    public SessionReleaser(languageViewModel captureSession) {
        session = captureSession;
    }

    public final void closeIfOpened() {
        languageViewModel captureSession = session;
        synchronized (captureSession.lock) {
            if (captureSession.state == 5) {
                captureSession.closeSession(captureSession.activeConfig);
            }
        }
    }

    @Override
    public final Object attachCompleter(app.futures.FutureCompleter completer) {
        languageViewModel captureSession = session;
        synchronized (captureSession.lock) {
            // A second attach fails this check, so each session accepts one release completer, and
            // the returned string describes the pending release.
            app.loader.DbUtil.checkState(captureSession.releaseCompleter == null,
                    "Release completer expected to be null");
            captureSession.releaseCompleter = completer;
            return "Release[session=" + captureSession + "]";
        }
    }
}
