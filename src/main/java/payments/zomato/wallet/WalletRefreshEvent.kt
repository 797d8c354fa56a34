package payments.zomato.wallet

import com.zomato.commons.events.EventType

/** Asks open wallet screens to reload their data. */
object WalletRefreshEvent : EventType {
    override fun getKey(): String = "wallet_refresh_event"
}

/** Refresh of the wallet dashboard page. */
class WalletDashboardRefreshEvent private constructor() : EventType {
    override fun getKey(): String = "wallet_dashboard_refresh_event"

    companion object {
        @JvmStatic
        val instance = WalletDashboardRefreshEvent()
    }
}

/** Refresh of the wallet recharge cart page. */
class WalletCartRefreshEvent private constructor() : EventType {
    override fun getKey(): String = "wallet_cart_refresh_event"

    companion object {
        @JvmStatic
        val instance = WalletCartRefreshEvent()
    }
}
