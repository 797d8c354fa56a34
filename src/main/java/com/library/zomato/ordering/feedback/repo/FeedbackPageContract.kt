/*
 * Declares what a feedback page holder must give its screen. It offers a load trigger, plus row
 * updating and validation over the list of universal rows. Page, overlay and submit state each
 * come through their own mutable LiveData, and the page title and background colour come through
 * getters, either of which may be null.
 */
package com.library.zomato.ordering.feedback.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.feedback.data.FeedbackValidation
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface FeedbackPageContract {

    fun fetchData()
    fun updateItems(items: List<UniversalRvData>)
    fun validate(currentData: List<UniversalRvData>): FeedbackValidation?
    val initModel: FeedbackInitModel
    val pageLiveData: MutableLiveData<Resource<FeedbackResponse>>
    val overlayLiveData: MutableLiveData<NitroOverlayData>
    val submitLiveData: MutableLiveData<Resource<SubmitFeedbackResponse>>
    fun getBgColor(): ColorData?
    fun getTitle(): String?
}
