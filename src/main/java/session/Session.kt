package session

import timeline.Period

class PlayerHost(@JvmField val playback: Playback)

class Playback(@JvmField val config: PlayerConfig, @JvmField val queue: PlayQueue)

/** Tells the [index] of the item that plays now. */
class PlayerConfig(@JvmField var index: Int) {
    fun snapshot() = Period(index)
}

/** The items [b], the playing [e], reading [f] and current [d] item, and the period [a_3]. */
class PlayQueue {
    @JvmField var b: List<*>? = null
    @JvmField var e: media.Item? = null
    @JvmField var f: media.Item? = null
    @JvmField var d: media.Item? = null
    @JvmField var a_3 = Period(0)

    fun s(period: Period) {
        a_3 = period
    }
}
