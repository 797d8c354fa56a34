/*
 * Describes one row for LottieSnippetRenderer. An animate value of null or 0 hides the animation,
 * and any other value plays it. text fills the layer label, and a missing borderColor falls back
 * to sushi_blue_100. layoutConfigData defaults to a freshly constructed config that supplies the
 * container's margins.
 */
package com.library.zomato.ordering.dine.commons.snippets.lottieSnippet

import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LottieSnippetData(
    val animate: Int? = null,
    val text: ZTextData? = null,
    val leftTitle: ZTextData? = null,
    val leftSubtitle: ZTextData? = null,
    val image: ZImageData? = null,
    val borderColor: ZColorData? = null,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : UniversalRvData, HasLayoutConfig
