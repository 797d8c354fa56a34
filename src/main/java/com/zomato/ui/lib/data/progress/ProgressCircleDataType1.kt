package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel
import java.io.Serializable

/**
 * Network model of progress circle snippet type 1; [ZProgressCircleDataType1.mapFrom] turns it
 * into the snippet data the view binds.
 */
data class ProgressCircleDataType1(
    @SerializedName("card") @Expose val cardDetailData: ContainerViewData? = null,
    @SerializedName("ribbon") @Expose val ribbonData: RibbonData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("footer") @Expose val footerData: TitleBackgroundModel? = null,
    @SerializedName("progress") @Expose val progress: ProgressData? = null
) : BaseSnippetData(), UniversalRvData {

    /** The circle: its value, the texts and icon inside it, and the filled/unfilled colours. */
    data class ProgressData(
        @SerializedName("value") @Expose val progressValue: Float? = null,
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("icon") @Expose val iconData: IconData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("active_color") @Expose val activeColor: ColorData? = null,
        @SerializedName("inactive_color") @Expose val inactiveColor: ColorData? = null
    ) : Serializable
}
