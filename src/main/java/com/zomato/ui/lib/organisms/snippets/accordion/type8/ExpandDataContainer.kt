/*
 * Describes the box that expanded content sits in, with optional background and border colours and
 * an optional list of AccordionSnippetDataType8 items, each field filled by Gson from its
 * serialized key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class ExpandDataContainer(

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("items")
    val items: List<AccordionSnippetDataType8>? = null

) : Serializable
