/*
 * Holds the toolbar title read from the title key; it is Serializable but is not a section item.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class ZomatoPayV2ToolbarData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
): Serializable
