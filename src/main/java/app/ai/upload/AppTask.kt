package app.ai.upload

/** A step of a screen's work that runs in a coroutine (the AI request, the eraser's loads). */
interface AppTask {
    suspend fun run()
}
