/*
 * A payload paired with its index, handed over together.
 */
package calls

class IndexedRequest(@JvmField val index: Int, @JvmField val payload: Any?)
