package factories

class BackendFactory(@JvmField val name: String) : backends.Backend {
    /** The payload's bytes, marked with the name. */
    fun decorate(payload: transport.EventPayload) = "$name:".toByteArray() + payload.bytes
}
