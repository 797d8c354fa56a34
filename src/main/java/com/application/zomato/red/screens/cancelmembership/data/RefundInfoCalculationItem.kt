/*
 * Calculation row of the refund info page, holding title, subtitle and value texts, each read from
 * JSON and null when absent.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Built by the next-page item deserializer for type CALCULATION_ITEM.
 */
class RefundInfoCalculationItem(
    @Expose @SerializedName("type") override val type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("value") val value: TextData?
) : RefundInfoNextPageItem, Serializable
