/*
 * Shows a non-blank message as a short toast. It then stops the loader on any attached bottom
 * sheet tagged "GenericBottomSheet", even when the message was blank.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.widget.Toast
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet

class ManageParentFragmentObserverItems3(val parent: ManageParentFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        it.takeIf { it.isNotBlank() }?.let{
            Toast.makeText(parent.context, it, Toast.LENGTH_SHORT).show()
        }
        (parent.childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.stopButtonLoader()
    }
}
