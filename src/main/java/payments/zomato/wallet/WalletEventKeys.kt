package payments.zomato.wallet

import com.zomato.commons.events.EventType

/**
 * The wallet's event on the app's EventBus: posted (with a ZWalletAPIData or null) whenever a
 * payment, recharge or link changes the wallet, observed by the wallet dashboard. The named
 * members are the names callers post it under; all of them are this one event.
 */
object WalletEventKeys : EventType {

    override fun getKey(): String = "wallet_event"

    /** The host application, set by the app at start. */
    @JvmStatic
    var communicator: Any? = null

    val PAYMENT_ACTION: EventType get() = this
    val PAYMENT_ACTIVITY_FINISHED: EventType get() = this
    val PAYMENT_SUCCESS: EventType get() = this
    val ON_CLOSE_ONBOARDING: EventType get() = this
    val LINK_EVENT: EventType get() = this
    val WALLET_API_DATA: EventType get() = this
    val WALLET_EVENT: EventType get() = this
    val WALLET_UPDATE_EVENT: EventType get() = this
    val eventKey: EventType get() = this
    val refresh: EventType get() = this
    val refreshKey: EventType get() = this
}
