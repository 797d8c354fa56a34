/*
 * Gson-mapped optional title, subtitle and second subtitle for the scratch card top area, each
 * null when its JSON key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * JSON keys "title", "subtitle" and "subtitle2" fill the Selectable text properties this class
 * overrides.
 */
data class ScratchCardTopContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null
) : Serializable, Selectable
