package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.widget.Toast
import com.application.zomato.R
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet

 /**
  * On any API failure, stops the loader on the open generic bottom sheet if one exists. A retry
  * toast shows either way while the fragment is attached.
  */
 class ManageParentFragmentApiErrorLambda(
    val fragment: ManageParentFragment
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        if (!fragment.isAdded) return
        (fragment.childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.stopButtonLoader()
        Toast.makeText(
            fragment.context,
            R.string.upi_renamederror_try_again,
            Toast.LENGTH_LONG
        ).show()
    }

}
