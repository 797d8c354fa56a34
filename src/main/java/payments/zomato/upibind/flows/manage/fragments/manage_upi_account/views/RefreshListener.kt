/*
 * Handles pull-to-refresh for two screens, chosen by type. Type 0 treats the fragment as a
 * ManageParentFragment and reloads its page; any other type treats it as a
 * ZWalletDashboardFragment, refreshes its view model and posts a wallet data event. Each branch
 * casts the fragment without a check, so the fragment passed in must match its type.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.QueryStringParser
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import payments.zomato.wallet.WalletEventKeys

class RefreshListener(val fragment: Fragment, val type: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (type) {
            0 -> {
                val manageParentFragment = fragment as ManageParentFragment
                // loadPage runs inside initNpciAndProceed's lambda, with query parameters parsed
                // from the init model's extraQueryParams.
                manageParentFragment.initNpciAndProceed {
                    manageParentFragment.sharedViewModel.loadPage(
                        queryParams = QueryStringParser.parseQueryString(manageParentFragment.initModel?.extraQueryParams),
                    )
                }
                // The spinner is cleared as soon as initNpciAndProceed returns, whatever its
                // lambda has done by then.
                manageParentFragment.swipeRefreshLayout?.isRefreshing = false
            }

            else -> {
                val dashboardFragment = fragment as ZWalletDashboardFragment
                // This branch leaves isRefreshing alone; the event below carries a ZWalletAPIData
                // whose fields are null apart from a single false flag.
                dashboardFragment.viewModel?.onPullToRefresh()
                // Notify listeners that the wallet data should be refreshed
                EventBus.post(
                    EventMessage(
                        WalletEventKeys.WALLET_API_DATA,
                        ZWalletAPIData(null, null, null, null, false, null)
                    )
                )
            }
        }
    }
}
