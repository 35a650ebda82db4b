package collect

/** A list that keeps its own copy of the items. */
class FrozenList(items: Collection<*>) : List<Any?> by ArrayList(items) {
    companion object {
        fun copyOf(items: Collection<*>) = FrozenList(items)
    }
}

fun interface ItemSource {
    fun items(): List<*>
}
