/*
 * Holds a popup's title, message, button labels and an action type read from JSON, plus constant
 * strings for action types.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PopupObject : Serializable {

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("msg")
    var msg: String? = null

    @Expose
    @SerializedName("btn_label")
    var btnLabel: String? = null

    @Expose
    @SerializedName("cancel_btn_label")
    var cancelBtnLabel: String? = null

    /**
     * Filled from the JSON key "btn_action_type", not "type".
     */
    @Expose
    @SerializedName("btn_action_type")
    var type: String? = null

    /**
     * The values mix upper and lower case, for example CHANGE_PAYMENT_METHOD versus
     * change_payment_method_ofse. Any string equality test against them is therefore
     * case-sensitive.
     */
    companion object {
        const val REMOVE_INSTRUCTION_DATA = "REMOVE_INSTRUCTION_DATA"
        const val CONTINUE_WITH_COD_FOR_INSTRUCTION = "CONTINUE_WITH_COD_FOR_INSTRUCTION"
        const val CHANGE_PAYMENT_METHOD = "CHANGE_PAYMENT_METHOD"
        const val CHANGE_PAYMENT_METHOD_OFSE = "change_payment_method_ofse"
        const val REMOVE_GIFT = "remove_gift"
        const val OPEN_MENU = "OPEN_MENU"
        const val CHANGE_PAYMENT = "CHANGE_PAYMENT"
        /**
         * The value is "REVERT_GOLD_UNLOCK", which is not the same as the constant's name.
         */
        const val REVERT_UNLOCK = "REVERT_GOLD_UNLOCK"
        const val UNLOCK_GOLD = "UNLOCK_GOLD"
        const val REMOVE_CONTACT = "REMOVE_CONTACT"
        const val REMOVE_GOLD_MEMBERSHIP = "REMOVE_GOLD_MEMBERSHIP"
    }
}
