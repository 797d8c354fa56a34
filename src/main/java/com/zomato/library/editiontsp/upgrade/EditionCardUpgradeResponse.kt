package com.zomato.library.editiontsp.upgrade

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse

class EditionCardUpgradeResponse : EditionGenericListResponse() {
    /** The block above the list: title, images and the card. */
    @Expose
    @SerializedName("top_section")
    val topSection: EditionCardUpgradeTopSection? = null
}
