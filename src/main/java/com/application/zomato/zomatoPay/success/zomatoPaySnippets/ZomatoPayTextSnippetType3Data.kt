/*
 * Display data for a text item with a title and two subtitles; layoutConfigData here is an
 * ordinary nullable field, not an override from HasLayoutConfig.
 */
package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZomatoPayTextSnippetType3Data(
    val title: ZTextData? = null,
    val subtitle1: ZTextData?= null,
    val subtitle2: ZTextData?= null,
    val layoutConfigData: LayoutConfigData? = null,
    val separatorVisibility: Boolean? = null
):UniversalRvData
