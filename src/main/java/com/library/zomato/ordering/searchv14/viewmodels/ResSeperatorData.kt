/*
 * Holds display settings for a separator row: top and bottom padding switches, an optional custom
 * bottom padding, a height given as a dimension resource id, a visiblity value defaulting to 0,
 * and optional spacing configuration.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ResSeperatorData(
    var topPaddingEnabled: Boolean = true,
    var bottomPaddingEnabled: Boolean = true,
    var bottomCustomPadding: Int? = null,
    var customHeight: Int = R.dimen.sushi_spacing_pico,
    var visiblity: Int = 0,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
