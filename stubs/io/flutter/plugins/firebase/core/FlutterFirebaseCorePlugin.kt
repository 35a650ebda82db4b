// Stand-in for Flutter's Firebase core plugin: keeps its apps by name.
package io.flutter.plugins.firebase.core

import options.AppConfig

class FlutterFirebaseCorePlugin {
    @JvmField val apps = HashMap<String, AppConfig>()

    companion object {
        fun j(plugin: FlutterFirebaseCorePlugin, config: AppConfig, callback: tasks.ResultSource) {
            plugin.apps[config.name] = config
            callback.setResult(config.name)
        }
    }
}
