/*
 * Reacts to LiveData for a ManageParentFragment by type: type 0 ignores the value and asks the
 * shared view model to retry.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.lifecycle.Observer
import com.zomato.crystal.view.TaskRunnable

class ManageObserver(val fragment: ManageParentFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(param: Any?) {
        when (type) {
            0 -> {
                fragment.sharedViewModel.retry()
            }

            else -> {
                // Other types need a Boolean or null value for this cast, and with no attached
                // activity nothing is posted.
                val value = param as Boolean?
                fragment.activity?.runOnUiThread(
                    TaskRunnable(
                        fragment,
                        5,
                        value
                    )
                )
            }
        }
    }
}
