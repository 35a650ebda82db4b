package session

import timeline.Period

class PlayerHost(@JvmField val playback: Playback)

class Playback(@JvmField val config: PlayerConfig, @JvmField val queue: PlayQueue)

/** Tells the [index] of the item that plays now. */
class PlayerConfig(@JvmField var index: Int) {
    fun snapshot() = Period(index)
}

/** The [items] of a queue, which of them is [playing], [reading] and [current], and its [period]. */
class PlayQueue {
    @JvmField var items: List<*>? = null
    @JvmField var playing: media.Item? = null
    @JvmField var reading: media.Item? = null
    @JvmField var current: media.Item? = null
    @JvmField var period = Period(0)

    fun moveTo(period: Period) {
        this.period = period
    }
}
