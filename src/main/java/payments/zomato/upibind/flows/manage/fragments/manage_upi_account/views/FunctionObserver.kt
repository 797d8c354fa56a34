/*
 * Wraps a lambda as a LiveData Observer: each value the LiveData emits, null included, is handed
 * to callback as is, and key is read only by the when below.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.lifecycle.Observer

class FunctionObserver(
    private val callback: (Any?) -> Unit,
    private val key: Int
) : Observer<Any?> {
    override fun onChanged(param: Any?) {
        // Keys 0 through 8 and any other value all end in the same callback(param) call; a key of
        // -1 or 42 takes the else branch with the same result.
        when (key) {
            0 -> {
                callback(param)
            }

            1 -> {
                callback(param)
            }

            2 -> {
                callback(param)
            }

            3 -> {
                callback(param)
            }

            4 -> {
                callback(param)
            }

            5 -> {
                callback(param)
            }

            6 -> {
                callback(param)
            }

            7 -> {
                callback(param)
            }

            8 -> {
                callback(param)
            }

            else -> {
                callback(param)
            }
        }
    }
}
