package auth

import io.flutter.plugin.common.MethodChannel

/** Answers the sign-in calls through its [accounts]. */
class AuthPlugin(@JvmField val accounts: AccountManager) {
    companion object {
        fun reportNotReady(result: MethodChannel.Result, method: String) = result.error("not-ready", "$method: not ready", null)
    }
}

class AccountManager(@JvmField val client: AccountClient?) {
    fun isReady() = client != null
}

/** Answers [result] once told whether the account was removed. */
class RemoveAccountCallback(@JvmField val manager: AccountManager, @JvmField val result: MethodChannel.Result) {
    fun onRemoved(removed: Boolean) = if (removed) result.success(null) else result.error("no-account", "No such account", null)
}
