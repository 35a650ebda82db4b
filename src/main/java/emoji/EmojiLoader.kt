/*
 * Holds the Android context an emoji loader works from.
 */
package emoji

class EmojiLoader(@JvmField val context: android.content.Context)
