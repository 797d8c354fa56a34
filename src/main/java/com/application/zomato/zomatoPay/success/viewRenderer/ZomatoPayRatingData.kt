/*
 * Carries one rating row's title, action, minimum and current rating, editability and spacing as
 * list data.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZomatoPayRatingData(
    val title: ZTextData? = null,
    val clickAction: ActionItemData? = null,
    val minRating: Int? = null,
    var rating: Int? = null,
    val editable: Boolean,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
