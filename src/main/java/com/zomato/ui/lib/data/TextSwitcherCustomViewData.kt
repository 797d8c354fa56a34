/*
 * Groups the top and bottom containers of a text switcher with a shared border. Each part is
 * optional and stays null when its JSON key is absent.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

data class TextSwitcherCustomViewData(
    @SerializedName("top_container") @Expose val topContainer: TextSwitcherCustomContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: TextSwitcherCustomContainerData? = null,
    @SerializedName("border") @Expose val border: Border? = null
) : Serializable
