package app.runner

import app.state.CleanupState

/** Runs the collected clean-up steps of a screen once; a failing step does not stop the others. */
object CleanupRunner {
    @JvmStatic
    fun run(state: CleanupState) {
        if (state.done) return
        state.done = true
        for (step in state.steps) {
            try {
                step()
            } catch (e: Exception) {
                println(e.message)
            }
        }
        state.steps.clear()
    }
}
