/*
 * Display data for a list header: an optional title text and an optional background color, both
 * null by default.
 */
package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZomatoPayInfoHeaderData(
    val title: ZTextData? = null,
    val bgColor: ZColorData? = null
): UniversalRvData
