/*
 * Holds the content of one recycler-view list row: a title, icon, tag and action. Spacing and
 * corner radii come through shared holder interfaces, so generic adapter code can read them
 * without knowing this type.
 */
package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * Only primary-constructor properties take part in the generated equals, hashCode and copy. The
 * radius fields are var, so a caller can change them after the row is built.
 */
data class TextListingData(
    val title: TextData?,
    val icon: IconData?,
    val tag: TagData?,
    val actionItemData: ActionItemData?,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldShowSeparator: Boolean = false
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, RadiusHolder
