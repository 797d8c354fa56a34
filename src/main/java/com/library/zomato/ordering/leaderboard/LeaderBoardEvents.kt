package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An event of the ordering screens, carried on the EventBus under the CommonUtils2 key. */
data class OrderSDKEvent(
    val eventType: SDKEventType,
    val object2: Any? = null
) {
    enum class SDKEventType {
        LEADERBOARD_CLAIM_REWARD_CTA,
        LEADERBOARD_HEADER_VISIBLE
    }
}

/** Posts [event] under the CommonUtils2 key, where [OrderSDKEventListener]s subscribe. */
fun EventBus.post(event: OrderSDKEvent) = post(Event(CommonUtils2, event))

/** Receives the [OrderSDKEvent]s posted on the EventBus; other payloads are ignored. */
abstract class OrderSDKEventListener : Observer<Event> {

    abstract fun onEventReceived(event: OrderSDKEvent)

    override fun onChanged(value: Event) {
        (value.data as? OrderSDKEvent)?.let { onEventReceived(it) }
    }
}

/** Payload of a claim-reward CTA: the api call action to run. */
interface LeaderboardRewardCTAProviderData {
    val actionItemInfo: ActionItemData
}
