package app.sync;

/** The answer of the colour picker dialog: the colour the user picked. */
public interface BackgroundTask {
    void applyColorSelection(int select);
}
