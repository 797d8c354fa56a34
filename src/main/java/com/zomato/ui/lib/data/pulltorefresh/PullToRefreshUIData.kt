/*
 * Describes one visual state of the pull-to-refresh item: an icon, a title and a background color,
 * each optional and read by Gson from its JSON key.
 */
package com.zomato.ui.lib.data.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PullToRefreshUIData(
    @SerializedName("icon") @Expose val iconData: IconData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?
) : Serializable, HasRightButton
