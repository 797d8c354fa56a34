/*
 * Carries a delivery instruction action parsed by Gson from snake_case JSON keys, and implements
 * ActionData so it can be passed as an action payload.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Every field defaults to null, so missing keys still parse; the two postback strings are var and
 * can be reassigned later.
 */
data class DeliveryInstructionAction(
    @SerializedName("address_id")
    @Expose
    val addressId: String? = null,
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("source")
    @Expose
    val source: DeliveryInstructionDataSource? = null,
    @SerializedName("delivery_instruction_postback_params")
    @Expose
    var deliveryInstructionPostBackParams: String? = null,
    @SerializedName("delivery_instruction_v2")
    @Expose
    var deliveryInstructionV2Data: String? = null
    ): ActionData
