/*
 * Wraps a TextData so a header can sit in a UniversalRvData list.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class HeaderRVData(val data: TextData) : UniversalRvData
