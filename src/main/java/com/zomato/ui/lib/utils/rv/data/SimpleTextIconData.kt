/*
 * Holds optional text and icon for a list row. Both can be null, and bgColor defaults to null when
 * omitted.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SimpleTextIconData(
    val textData: TextData?,
    val iconData: IconData?,
    val bgColor: ColorData? = null
) : UniversalRvData
