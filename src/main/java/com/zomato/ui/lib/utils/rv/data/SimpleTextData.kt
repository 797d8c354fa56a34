/*
 * Pairs two non-null texts as one list row, built in code rather than from JSON.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SimpleTextData(
    val textData1: TextData,
    val textData2: TextData
) : UniversalRvData
