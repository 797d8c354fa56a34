/*
 * Declares the data side of the crystal page view model. The page response and recycler item list
 * are SingleEventLiveData. It adds nudge, show-map and swipe streams, recycler action handling and
 * an API call driven by a favourite flag.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CrystalDataContract {
    fun getResponseLiveData(): SingleEventLiveData<CrystalResponseV2>
    fun getBackgroundColor(): Int?
    fun fetchRvData(): SingleEventLiveData<List<UniversalRvData>>
    fun getNudgeLiveData(): MutableLiveData<*>
    fun handleRvAction(
        actionItemData: ActionItemData?,
        rvData: UniversalRvData?,
        rvType: RVType?,
        listener: ApiCallActionListener?
    ): Boolean

    /**
     * isFavorite is passed together with optional ApiCallActionData; a null action is allowed by
     * the signature.
     */
    fun triggerApiCall(isFavorite: Boolean, actionData: ApiCallActionData?)
    fun getShowMapLiveData(): MutableLiveData<Boolean>
    fun getSwipeLiveData(): MutableLiveData<Int>

}
