package jobs

/** Of [kind] 2, stores [bytes] under [event] in the store of [scheduler]. */
class MultiJob(
    @JvmField val scheduler: scheduling.EventScheduler,
    @JvmField val event: transport.Event,
    @JvmField val bytes: ByteArray,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 2) scheduler.store[event] = bytes
    }
}
