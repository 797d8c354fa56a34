package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ManageParentFragmentObserverItems2(val parent: ManageParentFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // True shows the submit button spinner; false clears it.
        parent.submitButton?.isLoading = it
    }
}
