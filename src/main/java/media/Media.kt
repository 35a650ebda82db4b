/*
 * Media items, and handlers of an indexed payload with reply.
 */
package media

class Item

fun interface ItemHandler {
    fun handle(index: Int, payload: Any?, reply: replies.Reply)
}
