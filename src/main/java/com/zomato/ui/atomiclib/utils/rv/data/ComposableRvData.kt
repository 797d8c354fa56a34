package com.zomato.ui.atomiclib.utils.rv.data

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZColorData

/**
 * A card that stacks several list items vertically (ComposableLayout): the items, the card colour
 * and border colour (null: transparent / separator grey), and the corner radius and border width
 * as dimen resources.
 */
class ComposableRvData(
    val listItems: List<UniversalRvData>? = null,
    val bgColor: ZColorData? = null,
    val strokeColor: ZColorData? = null,
    val radius: Int = R.dimen.sushi_spacing_base,
    val strokeWidth: Int = R.dimen.sushi_spacing_pico,
    val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData
