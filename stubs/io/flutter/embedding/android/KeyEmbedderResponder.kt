// Stand-in for Flutter's key responder: the logical key of each held physical key.
package io.flutter.embedding.android

import android.view.KeyEvent

class KeyboardMap {
    class KeyPair(@JvmField val physicalKey: Long, @JvmField val logicalKey: Long)
}

class KeyEmbedderResponder {
    @JvmField val pressed = HashMap<Long, Long>()

    companion object {
        fun a(responder: KeyEmbedderResponder, pair: KeyboardMap.KeyPair, event: KeyEvent) {
            if (event.action == KeyEvent.ACTION_DOWN) responder.pressed[pair.physicalKey] = pair.logicalKey
            else responder.pressed.remove(pair.physicalKey)
        }
    }
}
