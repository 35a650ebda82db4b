package work

/** Runs jobs one at a time. */
class SerialGuard {
    fun runGuarded(job: Runnable) = synchronized(this) { job.run() }
}
