/*
 * Lets paging run only while the view model's hasMore flag is true, and asks the view model for
 * more data whenever the list requests it.
 */
package payments.zomato.wallet.dashboard.view

import com.zomato.android.zcommons.recyclerview.OverlayItemProvider

class WalletDashboardPaginationListener(private val fragment: ZWalletDashboardFragment) :
    OverlayItemProvider() {

    override fun isLoadMoreEnabled(): Boolean {
        return fragment.viewModel.hasMore
    }

    override fun onLoadMoreRequested(data: Any?) {
        fragment.viewModel?.getLoadMoreData()
    }
}
