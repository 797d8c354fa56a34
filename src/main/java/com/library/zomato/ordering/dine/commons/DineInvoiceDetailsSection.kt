/*
 * Gson model for an invoice details block: a title, a subtitle and a button read from the
 * right_button key.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Unlike the dine page sections nearby, this class implements only Serializable, not
 * DinePageSection or Identifiable.
 */
data class DineInvoiceDetailsSection(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable
