package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Spacing of the type-10 card's inner list: sushi_spacing_base between the rows the adapter
 * currently holds.
 */
class V2ResCardType10SpacingConfiguration(adapter: UniversalAdapter?, context: Context) :
    BaseSpacingConfigurationProvider(
        betweenSpacing = { context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) },
        shouldApplyOffset = { position -> position in 0 until (adapter?.itemCount ?: 0) }
    )
