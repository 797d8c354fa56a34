/*
 * Holds the values for one header row of a RecyclerView list: an optional title, image, background
 * image, button and layout config, plus the id and comparison hash the list interfaces require.
 * ZomatoPayCartV2PageHeaderRenderer builds the view for items of this class, and
 * ZomatoPayCartV2PageHeaderView.setData binds each field onto it.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartPageHeader

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every content field defaults to null, so an item built with only an id and a comparison hash
 * still binds, and the container then gets zero margins.
 */
class ZomatoPayCartV2PageHeaderData(
    override val id: String?,
    override val comparisonHash: String?,
    val titleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val bgImageData: ZImageData? = null,
    val buttonData: ButtonData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : SpacingConfigurationHolder, UniversalRvData, Identifiable, ComparisonHashData {

    companion object
}
