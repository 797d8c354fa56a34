package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import java.io.Serializable

data class PagerCardData(
    @SerializedName("carousel") @Expose val carouselData: ZCarouselGalleryRvData? = null,
    @SerializedName("current_selected_page") @Expose val currentSelectedPage: Int? = null
) : Serializable
