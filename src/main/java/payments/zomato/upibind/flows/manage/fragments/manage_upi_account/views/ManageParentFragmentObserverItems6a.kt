/*
 * Supplies the load-more behaviour for an overlay list. Loading more is enabled only while the
 * shared view model reports that it is retrying. A request loads the manage screen with the view
 * model's current page number, and the footer renderer is an overlay holder bound to this
 * provider.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.content.Context
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.recyclerview.OverlayItemProvider
import com.zomato.android.zcommons.recyclerview.OverlayViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class ManageParentFragmentObserverItems6a(val fragment: ManageParentFragment) : OverlayItemProvider() {
    override fun isLoadMoreEnabled(): Boolean = fragment.sharedViewModel.isRetrying

    override fun onLoadMoreRequested(data: Any?) {
        // The page number is passed exactly as the view model holds it; nothing here advances it.
        fragment.sharedViewModel.loadManageScreen(fragment.sharedViewModel.pageNumber, RequestType.LOAD_MORE)
    }

    override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder {
        return OverlayViewHolder(context, this)
    }
}
