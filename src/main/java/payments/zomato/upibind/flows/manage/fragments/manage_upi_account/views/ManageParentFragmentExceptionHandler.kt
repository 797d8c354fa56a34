/*
 * A coroutine exception handler for the manage fragment that reports failures and restarts the
 * fragment's setup. Any exception other than CancellationException is reported and tracked as a
 * coroutine exception event. If the held activity is still alive, the fragment's
 * checkPermissionsAndInit then runs again.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.fragment.app.FragmentActivity
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines look up exception handlers by CoroutineExceptionHandler.Key, so the key passed in
 * decides whether this element is found.
 */
class ManageParentFragmentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val activity: FragmentActivity?,
    private val fragment: ManageParentFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown, so it is neither reported nor allowed to
            // restart setup.
            if (exception !is CancellationException) {
                LocationHelpers.reportException(exception, null)
                UpiCommunicatorHolder.communicator.track("jailbreak_root_tracking", "0", "coroutine_exception")
                activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    fragment.checkPermissionsAndInit()
                }
            }
        }
    }
