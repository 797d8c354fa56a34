/*
 * Gson model for an input text snippet that adds a click action, a second subtitle and identity
 * data on top of InputTextData. Overriding clickAction satisfies ClickActionProvider. The
 * generated equals, hashCode and copy cover only these three properties.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData

data class InputTextDataType3(
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("identity") @Expose val identificationData: IdentificationData? = null
) : InputTextData(), ClickActionProvider
