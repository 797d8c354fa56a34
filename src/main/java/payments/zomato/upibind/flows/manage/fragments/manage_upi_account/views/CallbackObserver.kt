/*
 * Adapts a LiveData Observer to a plain lambda, so each emitted value, null included, reaches
 * callback unchanged.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.lifecycle.Observer

class CallbackObserver(
    private val callback: (Any?) -> Unit,
    private val key: Int
) : Observer<Any?> {
    override fun onChanged(param: Any?) {
        // Every branch, the else included, makes the same callback(param) call, so no value of key
        // changes what happens.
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

            else -> {
                callback(param)
            }
        }
    }
}
