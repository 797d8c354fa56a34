/*
 * Carries navigation bar settings read from JSON: action buttons, header image, icon colour,
 * search config and a visibility flag, all nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class NavigationActions(
        @SerializedName("buttons") @Expose var buttons: List<UserActionButton>? = null,
        @SerializedName("header_image") @Expose var headerImage: ImageData? = null,
        @SerializedName("icon_color") @Expose var iconColor: ColorData? = null,
        @SerializedName("visibility_dynamic") @Expose val visibilityDynamic: Boolean? = false,
        @SerializedName("search_config") @Expose val searchConfig: NavSearchConfig? = null) : Serializable
