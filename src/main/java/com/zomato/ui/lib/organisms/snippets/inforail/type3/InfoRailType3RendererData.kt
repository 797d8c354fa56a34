/*
 * Groups type 3 rails with a nullable, possibly fractional visible-card count.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InfoRailType3RendererData(
    val visibleCards: Float?,
    val data: List<InfoRailType3>? = null
) : UniversalRvData
