package payments.zomato.upibind.sushi.data

import com.zomato.commons.events.EventType

/*
 * EventBus keys of the UPI screens. The bus routes by key, so a post reaches the observers
 * registered under the same object.
 */

/** Refreshes the UPI home page; data is a RefreshUpiHomeData. */
object RefreshUpiHomeEvent : EventType {
    override fun getKey(): String? = RefreshUpiHomeEvent::class.java.canonicalName
}

/** Ends the UPI flow hosted by the manage page. */
object FinishUpiFlowEvent : EventType {
    override fun getKey(): String? = FinishUpiFlowEvent::class.java.canonicalName
}

/** Hands an action item to the manage page. */
object UpiActionItemEvent : EventType {
    override fun getKey(): String? = UpiActionItemEvent::class.java.canonicalName
}

/** Hands a deeplink to the manage page. */
object UpiDeeplinkEvent : EventType {
    override fun getKey(): String? = UpiDeeplinkEvent::class.java.canonicalName
}

/** Starts the reclaim flow on the manage page. */
object ReclaimFlowEvent : EventType {
    override fun getKey(): String? = ReclaimFlowEvent::class.java.canonicalName
}

/** Refreshes the pay info page; data is a RefreshUpiHomeData. */
object UpiPayInfoPageEvent : EventType {
    override fun getKey(): String? = UpiPayInfoPageEvent::class.java.canonicalName
}

/** Refreshes the mandates home page. */
object MandatesHomeEvent : EventType {
    override fun getKey(): String? = MandatesHomeEvent::class.java.canonicalName
}
