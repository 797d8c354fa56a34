package com.library.zomato.ordering.data.kyc

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action payload that opens the KYC verification flow from the cart's checkout button. The cart
 * passes the verification type and the post-back params on to the flow; with no type the flow is
 * not opened.
 */
class OpenKycFlowActionData(
    val kycVerificationType: String? = null,
    val postBodyParams: String? = null
) : ActionData, Serializable
