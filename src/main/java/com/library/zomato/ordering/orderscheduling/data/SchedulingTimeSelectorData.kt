/*
 * Pairs a text label with a callback that animates a given day text view, for use as a recycler
 * item.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SchedulingTimeSelectorData(
    var textData: ZTextData?,
    var animation: ((selectedDayTextView : ZTextView?) -> Unit)
) : UniversalRvData
