/*
 * Action payload carrying one token from the token key, null by default, that also extends
 * BaseTrackingData and implements ActionData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class LoginConsentGrantedActionData(
    @SerializedName("token") @Expose val token: String? = null
) : BaseTrackingData(), ActionData
