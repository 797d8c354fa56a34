/*
 * Gson model for a tab's header data. It implements Identifiable and HasRightButton by overriding
 * their id and titleData from the JSON "identifier" and "title" keys.
 */
package com.application.zomato.user.contactPermissions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TabData(
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = false,
    @SerializedName("identifier")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null
): BaseTrackingData(), Identifiable, HasRightButton
