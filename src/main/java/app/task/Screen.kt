/*
 * Screen objects reached from a host: its binding, the screen, a view that redraws on demand, and
 * that view's registry of entries by id.
 */
package app.task

class Host(@JvmField val binding: Binding)

class Binding(@JvmField val screen: Any?)

class Screen(@JvmField var name: String, @JvmField val view: ScreenView)

/** [update] redraws it once it has [changed]. */
class ScreenView(context: android.content.Context, @JvmField val registry: Registry) : android.view.View(context) {
    @JvmField var changed = false

    fun update() {
        // The flag is cleared before invalidating, so a second update with no new change draws
        // nothing.
        if (changed) {
            changed = false
            invalidate()
        }
    }
}

class Registry(@JvmField val entries: Entries)

class Entries(@JvmField val byId: MutableMap<String, Any>)

interface EntrySource {
    fun createEntry(): Any?
    fun entryId(): String
}
