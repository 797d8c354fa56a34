/*
 * Gson-mapped cart-change action whose payload and subtype are both nullable and stay null when
 * absent from the JSON.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CalvizoModifyCartActionData(
    @Expose
    @SerializedName("payload")
    val payload: CartDBPayloadData? = null,
    @Expose
    @SerializedName("subtype")
    val subtype: String? = null
): Serializable, ActionTyped {
    /**
     * A getter with no backing field, so the fixed "modify_cart" tag is never serialized.
     */
    override val type: String get() {
        return "modify_cart"
    }
}
