/*
 * Looks backends up by name; an unknown name gives null.
 */
package backends

interface Backend

class BackendRegistry(@JvmField val backends: Map<String, Backend>) {
    fun lookup(name: String) = backends[name]
}
