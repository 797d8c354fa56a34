package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * View model of the tip card (TipsSnippetType1VH), built from the network [TipsSnippetDataType1].
 * currency is filled in by the page after curation; startShimmer (BaseSnippetData) is the card's loading state.
 */
data class ZTipsSnippetDataType1(
    @SerializedName("currency") @Expose var currency: String? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val rightTitleData: ZTextData? = null,
    val pillButtons: List<ZTipPillViewData>? = null,
    val selectedState: TipsSnippetDataType1.States? = null,
    val unSelectedState: TipsSnippetDataType1.States? = null,
    val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    val disableDeselect: Boolean? = null
) : BaseSnippetData(), UniversalRvData {

    /** Rebind payload: shows or hides the snippet shimmer, and shimmers the tip pills too. */
    data class ShimmerPayload(val startShimmer: Boolean, val shimmerOnPills: Boolean)

    companion object {
        /** The first state container gives the selected and unselected pill colours. */
        fun fromNetworkData(data: TipsSnippetDataType1): ZTipsSnippetDataType1 {
            val states = data.states?.firstOrNull()
            return ZTipsSnippetDataType1(
                rightButtonData = data.rightContainer?.buttonData,
                titleData = ZTextData.create(24, data.titleData),
                subtitleData = ZTextData.create(12, data.subtitleData),
                subtitle2Data = ZTextData.create(12, data.subtitle2Data),
                rightTitleData = ZTextData.create(24, data.rightContainer?.titleData),
                pillButtons = data.pillButtons,
                selectedState = states?.selected,
                unSelectedState = states?.unselected,
                tipCheckBoxData = data.tipCheckBoxData,
                disableDeselect = data.disableDeselect
            ).also {
                it.identificationData = data.identificationData
            }
        }
    }
}
