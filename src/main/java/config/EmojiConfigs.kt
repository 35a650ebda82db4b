package config

import android.content.Context
import font.FontLoader

class EmojiConfig(@JvmField val loader: FontLoader)

object EmojiConfigs {
    /** `emoji.ttf` in the files of [context], or null when there is none. */
    fun create(context: Context) =
        java.io.File(context.filesDir, "emoji.ttf").takeIf { it.exists() }?.let { EmojiConfig(FontLoader(it)) }
}
