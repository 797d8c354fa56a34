/*
 * Holds one info row of the list: an optional title, background colour, separator flag and layout
 * config, plus an id and a comparison hash. ZomatoPayV2CartInfoView.setData reads every field.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.infoData

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZomatoPayV2CartInfoData(
    override val id: String?,
    override val comparisonHash: String?,
    val titleData: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val showBottomSeparator: Boolean = false,
    val layoutConfig: LayoutConfigData? = null,
) : UniversalRvData, Identifiable, ComparisonHashData {

    companion object
}
