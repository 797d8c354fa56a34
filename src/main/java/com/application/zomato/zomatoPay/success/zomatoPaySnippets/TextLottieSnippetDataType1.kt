/*
 * Display data for one recycler list item: optional pre-title, title and subtitle texts, a
 * right-side image, and an animate value that defaults to 0.
 */
package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Unless the caller passes one, the layout config is built from the base spacing dimension twice
 * with 0 between them.
 */
class TextLottieSnippetDataType1(
    val preTitle: ZTextData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val animate: Int? = 0,
    val rightImageData: ZImageData? = null,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData(
        R.dimen.sushi_spacing_base,
        0,
        R.dimen.sushi_spacing_base
    )
): UniversalRvData, HasLayoutConfig
