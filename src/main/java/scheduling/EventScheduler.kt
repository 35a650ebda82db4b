package scheduling

/** Keeps the bytes of scheduled events in [store]. */
class EventScheduler(@JvmField val backendRegistry: backends.BackendRegistry) {
    @JvmField val guard = work.SerialGuard()
    @JvmField val store = HashMap<transport.Event, ByteArray>()

    companion object {
        @JvmField val LOGGER = java.util.logging.Logger.getLogger("scheduling")
    }
}
