/*
 * An app's configuration, identified only by its name.
 */
package options

class AppConfig(@JvmField val name: String)
