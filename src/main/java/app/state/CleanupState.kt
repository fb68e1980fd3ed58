package app.state

/**
 * The clean-up steps a screen collects when it is destroyed, run once by CleanupRunner.
 * done is true once they have run.
 */
class CleanupState(var done: Boolean) {
    val steps = ArrayList<() -> Unit>()
}
