/*
 * Observer that shows a UpiSnippetData result in the parent fragment's child slot named by
 * manageFragmentTag. If a UpiSnippetFragment already sits under that tag, its adapter is updated
 * in place. Otherwise the header is sent to the host activity, and a new fragment is built with
 * the data as its "init_model" argument and added under the same tag.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetData
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetFragment

internal class ManageParentFragmentObserverItems6(private val parent: ManageParentFragment) : (UpiSnippetData) -> Unit {
    override fun invoke(snippetData: UpiSnippetData) {
        // The safe cast gives null when the tag is absent or holds another fragment type, and that
        // case takes the add branch.
        val upiSnippetFragment =
            parent.childFragmentManager.findFragmentByTag(parent.manageFragmentTag)
                    as? UpiSnippetFragment
        // Reuse the snippet fragment already shown, otherwise add a new one
        when {
            upiSnippetFragment != null -> {
                // On LOAD_MORE the footer is marked FINISHED and the new page is appended. Any
                // other request type replaces every item.
                if (parent.sharedViewModel.requestType == RequestType.LOAD_MORE) {
                    upiSnippetFragment.adapter?.updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.FINISHED
                    )
                    upiSnippetFragment.adapter?.appendAll(UpiSnippetFragment.prepareListItems(snippetData))
                } else {
                    upiSnippetFragment.adapter?.replaceItems(
                        UpiSnippetFragment.prepareListItems(snippetData)
                    )
                }
            }
            else -> {
                ManageParentFragment.sendToHostActivity(parent, snippetData.header)
                val newSnippetFragment = UpiSnippetFragment()
                val bundle = Bundle()
                bundle.putSerializable("init_model", snippetData)
                newSnippetFragment.arguments = bundle
                // The load-more listener is set only on creation, so a reused fragment keeps the
                // listener it was first given.
                newSnippetFragment.loadMoreListener = ManageParentFragmentObserverItems6a(parent)
                ManageParentFragment.addChildFragment(parent, newSnippetFragment, parent.manageFragmentTag)
            }
        }
    }
}
