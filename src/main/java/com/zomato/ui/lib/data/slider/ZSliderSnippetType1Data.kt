/*
 * Holds one slider row for display, with ZTextData and ZTagData where the Gson model uses TextData
 * and TagData, while reusing the same SliderValueModel for the slider itself.
 */
package com.zomato.ui.lib.data.slider

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a plain class rather than a data class, it compares by reference, and only
 * spacingConfiguration can be reassigned after construction.
 */
class ZSliderSnippetType1Data(val id: String?,
                              val titleData: ZTextData?,
                              val leftIcon: IconData?,
                              val tagData: ZTagData?,
                              val sliderData: SliderValueModel?,
                              override var spacingConfiguration: SpacingConfiguration? = null) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * Empty companion object, so extension functions can be declared on
     * ZSliderSnippetType1Data.Companion.
     */
    companion object{}
}
