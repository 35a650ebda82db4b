// Stand-in for Firebase messaging: a service keeping its intents, and a queue's item lookup.
package com.google.firebase.messaging

import android.content.Intent
import media.Item

open class g_2 {
    @JvmField val intents = ArrayList<Intent>()

    open fun handleIntent(intent: Intent) {
        intents.add(intent)
    }
}

object t_2 {
    fun l(config: session.PlayerConfig, queue: collect.FrozenList, playing: Item, period: timeline.Period) =
        queue.getOrNull(config.index) as Item? ?: playing
}
