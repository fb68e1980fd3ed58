package app.schedulers

/** A scheduler of stream work, as a scheduler callable yields it. */
interface TaskScheduler
