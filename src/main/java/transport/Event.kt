/*
 * An event naming its backend, and an event's raw payload bytes.
 */
package transport

class Event(@JvmField val backendName: String)

class EventPayload(@JvmField val bytes: ByteArray)
