// Stand-in for the sign-in service's client: this device's accounts, in memory.
package auth

import android.accounts.Account

class AccountClient(vararg names: String) {
    private val names = names.toMutableSet()

    fun getAccount(name: String) = Account(name, "auth")

    fun removeAccount(account: Account, callback: RemoveAccountCallback) = callback.onRemoved(names.remove(account.name))
}
