/*
 * Checks whether the device is rooted, then on the main thread either locks the screen into an
 * error state or continues setup through checkPermissionsAndInit. Both paths log
 * jailbreak_root_tracking, with "1" for rooted and "0" otherwise.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ManageParentFragment.onViewCreated4_2(
    activity: FragmentActivity,
) {
    // The root check runs on the caller's dispatcher, and only the view work below moves to Main.
    val isRooted = UpiCommunicatorHolder.communicator.checkDeviceRooted(activity.applicationContext)
    // Views are updated on the main thread
    withContext(Dispatchers.Main) {
        if (isRooted) {
            UpiCommunicatorHolder.communicator.track(
                "jailbreak_root_tracking",
                "1",
                null
            )
            noContentView?.context?.let { noContentView?.setErrorState(it) }
            noContentView?.hideRetryButton()
            errorText?.text = activity.getString(R.string.upi_rooted_device_error_text)
            // Dropping the listener and disabling the layout stop pull-to-refresh from reloading
            // past the error.
            swipeRefreshLayout?.setOnRefreshListener(null)
            swipeRefreshLayout?.isEnabled = false
        } else {
            UpiCommunicatorHolder.communicator.track(
                "jailbreak_root_tracking",
                "0",
                null
            )
            // Setup is skipped if the activity finished or was destroyed while the check ran.
            activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let { checkPermissionsAndInit() }
        }
    }
}
