package com.library.zomato.ordering.instructions.tracker

import com.application.zomato.location.LocationHelpers
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.atomiclib.uitracking.TrackingData

object InstructionsTracker {

    /**
     * Empty-string defaults send "" for unset vars, but callers that pass null explicitly send
     * null.
     */
    private fun sendTrackingEvent(
        eventName: String? = "",
        eventAction: String? = "",
        eventCategory: String? = "",
        eventLabel: String? = "",
        eventValue: String? = "",
        extraVar5: String? = "",
        extraVar6: String? = "",
        extraVar7: String? = "",
        extraVar8: String? = "",
    ) {
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.eventName = eventName
        trackingEvent.var1 = eventAction
        trackingEvent.var2 = eventCategory
        trackingEvent.var3 = eventLabel
        trackingEvent.var4 = eventValue
        trackingEvent.var5 = extraVar5
        trackingEvent.var6 = extraVar6
        // var7 and var8 are set by index through the helper instead of as fields.
        LocationHelpers.logJumboEvent(trackingEvent, 7, extraVar7, 8, extraVar8)
    }

    fun trackRecording(
        data: TrackingData?,
        recordTime: Double?,
    ) {
        // The common payload is stored JSON; var1 holds the order id and var6 holds the extra data
        // as a nested JSON string.
        val commonPayload = ZomatoNetworkHelper.getStoredObject(HashMap::class.java, data?.commonPayload) as HashMap<*, *>?
        val extraDataJson = commonPayload?.get("var6") as? String
        @Suppress("UNCHECKED_CAST")
        val extraData = ZomatoNetworkHelper.getStoredObject(HashMap::class.java, extraDataJson) as HashMap<String, Any?>?
        extraData?.put("recording_time", recordTime?.toString() ?: "")
        val orderId = commonPayload?.get("var1")?.toString()
        val newExtraData = ZomatoNetworkHelper.serialize(extraData)
        // A null recordTime is logged as a delete tap; any value is logged as a start tap.
        sendTrackingEvent(
            if (recordTime != null) {
                "O2DeliveryInstructionAudioInstructionStartTapped"
            } else {
                "O2DeliveryInstructionAudioInstructionDeleteTapped"
            },
            eventAction = orderId,
            eventCategory = newExtraData,
        )
    }

    fun trackAudioSnippetAction(actionType: String?, topic: String?, addressId: String?) {
        sendTrackingEvent(
            "O2AudioSnippetActionTapped",
            actionType,
            topic,
            addressId,
        )
    }

    /**
     * An audio view button tap: the user id goes to var1, the address id to var2 and the button id
     * to var3. GUESS: the event name follows the other delivery-instruction audio events.
     */
    fun trackClick(userId: String?, addressId: String?, buttonId: String?) {
        sendTrackingEvent(
            "O2DeliveryInstructionAudioViewTapped",
            userId,
            addressId,
            buttonId,
        )
    }

    /**
     * A button tap on the cart's delivery-instruction payment popup: the restaurant id goes to
     * var1, the source to var2 and the button label ("ChangeMethod", "ContinueWithCOD") to var3.
     * GUESS: the event name follows the other delivery-instruction events.
     */
    fun track(resId: String?, source: String?, label: String?) {
        sendTrackingEvent(
            "O2DeliveryInstructionPaymentPopupTapped",
            resId,
            source,
            label,
        )
    }

    fun trackCrystalOnlyPopupTapped(addressId: String?, topic: String?, actionId: String?) {
        // Null fills the action slot, so addressId goes to var2, topic to var3 and actionId to
        // var4. This order differs from trackAudioSnippetAction.
        sendTrackingEvent(
            "O2CrystalOnlyAvailableOnOPPopupTapped",
            null,
            addressId,
            topic,
            actionId,
        )
    }
}
