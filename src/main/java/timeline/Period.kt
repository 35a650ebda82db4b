/*
 * A timeline period, known only by its index.
 */
package timeline

class Period(@JvmField val index: Int)
