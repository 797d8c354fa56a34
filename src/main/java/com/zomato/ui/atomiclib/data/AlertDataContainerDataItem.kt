/*
 * Wraps one title text for an entry in an alert's item container; the title is null when the key
 * is missing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class AlertDataContainerDataItem (
    @SerializedName("title")
    @Expose
    val title: TextData? = null
): Serializable
