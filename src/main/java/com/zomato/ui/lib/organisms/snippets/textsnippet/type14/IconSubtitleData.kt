/*
 * Pairs a title with an icon, one item of the type-14 snippet's list. The title fills the
 * titleData property of HasRightButton, and Serializable allows Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class IconSubtitleData(
    @Expose @SerializedName("title")
    override val titleData: TextData?,
    @Expose @SerializedName("icon")
    val iconData: IconData?
) : HasRightButton, Serializable
