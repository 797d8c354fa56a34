/*
 * Replaces whatever sits in the fragment container with an empty-state fragment, built from the
 * received model and tagged "EmptyStateFragment".
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel
import payments.zomato.upibind.generic.emptystates.views.EmptyStateFragment
import unnamed.ViewBuilderUtils

class ManageParentFragmentObserverItems18(val parent: ManageParentFragment) : (EmptyStateInitModel) -> Unit {
    override fun invoke(it: EmptyStateInitModel) {
        val childFragmentManager = parent.childFragmentManager
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, EmptyStateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", it)
                }
            }, "EmptyStateFragment")
            // The commit is scheduled rather than run at once, so the new fragment is not attached
            // on return.
            commit()
        }
    }
}
