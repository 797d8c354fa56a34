/*
 * One user in the users row of DineBottomSheetBlockerData: an id, title, subtitle, image, two
 * flags and a click action.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * isSelected and isEnabled are nullable Ints rather than Booleans, and a missing key leaves them
 * null; nothing here gives their values a meaning.
 */
data class DineUserItem(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("is_selected") @Expose val isSelected: Int? = null,
    @SerializedName("is_enabled") @Expose val isEnabled: Int? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
