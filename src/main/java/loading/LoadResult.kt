/*
 * Gets either the loaded bytes or the failure's error.
 */
package loading

interface LoadResult {
    fun loaded(data: ByteArray)
    fun fail(error: Throwable)
}
