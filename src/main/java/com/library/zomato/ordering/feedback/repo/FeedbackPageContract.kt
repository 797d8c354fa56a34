package com.library.zomato.ordering.feedback.repo

import androidx.lifecycle.z
import com.library.zomato.ordering.feedback.data.FeedbackValidation
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A page reads its items, colours and title through this, and pushes edited items back via
 * updateItems.
 */
interface FeedbackPageContract {

    fun fetchData()
    fun updateItems(items: List<UniversalRvData>)
    /**
     * Checks the list as currently shown, not the last fetched one.
     */
    fun validate(currentData: List<UniversalRvData>): FeedbackValidation
    fun getInitModel(): FeedbackInitModel?
    fun getPageLiveData(): z
    fun getOverlayLiveData(): z?
    fun getSubmitLiveData(): z?
    fun getBgColor(): ColorData?
    fun getTitle(): String?
}
