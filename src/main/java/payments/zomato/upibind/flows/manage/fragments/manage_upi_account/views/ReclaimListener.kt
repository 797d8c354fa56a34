/*
 * Handles the reclaim flow's outcomes for a ManageParentFragment. An action reloads the manage
 * screen and, when it carries data, also posts a SwitchingRunnable holding that data, the number
 * 22 and the fragment. A cancel reuses the reclaim flow data or first asks for SMS permissions.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.content.pm.PackageManager
import android.os.Handler
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.flows.reclaim.ReclaimActionListener

class ReclaimListener(val fragment: ManageParentFragment) :
ReclaimActionListener {
    override fun onAction(data: ActionItemData?) {
        data?.let {
            fragment.sharedViewModel.loadManageScreen()
            // The reload starts first and the runnable runs 1500 ms later; Handler() binds to the
            // calling thread's Looper, so this must run on a thread that has one.
            Handler().postDelayed(
                SwitchingRunnable(
                    data,
                    22,
                    fragment
                ), 1500L
            )
        } ?: fragment.sharedViewModel.loadManageScreen()
    }

    override fun onCancel() {
        val context = fragment.context
        // SEND_SMS and READ_PHONE_STATE must both be granted; a detached fragment, with a null
        // context, is handled like a missing permission.
        if (context != null &&
            ContextCompat.checkSelfPermission(context, "android.permission.SEND_SMS") == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
        ) {
            val manageViewModelImpl = fragment.sharedViewModel
            // Points reclaimFlowResponseLiveData at the same LiveData object as
            // reclaimFlowLiveData instead of copying its value.
            manageViewModelImpl.reclaimFlowResponseLiveData =
                manageViewModelImpl.reclaimFlowLiveData
        } else {
            fragment.requestSmsPermissions(ManageParentFragment.PHONE_STATE_PERMISSION_REQUEST_CODE)
        }
    }
}
