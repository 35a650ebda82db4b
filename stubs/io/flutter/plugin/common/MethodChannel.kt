// Stand-in for Flutter's MethodChannel: only its Result.
package io.flutter.plugin.common

class MethodChannel {
    interface Result {
        fun success(result: Any?)
        fun error(code: String, message: String?, details: Any?)
    }
}
