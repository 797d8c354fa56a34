/*
 * Holds the content of one savings row in a recycler list: title and subtitle text, background and
 * border colours, padding config, spacing, and a mutable shimmer flag. The view reads that flag to
 * swap the subtitle for a loading placeholder.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.savingSnippet

import com.application.zomato.zomatoPayV2.cartPage.data.model.ShowShimmerProvider
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZomatoPayV2CartSavingData(
    override val id: String?,
    override val comparisonHash: String?,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var showShimmer: Boolean = false
) : SpacingConfigurationHolder,
    UniversalRvData,
    ComparisonHashData,
    ShowShimmerProvider {
    /**
     * Each spacing getter takes the SpacingConfigurationHolder default explicitly, so that
     * interface's implementation is the one used for top, left, bottom and right.
     */
    override val topSpacing: Int get() = super<SpacingConfigurationHolder>.topSpacing

    override val leftSpacing: Int get() = super<SpacingConfigurationHolder>.leftSpacing

    override val bottomSpacing: Int get() = super<SpacingConfigurationHolder>.bottomSpacing

    override val rightSpacing: Int get() = super<SpacingConfigurationHolder>.rightSpacing

    companion object
}
