// Stand-in for Flutter's Firebase messaging plugin: keeps its topics.
package io.flutter.plugins.firebase.messaging

class FlutterFirebaseMessagingPlugin {
    @JvmField val topics = HashSet<Any?>()

    companion object {
        fun m(plugin: FlutterFirebaseMessagingPlugin, arguments: Map<*, *>, callback: tasks.ResultSource) {
            plugin.topics.add(arguments["topic"])
            callback.setResult(null)
        }
    }
}
