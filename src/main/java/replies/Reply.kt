/*
 * Sends one answer back; a lambda can implement it.
 */
package replies

fun interface Reply {
    fun send(answer: Any?)
}
