/*
 * Gold text pieces read from JSON by Gson, each left null when its key is absent.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Only Expose-marked fields are read by a Gson built with excludeFieldsWithoutExposeAnnotation;
 * SerializedName maps each snake_case key to a differently named property, e.g. order_unlock_msg
 * to orderUnlockMessage.
 */
data class GoldUiConfigData(
    @Expose
    @SerializedName("brand")
    val brandText: TextData? = null,
    @Expose
    @SerializedName("cancel_dialog_gold_text")
    val cancelDialogGoldText: TextData? = null,
    @Expose
    @SerializedName("order_unlock_completed_msg")
    val orderUnlockCompletedMessage: TextData? = null,
    @Expose
    @SerializedName("order_unlock_msg")
    val orderUnlockMessage: TextData? = null,
    @Expose
    @SerializedName("order_gold_unlocked_msg")
    val orderGoldUnlockMessage: TextData? = null,
    @Expose
    @SerializedName("ordersdk_gold_unlocking_title")
    val orderSdkGoldUnlockingTitle: TextData? = null,
)
