package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The expandable part of a type 11 res card: the subtitle rows it opens to, the title on its
 * toggle pill and its background. isExpanded flips on each tap; it is tracked on its own (impression
 * once, clicks on the pill and the container).
 */
data class ExpandableContainerData(
    @SerializedName("expandable_subtitles") @Expose val expandableSubtitles: List<TitleRvData>? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null
) : BaseTrackingData()
